// Stand-in for the measurement service's TriggerRunnable (an internal of play-services-measurement;
// no served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package app.dispatch2;

public class TriggerRunnable implements Runnable {
    public TriggerRunnable(ConsentManager manager, int kind) {
    }

    @Override
    public void run() {
    }
}
