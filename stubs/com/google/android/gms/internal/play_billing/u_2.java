// Stand-in for an R8-merged bag of static helpers of Google Play services (an obfuscated internal,
// under the name the code gives it; no served package holds it), with only the members the library
// parts (reached by no screen) call.
package com.google.android.gms.internal.play_billing;

import android.os.Build;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class u_2 {
    private u_2() {
    }

    /** Whether the app runs on an emulator. */
    public static boolean I() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86");
    }

    /** Tasks.forResult */
    public static Task i(Object result) {
        return Tasks.forResult(result);
    }

    /** Tasks.whenAll */
    public static Task A(java.util.Collection tasks) {
        return Tasks.whenAll(tasks);
    }

    /** Tasks.call */
    public static Task d(java.util.concurrent.Callable callable, java.util.concurrent.Executor executor) {
        return Tasks.call(executor, callable);
    }

    /** Tasks.forException */
    public static Task h(Exception exception) {
        return Tasks.forException(exception);
    }

    /** Guava's Futures.getDone */
    public static Object k(java.util.concurrent.Future future) throws java.util.concurrent.ExecutionException {
        try {
            // Unlike Guava's getDone, which rejects an unfinished future with
            // IllegalStateException and waits through interrupts, this blocks until done and turns
            // an interrupt into IllegalStateException.
            return future.get();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Kotlin's intercepted */
    public static kotlin.coroutines.Continuation o(kotlin.coroutines.Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }
}
