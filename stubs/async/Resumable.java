// Stand-in for Kotlin's Continuation as the code names it, as app.dispatch2.DispatchRunnable (a
// library part no screen reaches) uses it.
package async;

import kotlin.coroutines.Continuation;

public interface Resumable<T> extends Continuation<T> {
}
