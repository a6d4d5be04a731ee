// Stand-in for Play Billing's logging helper (an obfuscated internal of play-billing, not served),
// as util.lock.ObjectPair (a library part no screen reaches) uses it.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class h_2 {
    private h_2() {
    }

    public static void g(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
