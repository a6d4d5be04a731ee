// Stand-in for the measurement service's event interceptor and trigger callback (one name for both)
// (an internal of play-services-measurement; no served package holds it), as
// app.dispatch2.DispatchRunnable (a library part no screen reaches) uses it.
package util.lock;

public class Interceptor {
    public Object manager;
    public Object trigger;

    public void onFailure(Throwable throwable) {
    }

    public void clearRetry() {
    }
}
