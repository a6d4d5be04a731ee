// Stand-in for the Tasks API's TaskResult (an internal of play-services-tasks, under the name the
// code gives it), as app.dispatch2.DispatchRunnable (a library part no screen reaches) uses it.
package tasks;

import support.DirectExecutor;

public class TaskResult extends TaskHandle {
    public boolean canceled;
    private Object result;
    private Exception exception;

    public void cancel() {
        canceled = true;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public Object getResult() {
        return result;
    }

    @Override
    public TaskHandle addSuccessListener(DirectExecutor executor, Object listener) {
        // Drops the listener; a Tasks API task would call it on success, at once if already
        // complete.
        return this;
    }

    @Override
    public TaskHandle addFailureListener(DirectExecutor executor, Object listener) {
        return this;
    }

    @Override
    public TaskHandle addCanceledListener(DirectExecutor executor, Object listener) {
        return this;
    }
}
