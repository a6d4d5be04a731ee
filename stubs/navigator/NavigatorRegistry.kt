// Stand-in for Navigation's cache of @Navigator.Name values (private to NavigatorProvider), as
// app.bridge.ViewBridge (reached by no screen) names it.
package navigator

object NavigatorRegistry {
    @JvmField
    val annotationNames = HashMap<Class<*>, String?>()
}
