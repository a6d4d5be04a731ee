// Stand-in for the measurement service's Storage (an internal of play-services-measurement; no
// served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package app.dispatch2;

public class Storage {
    public final AppMeasurement host;
    public boolean started;
    public long sessionStart;
    public String sessionId;
    public long installTime;
    public String admobAppId;
    public String gmpAppId;

    public Storage(AppMeasurement host) {
        this.host = host;
    }

    public void register() {
    }

    public void initialize() {
    }

    public void checkInitialized() {
    }

    public void reset() {
    }

    public String getPackageName() {
        return host.context == null ? null : host.context.getPackageName();
    }

    public String getGmpAppId() {
        return gmpAppId;
    }
}
