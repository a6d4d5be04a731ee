// Stand-in for Google Mobile Ads' AdLoadCallback (com.google.android.gms.ads; ads are not rebuilt).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
