// Stand-in for the Tasks API's direct executor (an internal of play-services-tasks, under the name
// the code gives it), as app.dispatch2.DispatchRunnable (a library part no screen reaches) uses it.
package support;

import java.util.concurrent.Executor;

public class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
