// Stand-in for Crashlytics' send-at-crash-time settings (Crashlytics is not served), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package crashreport;

import com.google.firebase.crashlytics.internal.common.a_2;

public final class ReportDispatch {
    public final a_2 controller;
    public final boolean includeSessionId;

    public ReportDispatch(a_2 controller, boolean includeSessionId) {
        this.controller = controller;
        this.includeSessionId = includeSessionId;
    }
}
