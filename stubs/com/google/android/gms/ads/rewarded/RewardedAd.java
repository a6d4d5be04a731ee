// Stand-in for Google Mobile Ads' RewardedAd (com.google.android.gms.ads; ads are not rebuilt):
// every load gives a plain ad, which when shown reports shown, earns its reward, then dismissed.
// A test may set failNextLoad to make the next load fail with that error.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Unlike Mobile Ads, load answers synchronously, before it returns, whatever the unit id or
 * request. A failure comes only from failNextLoad, and each load uses it up.
 */
public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    public static LoadAdError failNextLoad;

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        LoadAdError error = failNextLoad;
        failNextLoad = null;
        if (error != null) loadCallback.onAdFailedToLoad(error);
        else loadCallback.onAdLoaded(new RewardedAd());
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        rewardListener.onUserEarnedReward(RewardItem.DEFAULT_REWARD);
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
