// Stand-in for the measurement service's string preference (an internal of
// play-services-measurement; no served package holds it), as app.dispatch2.DispatchRunnable (a
// library part no screen reaches) uses it.
package settings;

public class StringPref {
    private String value;

    public String get() {
        return value;
    }

    public void set(String value) {
        this.value = value;
    }
}
