// Stand-in for the measurement service's SessionTracker (an internal of play-services-measurement;
// no served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package app.dispatch2;

public class SessionTracker {
    public final Timer timer = new Timer();

    public static class Timer {
        public void start() {
        }
    }
}
