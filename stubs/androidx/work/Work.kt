// Stand-ins for WorkManager's ForegroundInfo and ListenableWorker (androidx.work is not on the class
// path), with the members app.dispatch.DispatchRunnable (reached by no screen) uses.
package androidx.work

import com.google.common.util.concurrent.ListenableFuture

class ForegroundInfo

abstract class ListenableWorker {
    abstract val foregroundInfoAsync: ListenableFuture<ForegroundInfo>

    abstract class Result
}
