// Stand-in for the Tasks API's ContinuationCallback (an internal of play-services-tasks, under the
// name the code gives it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package tasks;

public class ContinuationCallback {
    public Step continuation;
    public final TaskResult result = new TaskResult();

    public void onFailure(Exception exception) {
        result.setException(exception);
    }

    public interface Step {
        Object apply(TaskHandle task) throws Exception;
    }
}
