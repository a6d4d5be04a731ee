// Stand-in for the Tasks API's Continuation as the code names it, as app.fetch.ComponentHolder (a
// library part no screen reaches) uses it.
package app.tasks;

public interface TaskContinuation {
    Object then(PendingTask task);
}
