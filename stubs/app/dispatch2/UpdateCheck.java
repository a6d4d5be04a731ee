// Stand-in for the measurement service's UpdateCheck (an internal of play-services-measurement; no
// served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package app.dispatch2;

public class UpdateCheck {
    public AppMeasurement measurement;

    public boolean isEnabled() {
        return false;
    }

    public boolean isDue() {
        return false;
    }
}
