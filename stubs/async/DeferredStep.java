// Stand-in for the Tasks continuation step as app.adapter.ModelAdapter (a library part no screen
// reaches) names it: continueWith gives the next task.
package async;

import com.google.android.gms.tasks.Task;

public interface DeferredStep {
    Task continueWith(Object result);
}
