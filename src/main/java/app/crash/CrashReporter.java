package app.crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** The name the code gives FirebaseCrashlytics: getInstance() and report (recordException) hand on to it. */
public final class CrashReporter {
    private final FirebaseCrashlytics crashlytics;

    private CrashReporter(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    public static CrashReporter getInstance() {
        return new CrashReporter(FirebaseCrashlytics.getInstance());
    }

    public void report(Throwable throwable) {
        crashlytics.recordException(throwable);
    }
}
