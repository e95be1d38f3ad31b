package com.cashfree.pg.core.api.card.vault

/** The saved cards, as masked card numbers. */
class SavedCardsResponse(val cards: List<String>)
