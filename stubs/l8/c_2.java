// Stand-in for FirebaseCrashlytics under the name the code gives it: a() the instance, b() records
// a non-fatal exception; each hands on to the Crashlytics stand-in.
package l8;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class c_2 {
    private final FirebaseCrashlytics crashlytics;

    private c_2(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    public static c_2 a() {
        return new c_2(FirebaseCrashlytics.getInstance());
    }

    public void b(Throwable throwable) {
        crashlytics.recordException(throwable);
    }
}
