// Stand-in for WorkManager's WorkerWrapper (androidx.work is not on the class path) as
// app.dispatch.DispatchRunnable (reached by no screen) uses it.
package workrunner

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture

class WorkerWrapper {
    @JvmField
    val resultFuture = SettableFuture<ListenableWorker.Result>()
}
