/*
 * Sends Firebase's standard screen_view event, with the given name as its screen_name parameter.
 */
package tracking

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs that the screen [name] is shown. */
fun FirebaseAnalytics.logScreenView(name: String) {
    logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to name))
}
