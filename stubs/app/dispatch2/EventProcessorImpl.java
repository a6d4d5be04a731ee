// Stand-in for the measurement service's EventProcessorImpl (an internal of
// play-services-measurement; no served package holds it), as app.dispatch2.DispatchRunnable (a
// library part no screen reaches) uses it.
package app.dispatch2;

public class EventProcessorImpl {
    public final AppMeasurement host;

    public EventProcessorImpl(AppMeasurement host) {
        this.host = host;
    }

    public void register() {
    }
}
