// Stand-in for the measurement service's service call (an internal of play-services-measurement; no
// served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package runners;

import android.os.Bundle;

import app.dispatch2.Service;

import com.google.android.gms.measurement.internal.zzo;

public class ServiceCall implements Runnable {
    public ServiceCall(Service service, zzo request, Bundle params, int kind) {
    }

    @Override
    public void run() {
    }
}
