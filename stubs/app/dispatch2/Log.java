// Stand-in for the measurement service's Log (an internal of play-services-measurement; no served
// package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches) uses it.
package app.dispatch2;

public class Log {
    public void log(String message) {
        android.util.Log.v("FA", message);
    }

    public void log(String message, Object value) {
        android.util.Log.v("FA", message + ": " + value);
    }

    public void log(Object first, Object second, String message) {
        android.util.Log.v("FA", message + ": " + first + ", " + second);
    }
}
