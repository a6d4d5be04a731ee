// Stand-in for the measurement service's ScreenInfo (an internal of play-services-measurement; no
// served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package app.dispatch2;

public class ScreenInfo {
    public long id;
    public String name;
    public String className;
}
