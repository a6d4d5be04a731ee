// Stand-in for Google Mobile Ads' AdFormat (ads are not rebuilt), as app.fetch.ComponentHolder (a
// library part no screen reaches) uses it.
package com.google.android.gms.ads;

/**
 * Lacks Mobile Ads' other formats.
 */
public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED
}
