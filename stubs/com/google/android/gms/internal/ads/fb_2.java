// Stand-in for the view state (vs, vf) of the Mobile Ads SDK: an obfuscated internal of play-
// services-ads, under the name the code gives it; no served package holds it. Only what
// android.support.v4.media.c_2 (a library part no screen reaches) uses.
package com.google.android.gms.internal.ads;

public final class fb_2 {
    public long a;
    public long b;
    public long c = -1L;
    public boolean d;
}
