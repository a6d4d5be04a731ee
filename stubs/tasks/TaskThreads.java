// Stand-in for the Tasks API's TaskThreads (an internal of play-services-tasks, under the name the
// code gives it), as app.dispatch2.DispatchRunnable (a library part no screen reaches) uses it.
package tasks;

import support.DirectExecutor;

public class TaskThreads {
    public static final DirectExecutor DIRECT = new DirectExecutor();
}
