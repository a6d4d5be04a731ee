// Stand-in for WindowManager's ValidSpecification (androidx.window.core, internal), as
// app.bridge.ViewBridge (reached by no screen) names it: a value with how to verify it.
package verification

class VerificationHolder(
    val value: Any,
    val verificationMode: SpecificationComputer.VerificationMode,
    val logger: LogcatLogger,
)
