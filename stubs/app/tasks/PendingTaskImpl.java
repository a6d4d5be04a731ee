// Stand-in for the Tasks API's task implementation (zzw, internal), as app.fetch.ComponentHolder (a
// library part no screen reaches) uses it.
package app.tasks;

public final class PendingTaskImpl implements PendingTask {
    public boolean canceled;
    public boolean successful;
    public Exception exception;

    @Override
    public boolean isSuccessful() {
        return successful;
    }

    @Override
    public Exception getException() {
        return exception;
    }
}
