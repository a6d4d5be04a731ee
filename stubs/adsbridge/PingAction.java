// Stand-in for the Mobile Ads SDK's ping action (no served package holds it), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package adsbridge;

import com.google.android.gms.ads.internal.util.client.zzt;

public interface PingAction {
    zzt execute(String target);
}
