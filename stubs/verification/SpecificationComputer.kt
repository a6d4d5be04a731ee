// Stand-in for WindowManager's SpecificationComputer (androidx.window.core, internal to its module),
// as app.bridge.ViewBridge (reached by no screen) names it: only its verification modes.
package verification

abstract class SpecificationComputer {
    enum class VerificationMode {
        STRICT,
        LOG,
        QUIET,
    }
}
