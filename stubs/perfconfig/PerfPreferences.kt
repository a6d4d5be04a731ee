// Stand-in for Firebase Performance's DeviceCacheManager (Performance is not served here; see Trace
// for the app's replacement) as app.dispatch.DispatchRunnable (reached by no screen) uses it.
package perfconfig

import android.content.SharedPreferences

class PerfPreferences {
    @JvmField
    var sharedPreferences: SharedPreferences? = null
}
