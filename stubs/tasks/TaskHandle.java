// Stand-in for the Tasks API's TaskHandle (an internal of play-services-tasks, under the name the
// code gives it), as app.dispatch2.DispatchRunnable (a library part no screen reaches) uses it.
package tasks;

import support.DirectExecutor;

public abstract class TaskHandle {
    public abstract Exception getException();

    public abstract Object getResult();

    public abstract TaskHandle addSuccessListener(DirectExecutor executor, Object listener);

    public abstract TaskHandle addFailureListener(DirectExecutor executor, Object listener);

    public abstract TaskHandle addCanceledListener(DirectExecutor executor, Object listener);
}
