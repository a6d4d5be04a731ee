// Stand-in for Play Billing's log record (an obfuscated internal of play-billing, not served), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package com.google.android.gms.internal.play_billing;

public final class g2_2 {
    public b2_2 clientInfo;
    public Object event;

    /** newBuilder */
    public static w_2 r() {
        return new w_2();
    }

    public static void o(g2_2 record, b2_2 clientInfo) {
        record.clientInfo = clientInfo;
    }

    public static void p(g2_2 record, p1_2 event) {
        record.event = event;
    }

    public static void q(g2_2 record, s1_2 event) {
        record.event = event;
    }
}
