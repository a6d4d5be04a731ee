// Stand-in for an R8-merged Mobile Ads SDK internal (no served package holds it); nothing is
// reported, as app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.report;

import android.util.Pair;

public final class EventReports {
    private EventReports() {
    }

    public static void send(Object reporter, String action, Pair[] params) {
    }
}
