// Stand-in for an R8-merged Mobile Ads SDK internal (no served package holds it), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.adclient;

import com.google.android.gms.ads.internal.util.client.zzt;

public interface PingClient {
    zzt ping(String url);
}
