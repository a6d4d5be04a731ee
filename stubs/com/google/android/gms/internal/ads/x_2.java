// Stand-in for the touch counters (tcq, tpq, tcv, tpv, tchv, tphv, tcc, tpc) of the Mobile Ads SDK:
// an obfuscated internal of play-services-ads, under the name the code gives it; no served package
// holds it. Only what android.support.v4.media.c_2 (a library part no screen reaches) uses.
package com.google.android.gms.internal.ads;

public final class x_2 {
    public long a;
    public long b;
    public long c;
    public long d;
    public long e;
    public long f;
    public long g;
    public long h;
}
