// Stand-in for the measurement service's Service (an internal of play-services-measurement; no
// served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package app.dispatch2;

import android.content.Context;

import com.google.android.gms.measurement.internal.zzo;

import java.util.concurrent.atomic.AtomicReference;

public class Service {
    public final AppMeasurement host;
    public ServiceBinder binder;

    public Service(AppMeasurement host) {
        this.host = host;
    }

    public void register() {
    }

    public void disconnect() {
    }

    public void reconnect() {
    }

    public void restart(boolean force) {
    }

    public void fetchAppInstanceId(AtomicReference result) {
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public zzo buildRequest(boolean withId) {
        return new zzo();
    }

    /** Nothing is sent: there is no measurement service here. */
    public void enqueue(Runnable call) {
    }

    public Logger getLogger() {
        return host.logger;
    }

    public Context getContext() {
        return host.context;
    }

    public MeasurementUtils getUtils() {
        return host.utils;
    }

    public void onServiceUsed() {
    }

    public boolean usesRemoteService() {
        return false;
    }
}
