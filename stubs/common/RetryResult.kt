// Stand-in for WorkManager's ListenableWorker.Result.Retry as app.dispatch.DispatchRunnable (reached
// by no screen) names it.
package common

import androidx.work.ListenableWorker

class RetryResult : ListenableWorker.Result()
