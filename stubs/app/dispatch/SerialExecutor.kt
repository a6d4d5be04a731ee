// Stand-in for the serial executor (WorkManager's SerialExecutorImpl) that app.dispatch.DispatchRunnable
// kinds 0 and 7 hand the next task to; a library internal no served package holds, reached by no screen.
package app.dispatch

interface SerialExecutor {
    fun scheduleNext()
}
