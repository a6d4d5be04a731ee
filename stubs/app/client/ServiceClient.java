// Stand-in for Google Play services' client plumbing (play-services-base is not on the class path),
// as app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.client;

import java.util.Collections;
import java.util.Set;

public class ServiceClient {
    public ClientFailureListener failureListener;

    public Set getScopes() {
        return Collections.emptySet();
    }

    public void getRemoteService(Object accountAccessor, Set scopes) {
    }
}
