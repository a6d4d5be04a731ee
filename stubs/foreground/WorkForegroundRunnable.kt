// Stand-in for WorkManager's WorkForegroundRunnable (androidx.work is not on the class path) as
// app.dispatch.DispatchRunnable (reached by no screen) uses it.
package foreground

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture

class WorkForegroundRunnable(@JvmField val worker: ListenableWorker) {
    @JvmField
    val future = SettableFuture<Void>()
}
