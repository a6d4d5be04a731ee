// Stand-in for the Tasks SuccessContinuation as the code names it, as util.lock.ObjectPair (a
// library part no screen reaches) uses it.
package tasks;

import com.google.android.gms.tasks.Task;

public interface ContinuationStep {
    Task then(Object result) throws Exception;
}
