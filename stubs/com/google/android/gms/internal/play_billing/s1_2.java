// Stand-in for a Play Billing logging event (an obfuscated internal of play-billing, not served),
// as util.lock.ObjectPair (a library part no screen reaches) uses it.
package com.google.android.gms.internal.play_billing;

public final class s1_2 {
}
