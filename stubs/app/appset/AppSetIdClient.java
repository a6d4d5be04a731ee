// Stand-in for Google Play services' AppSet ID client (play-services-appset is not on the class
// path), as app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.appset;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetIdClient {
    public final AppSetIdClient fallbackClient = this;

    /** No AppSet ID can be had here. */
    public Task getAppSetIdInfo() {
        // Play services' client can instead succeed with AppSetIdInfo.
        return Tasks.forException(new IllegalStateException("No AppSet ID"));
    }
}
