// Stand-in for the UMP SDK's Dagger component parts (the UMP SDK is not served), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.callbacks;

import app.request.RequestOutcome;

public interface UpdateCallback {
    void onUpdate(RequestOutcome nextState);
}
