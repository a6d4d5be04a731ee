// Stand-in for Google Play services' package manager wrapper (Wrappers, an internal), as
// app.dispatch2.DispatchRunnable (a library part no screen reaches) uses it.
package wrappers;

import android.content.Context;

public class AppInfo {
    public final Context context;

    private AppInfo(Context context) {
        this.context = context;
    }

    public static AppInfo of(Context context) {
        return new AppInfo(context);
    }

    public boolean isRestricted() {
        return false;
    }
}
