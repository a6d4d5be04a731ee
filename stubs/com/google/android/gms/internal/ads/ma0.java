// Stand-in for the Mobile Ads SDK's logging helper (an obfuscated internal of play-services-ads,
// under the name the code gives it; no served package holds it), with only what
// android.support.v4.media.b_2 (a library part) calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ma0 {
    private ma0() {
    }

    public static void f(String tag, String message) {
        Log.i(tag, message);
    }
}
