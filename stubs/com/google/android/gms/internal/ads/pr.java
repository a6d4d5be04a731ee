// Stand-in for an R8-merged Mobile Ads SDK provider (an obfuscated internal of play-services-ads,
// under the name the code gives it; no served package holds it), with only what
// android.support.v4.media.b_2 (a library part) calls.
package com.google.android.gms.internal.ads;

public final class pr implements mh1 {
    public final mh1 first;
    public final mh1 second;
    public final int count;

    public pr(mh1 first, mh1 second, int count) {
        this.first = first;
        this.second = second;
        this.count = count;
    }
}
