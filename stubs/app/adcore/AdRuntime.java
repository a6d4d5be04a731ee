// Stand-in for an R8-merged Mobile Ads SDK internal (no served package holds it), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.adcore;

import android.util.Log;

public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    public final CrashReporter crashReporter = new CrashReporter();

    public static final class CrashReporter {
        public void report(String where, Throwable throwable) {
            Log.w("Ads", where, throwable);
        }
    }
}
