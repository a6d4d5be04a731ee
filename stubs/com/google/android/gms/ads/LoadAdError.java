// Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms.ads; ads are not rebuilt).
package com.google.android.gms.ads;

/**
 * No response info here.
 */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
