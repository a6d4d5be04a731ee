/*
 * Drops the sticker picker's stored rewarded ad in both end states, closed or failed to show, so
 * the fragment no longer holds an ad that has been used up. Only a failed show is reported, as an
 * analytics event.
 */
package ads

import androidx.core.os.bundleOf
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.selronix.baptismcards.dialog.SelectStickerDialogFragment

/**
 * Full-screen callback of the sticker picker's rewarded ad (kind 0, the only one): like
 * SelectDesignAdCallback, it drops the ad once it is closed or could not be shown, and logs a
 * failed show.
 */
class RewardedAdCallback(val kind: Int, val listener: SelectStickerDialogFragment) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        listener.rewardedAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        listener.rewardedAd = null
        // The error code goes in as a string, next to the ad error's message.
        Firebase.analytics.logEvent(
            "ad_reward_failed_to_show",
            bundleOf("error_message" to adError.message, "error_code" to adError.code.toString())
        )
    }
}
