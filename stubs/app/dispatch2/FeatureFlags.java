// Stand-in for the measurement service's FeatureFlags (an internal of play-services-measurement; no
// served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package app.dispatch2;

public final class FeatureFlags {
    public static final Flag TRIGGER_REGISTRATION = new Flag(Boolean.FALSE);
    public static final Flag TRIGGER_RETRY_RESET = new Flag(Boolean.FALSE);
    public static final Flag TRIGGER_URI_MAX_AGE = new Flag(0L);

    private FeatureFlags() {
    }
}
