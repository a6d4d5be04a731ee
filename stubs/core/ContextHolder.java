// Stand-in for Crashlytics' holder of the app context (Crashlytics is not served), as
// app.request.RequestHolder (a library part no screen reaches) names it.
package core;

public final class ContextHolder {
    public final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }
}
