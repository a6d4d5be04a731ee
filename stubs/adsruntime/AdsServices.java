// Stand-in for the Mobile Ads SDK's service registry (no served package holds it), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package adsruntime;

import adsutil.AdsUtilities;

public final class AdsServices {
    public static final AdsServices instance = new AdsServices();

    public final AdsUtilities utilities = new AdsUtilities();
}
