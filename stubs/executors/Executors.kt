// Stand-ins for firebase-common's thread-factory settings and delegating scheduled future (internal
// to Firebase, which is not served here) as app.dispatch.DispatchRunnable (reached by no screen) uses them.
package executors

import android.os.StrictMode

class ThreadPriority(@JvmField val priority: Int, @JvmField val policy: StrictMode.ThreadPolicy?)

/**
 * Here set and setException just overwrite result; Firebase's future completes only once, keeps
 * the first outcome and runs its listeners.
 */
class DelegatingScheduledFuture<V> {
    @JvmField
    var result: Any? = null

    fun set(value: V) {
        result = value
    }

    fun setException(exception: Throwable) {
        result = exception
    }
}
