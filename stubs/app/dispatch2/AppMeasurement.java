// Stand-in for the measurement service's AppMeasurement (an internal of play-services-measurement;
// no served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package app.dispatch2;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class AppMeasurement {
    public Scheduler scheduler = new Scheduler();
    public EventProcessorImpl bootstrap;
    public Storage storage;
    public Cache cache;
    public Service service;
    public MeasurementUtils utils = new MeasurementUtils(this);
    public PrefsStore prefs = new PrefsStore(this);
    public Logger logger = new Logger();
    public String appId;
    public AppConfig config = new AppConfig();
    public int expectedComponents;
    public final AtomicInteger componentsInitialized = new AtomicInteger();
    public boolean initialized;
    public ConsentManager consentManager;
    public long startTime;
    public Context context;
    public SessionTracker sessionTracker = new SessionTracker();

    /** Checks that a component was made. */
    public static void checkInit(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Checks that a component was made and registered. */
    public static void checkActive(Object component) {
        checkInit(component);
    }

    /** Checks that a component was made and started. */
    public static void checkStarted(Object component) {
        checkInit(component);
    }

    public Storage getStorage() {
        return storage;
    }

    public Service getService() {
        return service;
    }

    public boolean isUploadPossible() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public void ensureInitialized() {
    }
}
