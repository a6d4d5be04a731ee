// Stand-in for an R8-merged Mobile Ads SDK provider (an obfuscated internal of play-services-ads,
// under the name the code gives it; no served package holds it), with only what
// android.support.v4.media.b_2 (a library part) calls.
package com.google.android.gms.internal.ads;

public final class p10 implements mh1 {
    public final mh1 source;
    public final int from;
    public final int to;

    public p10(mh1 source, int component) {
        this(source, component, component);
    }

    public p10(mh1 source, int from, int to) {
        this.source = source;
        this.from = from;
        this.to = to;
    }
}
