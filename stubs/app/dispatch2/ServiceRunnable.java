// Stand-in for the measurement service's ServiceRunnable (an internal of play-services-measurement;
// no served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package app.dispatch2;

public class ServiceRunnable implements Runnable {
    public ServiceRunnable(Service service, int kind) {
    }

    @Override
    public void run() {
    }
}
