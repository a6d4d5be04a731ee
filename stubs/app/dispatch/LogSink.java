// Stand-in for Play Billing's logging transport holder (an internal of play-billing, not served),
// as util.lock.ObjectPair (a library part no screen reaches) uses it.
package app.dispatch;

import com.google.android.gms.internal.play_billing.g2_2;

public final class LogSink {
    public Object transport;
    public boolean disabled;

    /** Nothing is sent: billing is a stand-in here. */
    public void send(g2_2 event) {
    }
}
