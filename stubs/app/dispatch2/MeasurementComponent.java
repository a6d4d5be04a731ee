// Stand-in for the measurement service's MeasurementComponent (an internal of
// play-services-measurement; no served package holds it), as app.dispatch2.DispatchRunnable (a
// library part no screen reaches) uses it.
package app.dispatch2;

public class MeasurementComponent {
    public Storage storage;

    public Storage getStorage() {
        return storage;
    }
}
