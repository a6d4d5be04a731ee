// Stand-in for the Tasks API's FailureListener (an internal of play-services-tasks, under the name
// the code gives it), as app.dispatch2.DispatchRunnable (a library part no screen reaches) uses it.
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
