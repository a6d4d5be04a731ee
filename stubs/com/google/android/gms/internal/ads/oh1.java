// Stand-in for the Mobile Ads SDK's set/map provider (an obfuscated internal of play-services-ads,
// under the name the code gives it; no served package holds it), with only what
// android.support.v4.media.b_2 (a library part) calls.
package com.google.android.gms.internal.ads;

public interface oh1 {
}
