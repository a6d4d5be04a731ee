// Stand-in for Play Billing's log record builder (an obfuscated internal of play-billing, not
// served): x is the record, as util.lock.ObjectPair (a library part no screen reaches) uses it.
package com.google.android.gms.internal.play_billing;

public final class w_2 {
    public final g2_2 x = new g2_2();

    /** copyOnWrite: the record is built in place here. */
    public void d() {
    }

    /** build */
    public Object b() {
        return x;
    }
}
