// Stand-in for the Mobile Ads SDK's query-info banner loader (an obfuscated internal; ads are not
// rebuilt), as app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;

public final class op {
    public final Context context;
    public final AdFormat adFormat;
    public final Object request;

    public op(Context context, AdFormat adFormat, Object request, Object extras, int kind) {
        this.context = context;
        this.adFormat = adFormat;
        this.request = request;
    }

    /** Loads; with no ads backend nothing is loaded. */
    public void p(Object callback) {
    }
}
