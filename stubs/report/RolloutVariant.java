// Stand-in for Crashlytics' rollout variant (Crashlytics is not served), as
// app.adapter.ModelAdapter (a library part no screen reaches) makes it.
package report;

public final class RolloutVariant {
    public final String rolloutId;
    public final String variantId;

    public RolloutVariant(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
