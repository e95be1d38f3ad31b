/*
 * Logs each reported throwable and keeps the reporting class in a thread-safe set that nothing
 * clears, so isCrashing stays true for that class from then on.
 */
package crashguard

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

object CrashGuard {
    private val crashing = ConcurrentHashMap.newKeySet<Class<*>>()

    @JvmStatic
    fun handleThrowable(throwable: Throwable, cls: Class<*>) {
        crashing.add(cls)
        Log.e("CrashGuard", "${cls.name} crashed", throwable)
    }

    @JvmStatic
    fun isCrashing(cls: Class<*>) = cls in crashing
}
