// Stand-in for Crashlytics' CommonUtils (Crashlytics is not served), as app.request.RequestHolder
// (a library part no screen reaches) calls it.
package common;

import android.content.Context;

public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * This looks only in the context's package; Crashlytics uses the package of the app icon's
     * resource when there is one.
     */
    public static int getResourcesIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
