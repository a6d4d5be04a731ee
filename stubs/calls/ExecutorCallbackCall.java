// Stand-in for Retrofit's ExecutorCallbackCall (package-private in Retrofit) as
// app.request.RequestHolder (a library part no screen reaches) makes it: a call whose callbacks go
// to the executor.
package calls;

import java.util.concurrent.Executor;

public final class ExecutorCallbackCall implements Call {
    public final Executor callbackExecutor;
    public final Call delegate;

    public ExecutorCallbackCall(Executor callbackExecutor, Call delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }
}
