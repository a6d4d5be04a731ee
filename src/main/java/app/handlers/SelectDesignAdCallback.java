package app.handlers;


import com.selronix.baptismcards.fragment.SelectDesignFragment;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.ParametersBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * A kind of 0 handles the interstitial ad; any other value handles the rewarded ad.
 */
public final class SelectDesignAdCallback extends FullScreenContentCallback {
    public final int kind;
    public SelectDesignAdCallback(SelectDesignFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final SelectDesignFragment fragment;

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Dismissal drops the fragment's reference to the shown ad. Only the interstitial also
        // sets the handled flag, and neither path calls navigateToDesignEditor here.
        switch (kind) {
            case 0:
                this.fragment.interstitialAd = null;
                this.fragment.pendingNavigation = true;
                break;
            default:
                this.fragment.rewardedAd = null;
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            // A failed show clears the ad and logs its message and code, with the code as a
            // string. It then calls navigateToDesignEditor so the screen proceeds without the ad.
            case 0: {
                this.fragment.interstitialAd = null;
                this.fragment.pendingNavigation = true;
                FirebaseAnalytics analytics = this.fragment.analytics;
                ParametersBuilder parameters = new ParametersBuilder();
                parameters.param("error_message", adError.getMessage());
                parameters.param("error_code", String.valueOf(adError.getCode()));
                analytics.logEvent("ad_interstitial_failed_to_show", parameters.getBundle());
                this.fragment.navigateToDesignEditor();
                break;
            }
            default: {
                this.fragment.rewardedAd = null;
                FirebaseAnalytics analytics = this.fragment.analytics;
                ParametersBuilder parameters = new ParametersBuilder();
                parameters.param("error_message", adError.getMessage());
                parameters.param("error_code", String.valueOf(adError.getCode()));
                analytics.logEvent("ad_reward_failed_to_show", parameters.getBundle());
                this.fragment.navigateToDesignEditor();
                break;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // An interstitial counts as handled as soon as it appears. A rewarded ad changes nothing
        // at this point.
        switch (kind) {
            case 0:
                this.fragment.pendingNavigation = true;
                break;
            default:
                break;
        }
    }
}
