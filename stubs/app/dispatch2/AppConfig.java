// Stand-in for the measurement service's AppConfig (an internal of play-services-measurement; no
// served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package app.dispatch2;

import com.google.android.gms.measurement.internal.zzjh;

public class AppConfig {
    public String debugApp;
    public ConfigSource configSource;

    public boolean isEnabled(Object appId, Flag flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }

    public zzjh readConsentDefault(String key, boolean fallback) {
        return zzjh.UNINITIALIZED;
    }

    public Boolean getManifestBoolean(String key) {
        return null;
    }

    public boolean isPackageCheckSkipped() {
        return true;
    }
}
