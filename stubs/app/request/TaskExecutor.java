// Stand-in for Crashlytics' worker executor (Crashlytics is not served), as util.lock.ObjectPair (a
// library part no screen reaches) uses it.
package app.request;

public final class TaskExecutor {
}
