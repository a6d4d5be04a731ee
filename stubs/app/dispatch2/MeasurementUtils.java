// Stand-in for the measurement service's MeasurementUtils (an internal of
// play-services-measurement; no served package holds it), as app.dispatch2.DispatchRunnable (a
// library part no screen reaches) uses it.
package app.dispatch2;

import android.content.Context;

import com.google.android.gms.internal.measurement.w0_2;

/**
 * Permission, receiver and service checks always give false here, trigger count and service
 * version give zero, and initialize, checkOnWorkerThread and sendLong do nothing.
 */
public class MeasurementUtils {
    public final Object host;
    public boolean started;

    public MeasurementUtils(Object host) {
        this.host = host;
    }

    public void initialize() {
    }

    public void checkOnWorkerThread() {
    }

    public long getTriggerCount() {
        return 0L;
    }

    public Context getContext() {
        return ((AppMeasurement) host).context;
    }

    public Logger getLogger() {
        return ((AppMeasurement) host).logger;
    }

    public boolean hasPermission(String permission) {
        return false;
    }

    public boolean isDebugPackage(String packageName, String debugApp) {
        return packageName != null && packageName.equals(debugApp);
    }

    public int getServiceVersion() {
        return 0;
    }

    public void sendLong(w0_2 receiver, Long value) {
    }

    public static boolean isReceiverEnabled(Context context) {
        return false;
    }

    public static boolean isServiceEnabled(Context context) {
        return false;
    }

    public static boolean appIdsChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        return gmpAppId != null ? !gmpAppId.equals(storedGmpAppId) : admobAppId != null && !admobAppId.equals(storedAdmobAppId);
    }
}
