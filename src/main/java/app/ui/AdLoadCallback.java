package app.ui;

import com.google.android.gms.internal.ads.gr;

import eb.l_2;
import g5.k_2;

/**
 * Routes the two load outcomes to separate callbacks: an error goes to onFailure, a loaded
 * rewarded ad goes to onLoad.
 */
public final class AdLoadCallback extends q5.b_2 {
    public final l_2 onFailure;
    public final l_2 onLoad;

    public AdLoadCallback(l_2 onFailure, l_2 onLoad) {
        this.onFailure = onFailure;
        this.onLoad = onLoad;
    }

    @Override
    public final void v(k_2 loadError) {
        this.onFailure.invoke(loadError);
    }

    @Override
    public final void w(Object obj) {
        gr rewardedAd = (gr) obj;
        ga.b_2.n("rewardedAd", rewardedAd);
        this.onLoad.invoke(rewardedAd);
    }
}
