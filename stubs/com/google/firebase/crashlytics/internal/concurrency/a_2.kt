// Stand-in for Crashlytics' CrashlyticsWorker (an internal of Crashlytics, which is not served here),
// under the name the code gives it: b runs what it is given. Reached by no screen.
package com.google.firebase.crashlytics.internal.concurrency

class a_2 {
    @JvmField
    val b = Worker()

    companion object {
        /** Checks that the caller is not on the main thread. */
        @JvmStatic
        fun b() {
            check(android.os.Looper.getMainLooper() != android.os.Looper.myLooper()) { "Must not be called on a main thread" }
        }
    }

    class Worker {
        fun a(task: Runnable) {
            task.run()
        }
    }
}
