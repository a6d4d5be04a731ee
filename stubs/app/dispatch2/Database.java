// Stand-in for the measurement service's Database (an internal of play-services-measurement; no
// served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package app.dispatch2;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.measurement.internal.b_2;

public class Database {
    public final b_2 engine;

    public Database(b_2 engine) {
        this.engine = engine;
    }

    public void register() {
    }

    public void cleanup() {
    }

    public void checkOnWorkerThread() {
    }

    public void checkReady() {
    }

    /** There is no measurement database here. */
    public boolean isAvailable() {
        return false;
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }

    public Logger getLogger() {
        return new Logger();
    }
}
