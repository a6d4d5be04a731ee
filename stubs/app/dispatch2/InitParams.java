// Stand-in for the measurement service's InitParams (an internal of play-services-measurement; no
// served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package app.dispatch2;

import com.google.android.gms.internal.measurement.zzdw;

public class InitParams {
    public long initTime;
    public zzdw initData;
}
