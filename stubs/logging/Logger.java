// Stand-in for Crashlytics' Logger (Crashlytics is not served), as app.request.RequestHolder (a
// library part no screen reaches) calls it: it writes to Logcat.
package logging;

import android.util.Log;

public final class Logger {
    public static final Logger DEFAULT_LOGGER = new Logger();

    /**
     * This always logs; Crashlytics' Logger drops verbose messages unless Log.isLoggable allows
     * them for the tag.
     */
    public void verbose(String message) {
        Log.v("FirebaseCrashlytics", message);
    }

    public void warning(String message, Throwable throwable) {
        Log.w("FirebaseCrashlytics", message, throwable);
    }

    public void error(String message, Throwable throwable) {
        Log.e("FirebaseCrashlytics", message, throwable);
    }
}
