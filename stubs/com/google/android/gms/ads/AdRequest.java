// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads; ads are not rebuilt).
package com.google.android.gms.ads;

/**
 * Holds no targeting; Builder only builds.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
