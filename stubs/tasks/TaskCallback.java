// Stand-in for the Tasks API's TaskCallback (an internal of play-services-tasks, under the name the
// code gives it), as app.dispatch2.DispatchRunnable (a library part no screen reaches) uses it.
package tasks;

public class TaskCallback {
    /** The lock (or, for onSuccessTask, the SuccessStep). */
    public Object delegate = new Object();
    public Object listener;
    public final TaskResult result = new TaskResult();

    public void onFailure(Exception exception) {
        result.setException(exception);
    }

    public void onCanceled() {
        result.cancel();
    }
}
