// Stand-in for Google Play services' main-thread check (an internal), as
// app.dispatch2.DispatchRunnable (a library part no screen reaches) uses it.
package threads;

import android.os.Looper;

public final class ThreadCheck {
    private ThreadCheck() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
