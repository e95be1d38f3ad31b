/*
 * A process-wide bus. publishEvent calls every listener subscribed to the single instance, in
 * subscription order, on the caller's thread. A listener added during a publish misses that event,
 * because the copy-on-write list iterates over a snapshot.
 */
package events

import com.cashfree.pg.core.api.utils.CFErrorResponse
import java.util.concurrent.CopyOnWriteArrayList

class PaymentEventBus private constructor() {
    class PaymentEvent(val type: Int, val message: String?, val error: CFErrorResponse?)

    private val listeners = CopyOnWriteArrayList<(PaymentEvent) -> Unit>()

    fun subscribe(listener: (PaymentEvent) -> Unit) {
        listeners.add(listener)
    }

    fun publishEvent(event: PaymentEvent) {
        for (listener in listeners) listener(event)
    }

    companion object {
        private val instance = PaymentEventBus()

        @JvmStatic
        fun getInstance() = instance
    }
}
