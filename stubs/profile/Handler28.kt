// Stand-in for androidx.core's API 28 handler helper as app.dispatch.DispatchRunnable kind 5 (reached
// by no screen) names it: hands on to Handler.createAsync.
package profile

import android.os.Handler
import android.os.Looper

object Handler28 {
    @JvmStatic
    fun createAsync(looper: Looper): Handler = Handler.createAsync(looper)
}
