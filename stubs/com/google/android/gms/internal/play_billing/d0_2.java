// Stand-in for a class of play-billing that is never made (an obfuscated internal, under the name the
// code gives it); android.support.v4.media.b_2 (a library part) only checks values against it.
package com.google.android.gms.internal.play_billing;

public final class d0_2 {
    private d0_2() {
    }
}
