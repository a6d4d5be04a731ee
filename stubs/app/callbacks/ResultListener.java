// Stand-in for an R8-merged Mobile Ads SDK internal (no served package holds it), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.callbacks;

import app.events.EventResult;

public interface ResultListener {
    void onResult(EventResult result);
}
