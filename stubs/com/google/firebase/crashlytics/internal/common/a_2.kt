// Stand-in for Crashlytics' CrashlyticsController (an internal of Crashlytics, which is not served
// here; see FirebaseCrashlytics for the app's replacement), under the name the code gives it, with
// the members the library parts (reached by no screen) use.
package com.google.firebase.crashlytics.internal.common

import app.request.TaskExecutor
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import crashfiles.ReportSender
import java.util.concurrent.atomic.AtomicBoolean
import session.SessionMetadata

class a_2 {
    /** The uncaught-exception handler's state. */
    @JvmField
    var n: ExceptionHandler? = null

    /** The report coordinator. */
    @JvmField
    val m = ReportSender()

    /** The user metadata. */
    @JvmField
    val d = SessionMetadata()

    /** The workers: a is the disk-write one. */
    @JvmField
    val e = Workers()

    private var sessionId: String? = null

    /** The open session's id, or null. */
    fun e(): String? = sessionId

    /** Opens the session with the given id. */
    fun c(sessionIdentifier: String, shouldLog: Boolean) {
        sessionId = sessionIdentifier
    }

    class ExceptionHandler {
        @JvmField
        val isHandlingException = AtomicBoolean()
    }

    class Workers {
        @JvmField
        val a = TaskExecutor()
    }

    companion object {
        /** Sends the reports of earlier sessions; there are none here. */
        @JvmStatic
        fun a(controller: a_2): Task<Void?> = Tasks.forResult(null)
    }
}
