// Stand-in for the measurement service's ComponentHost (an internal of play-services-measurement;
// no served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package app.dispatch2;

public class ComponentHost {
    public final Scheduler scheduler = new Scheduler();

    public void prepare() {
    }

    public Scheduler getScheduler() {
        return scheduler;
    }
}
