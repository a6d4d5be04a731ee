// Stand-in for an R8-merged Mobile Ads SDK internal (no served package holds it); running it does
// nothing (ads are not rebuilt), as app.fetch.ComponentHolder (a library part no screen reaches)
// uses it.
package app.run;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;

import app.adload.LoadCallback;
import app.ads.AdRequestWrapper;

public final class BannerLoadTask implements Runnable {
    public BannerLoadTask(Context context, AdFormat adFormat, AdRequestWrapper request, Object extras, LoadCallback callback, int kind, int flags) {
    }

    @Override
    public void run() {
    }
}
