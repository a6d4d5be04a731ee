/*
 * Passes rewarded-ad load results to two Kotlin functions: a load error goes to onFailure and a
 * loaded ad to onLoad, and their return values are ignored.
 */
package app.ui;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.functions.Function1;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadCallback extends RewardedAdLoadCallback {
    public final Function1 onFailure;
    public final Function1 onLoad;

    public AdLoadCallback(Function1 onFailure, Function1 onLoad) {
        this.onFailure = onFailure;
        this.onLoad = onLoad;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        this.onFailure.invoke(loadError);
    }

    @Override
    public final void onAdLoaded(RewardedAd obj) {
        RewardedAd rewardedAd = (RewardedAd) obj;
        this.onLoad.invoke(rewardedAd);
    }
}
