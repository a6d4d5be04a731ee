// Stand-in for an R8-merged Mobile Ads SDK provider (an obfuscated internal of play-services-ads,
// under the name the code gives it; no served package holds it), with only what
// android.support.v4.media.b_2 (a library part) calls.
package com.google.android.gms.internal.ads;

public final class f20 implements mh1 {
    public final oh1 source;
    public final int index;

    public f20(oh1 source, int index) {
        this.source = source;
        this.index = index;
    }
}
