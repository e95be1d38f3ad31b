/*
 * Holds only GuardedBlock, a single-method interface that returns any value.
 */
package sync

class SyncGuard {
    fun interface GuardedBlock {
        fun execute(): Any?
    }
}
