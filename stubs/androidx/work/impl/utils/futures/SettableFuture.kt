// Stand-in for WorkManager's SettableFuture (androidx.work is not on the class path), with the
// members app.dispatch.DispatchRunnable (reached by no screen) calls: value holds what it was set to.
package androidx.work.impl.utils.futures

import com.google.common.util.concurrent.ListenableFuture
import futuresupport.Cancellation

class SettableFuture<V> {
    @JvmField
    @Volatile
    var value: Any? = null

    /**
     * Overwrites and returns true each time; WorkManager's SettableFuture completes only once.
     */
    fun set(result: V?): Boolean {
        value = result
        return true
    }

    fun setFuture(future: ListenableFuture<out V>): Boolean {
        value = future
        return true
    }

    fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        value = Cancellation()
        return true
    }
}
