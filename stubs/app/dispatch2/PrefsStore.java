// Stand-in for the measurement service's PrefsStore (an internal of play-services-measurement; no
// served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package app.dispatch2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import settings.StringPref;

/**
 * Reads here return fixed values: getConsent gives a new ConsentState(100), getTriggerTimes an
 * empty SparseArray, defaultParams null and isSessionExpired true, and getTcfPreferences returns
 * the same preferences object as getSharedPreferences.
 */
public class PrefsStore {
    public final Object host;
    public boolean started;
    public SharedPreferences preferences;
    public final StringPref adPersonalization = new StringPref();
    public final StringPref pendingUpdate = new StringPref();
    public final StringPref resetId = new StringPref();
    public final StringPref rolloutState = new StringPref();
    public final LongPref firstOpenTime = new LongPref();
    public final LongPref lastSessionId = new LongPref();
    public final BundlePref defaultParams = new BundlePref();
    public final BooleanPref initFlag = new BooleanPref();

    public PrefsStore(Object host) {
        this.host = host;
    }

    public void initialize() {
    }

    public void checkOnWorkerThread() {
    }

    public ConsentState getConsent() {
        return new ConsentState(100);
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public SharedPreferences getTcfPreferences() {
        return preferences;
    }

    public SparseArray getTriggerTimes() {
        return new SparseArray();
    }

    public void setDeferredCollection(boolean deferred) {
    }

    public boolean isSessionExpired(long now) {
        return true;
    }

    public static class BundlePref {
        public Bundle get() {
            return null;
        }
    }

    public static class BooleanPref {
        public boolean value;

        public void set(boolean value) {
            this.value = value;
        }
    }
}
