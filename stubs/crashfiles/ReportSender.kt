// Stand-in for Crashlytics' SessionReportingCoordinator (Crashlytics is not served), as the library parts
// (reached by no screen) use it: nothing is persisted or sent.
package crashfiles

import app.request.TaskExecutor
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ReportSender {
    fun persistEvent(event: Throwable, thread: Thread, sessionId: String, eventType: String, timestamp: Long, includeAllThreads: Boolean) {}

    fun sendReports(sessionId: String?, executor: TaskExecutor): Task<Void?> = Tasks.forResult(null)
}
