// Stand-in for the measurement service's Scheduler (an internal of play-services-measurement; no
// served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package app.dispatch2;

public class Scheduler {
    public void checkOnWorkerThread() {
    }

    public void post(Runnable task) {
        task.run();
    }
}
