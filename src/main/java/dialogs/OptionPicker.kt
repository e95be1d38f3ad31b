/*
 * Holds only Listener, a single-method interface that takes a reply message.
 */
package dialogs

class OptionPicker {
    fun interface Listener {
        fun reply(message: Any?)
    }
}
