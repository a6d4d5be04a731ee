// Stand-in for the measurement service's TcfPrefsListener (an internal of
// play-services-measurement; no served package holds it), as app.dispatch2.DispatchRunnable (a
// library part no screen reaches) uses it.
package app.dispatch2;

import android.content.SharedPreferences;

public class TcfPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public ConsentManager manager;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    }
}
