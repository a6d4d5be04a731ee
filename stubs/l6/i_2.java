// Stand-in for Google Play services' thread check (an obfuscated internal, under the name the code
// gives it), as app.analytics.AnalyticsBridge (a library part no screen reaches) calls it.
package l6;

import android.os.Looper;

public final class i_2 {
    private i_2() {
    }

    /** Whether the caller runs on the main thread. */
    public static boolean b() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
