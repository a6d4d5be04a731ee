// Stand-in for the measurement service's ConsentManager (an internal of play-services-measurement;
// no served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package app.dispatch2;

import com.google.android.gms.measurement.internal.zzno;

import java.util.ArrayList;
import java.util.List;

import session.SessionManager;
import util.lock.Interceptor;

/**
 * Getters read from host cast to AppMeasurement; the void methods all have empty bodies, and
 * getSessionManager builds a new SessionManager on each call.
 */
public class ConsentManager extends MeasurementComponent {
    public Object host;
    public TcfPrefsListener tcfListener;
    public TcfTask tcfTask;
    public UpdateCheck updateCheck = new UpdateCheck();
    public Interceptor eventInterceptor;
    public boolean registeringTrigger;
    public int triggerRetries;
    private final List<zzno> pendingTriggers = new ArrayList<>();

    public void setConsent(ConsentState consent, long time, boolean apply) {
    }

    public void applyConsent(ConsentState consent) {
    }

    public void setDmaConsent(ConsentSettings settings, boolean apply) {
    }

    public void setUserProperty(String origin, String name, String value, boolean internal, long time) {
    }

    public void setMeasurementEnabled(Boolean enabled, boolean persist) {
    }

    public void applyResetId(String resetId) {
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public void updateTcf() {
    }

    public void onEnabled() {
    }

    public void processTriggers() {
    }

    public List<zzno> getPendingTriggers() {
        return pendingTriggers;
    }

    public Logger getLogger() {
        return ((AppMeasurement) host).logger;
    }

    public PrefsStore getPrefs() {
        return ((AppMeasurement) host).prefs;
    }

    public AppConfig getConfig() {
        return ((AppMeasurement) host).config;
    }

    public Service getService() {
        return ((AppMeasurement) host).service;
    }

    public SessionManager getSessionManager() {
        return new SessionManager(this);
    }
}
