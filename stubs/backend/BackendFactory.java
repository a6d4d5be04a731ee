// Stand-in for datatransport's MetadataBackendRegistry (datatransport is not on the class path), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package backend;

import android.content.Context;

public final class BackendFactory {
    public final Context context;
    public final BackendConfig config;

    public BackendFactory(Context context, BackendConfig config) {
        this.context = context;
        this.config = config;
    }
}
