// Stand-in for ProfileInstaller's delayed install task that app.dispatch.DispatchRunnable kind 5
// posts; a library internal reached by no screen, so running it does nothing.
package app.dispatch

import android.content.Context

class ContextTask(val context: Context, val kind: Int) : Runnable {
    override fun run() {}
}
