// Stand-in for the measurement service's Logger (an internal of play-services-measurement; no
// served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package app.dispatch2;

public class Logger {
    public final Log info = new Log();
    public final Log debug = new Log();
    public final Log error = new Log();
    public final Log verbose = new Log();
    public final Log warning = new Log();
    public final Log notice = new Log();
}
