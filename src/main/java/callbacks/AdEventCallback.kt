/*
 * Drops the editor's stored interstitial and moves on to the saved card whether the ad was closed
 * or failed to show, so a broken ad does not keep the user from the card.
 */
package callbacks

import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.analytics.logEvent
import com.selronix.baptismcards.fragment.EditorFragment

/**
 * The editor's interstitial, shown after a save: once it is gone the saved card opens, at once
 * while the editor is resumed, else when it resumes again.
 */
class AdEventCallback(val kind: Int, private val fragment: EditorFragment) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        fragment.interstitialAd = null
        continueToSavedProject()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        fragment.interstitialAd = null
        // A failed show is also logged, with the ad error's message and its code as a string.
        fragment.firebaseAnalytics.logEvent("ad_interstitial_failed_to_show") {
            param("error_message", adError.message)
            param("error_code", adError.code.toString())
        }
        continueToSavedProject()
    }

    private fun continueToSavedProject() {
        // Navigation runs only while the fragment is resumed; otherwise the request is kept as a
        // flag.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            fragment.navigateToSavedProject()
        } else {
            // The flag only records the request, and the fragment must act on it itself.
            fragment.pendingNavigateToSaved = true
        }
    }
}
