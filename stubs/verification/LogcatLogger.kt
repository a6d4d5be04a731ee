// Stand-in for WindowManager's AndroidLogger (androidx.window.core, internal), as
// app.bridge.ViewBridge (reached by no screen) names it.
package verification

import android.util.Log

object LogcatLogger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
