// Stand-in for the network info (nt) of the Mobile Ads SDK: an obfuscated internal of play-
// services-ads, under the name the code gives it; no served package holds it. Only what
// android.support.v4.media.c_2 (a library part no screen reaches) uses.
package com.google.android.gms.internal.ads;

public final class qa_2 {
    public int a_5() {
        return 0;
    }
}
