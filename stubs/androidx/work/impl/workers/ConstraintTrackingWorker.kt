// Stand-in for WorkManager's ConstraintTrackingWorker (androidx.work is not on the class path), with
// the members app.dispatch.DispatchRunnable (reached by no screen) uses.
package androidx.work.impl.workers

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture

class ConstraintTrackingWorker {
    @JvmField
    val lock = Any()

    @JvmField
    var areConstraintsUnmet = false

    @JvmField
    val future = SettableFuture<ListenableWorker.Result>()
}
