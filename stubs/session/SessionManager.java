// Stand-in for the measurement service's session manager (an internal of play-services-measurement;
// no served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package session;

import app.dispatch2.ConsentManager;
import app.dispatch2.Logger;
import app.dispatch2.PrefsStore;

public class SessionManager {
    public final ConsentManager manager;

    public SessionManager(ConsentManager manager) {
        this.manager = manager;
    }

    public PrefsStore getPrefs() {
        return manager.getPrefs();
    }

    public Logger getLogger() {
        return manager.getLogger();
    }
}
