// Stand-in for an R8-merged Mobile Ads SDK internal (no served package holds it), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.adcore;

public final class AdRequestTracker {
    public final Timing timing = new Timing();

    public static final class Timing {
        public void recordSuccess(long duration, int statusCode) {
        }

        public void recordFailure(int code, long duration, Object request, Object response, String message) {
        }
    }
}
