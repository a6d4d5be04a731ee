// Stand-in for WorkManager's ConstraintTracker (androidx.work is not on the class path) as
// app.dispatch.DispatchRunnable (reached by no screen) uses it.
package trackers

class ConstraintTracker {
    @JvmField
    var currentState: Any? = null
}
