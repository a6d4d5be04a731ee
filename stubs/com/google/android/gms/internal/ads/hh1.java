// Stand-in for the Mobile Ads SDK's DoubleCheck (an obfuscated internal of play-services-ads, under
// the name the code gives it; no served package holds it), with only what
// android.support.v4.media.b_2 (a library part) calls.
package com.google.android.gms.internal.ads;

public final class hh1 {
    private hh1() {
    }

    /** DoubleCheck.provider: the provider itself stands for its memoized form here. */
    public static mh1 b(mh1 provider) {
        return provider;
    }
}
