// Stand-in for Google Play services' client plumbing (play-services-base is not on the class path),
// as app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.client;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionReportCallbacks {
    void onConnectionResult(ConnectionResult result);
}
