// Stand-in for datatransport's Logging tag helper (not on the class path) as
// app.dispatch.DispatchRunnable (reached by no screen) names it.
package logging

object LogTags {
    @JvmStatic
    fun tag(name: String): String = "TRuntime.$name"
}
