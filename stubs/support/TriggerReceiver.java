// Stand-in for the measurement service's trigger receiver (an internal of
// play-services-measurement; no served package holds it), as app.dispatch2.DispatchRunnable (a
// library part no screen reaches) uses it.
package support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TriggerReceiver extends BroadcastReceiver {
    public final Object host;

    public TriggerReceiver(Object host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
