// Stand-in for the Mobile Ads SDK's flag registry (an obfuscated internal; no served package holds
// it), as app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class mg {
    public static final String La = "gads:scar_banner:background";
    public static final String n9 = "gads:sdk_core:retry";
    public static final String o9 = "gads:sdk_core:retry_count";
    public static final String bb = "gads:lmd_overlay:token";

    private mg() {
    }

    /** Loads the flags for the context. */
    public static void a(Context context) {
    }
}
