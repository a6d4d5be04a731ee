// Stand-in for Play Billing's logging client info (an obfuscated internal of play-billing, not
// served), as util.lock.ObjectPair (a library part no screen reaches) uses it.
package com.google.android.gms.internal.play_billing;

public final class b2_2 {
}
