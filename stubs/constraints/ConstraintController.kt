// Stand-in for WorkManager's ConstraintController (androidx.work is not on the class path) as
// app.dispatch.DispatchRunnable (reached by no screen) uses it.
package constraints

open class ConstraintController {
    @JvmField
    var currentValue: Any? = null

    @JvmField
    var callback: Any? = null

    /**
     * This does nothing; WorkManager's version tells the callback whether its constraints are met.
     */
    open fun updateCallback(callback: Any?, currentValue: Any?) {}
}
