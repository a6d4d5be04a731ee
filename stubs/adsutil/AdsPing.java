// Stand-in for the Mobile Ads SDK's URL ping (no served package holds it): ads are not rebuilt, so
// nothing is sent, as util.lock.ObjectPair (a library part no screen reaches) uses it.
package adsutil;

import android.content.Context;

public final class AdsPing {
    public final Context context;
    public final String userAgent;
    public final String url;

    public AdsPing(Context context, String userAgent, String url, Object extras) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
    }

    public void send() {
    }
}
