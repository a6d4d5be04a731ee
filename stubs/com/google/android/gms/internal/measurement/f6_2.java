// Stand-in for a class of play-services-measurement that is never made (an obfuscated internal,
// under the name the code gives it); android.support.v4.media.b_2 (a library part) only checks
// values against it.
package com.google.android.gms.internal.measurement;

public final class f6_2 {
    private f6_2() {
    }
}
