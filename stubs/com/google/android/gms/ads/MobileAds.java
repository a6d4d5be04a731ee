// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads; ads are not rebuilt):
// there is no SDK to start, so both calls do nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }
}
