// Stand-in for an R8-merged Mobile Ads SDK provider (an obfuscated internal of play-services-ads,
// under the name the code gives it; no served package holds it), with only what
// android.support.v4.media.b_2 (a library part) calls.
package com.google.android.gms.internal.ads;

public final class l60 implements mh1 {
    public final mh1 source;
    public final int fieldIndex;
    public final Object value;

    public l60(mh1 source, int fieldIndex, Object value) {
        this.source = source;
        this.fieldIndex = fieldIndex;
        this.value = value;
    }
}
