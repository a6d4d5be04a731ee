// Stand-in for an R8-merged Mobile Ads SDK internal (no served package holds it), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package com.google.android.gms.internal.ads;

public final class h0_2 {
    public final String message;
    public final int code;

    public h0_2(String message, int code, int unused) {
        this.message = message;
        this.code = code;
    }
}
