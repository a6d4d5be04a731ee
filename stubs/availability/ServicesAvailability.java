// Stand-in for Google Play services' GoogleApiAvailabilityLight (play-services-base is not on the
// class path), as util.lock.ObjectPair (a library part no screen reaches) uses it.
package availability;

import android.content.Context;

public interface ServicesAvailability {
    int getAvailabilityStatus(Context context, int minApkVersion);
}
