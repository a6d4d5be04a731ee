// Stand-in for the measurement service's Cache (an internal of play-services-measurement; no served
// package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches) uses it.
package app.dispatch2;

public class Cache {
    public final AppMeasurement host;

    public Cache(AppMeasurement host) {
        this.host = host;
    }

    public void register() {
    }

    public void clear() {
    }
}
