// Stand-in for an R8-merged Mobile Ads SDK internal (no served package holds it), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.events;

import java.util.HashMap;

public final class OverlayEventEmitter {
    public String token;
    public Object payload;
    public boolean shown;

    public void emit(String event, HashMap params) {
    }
}
