// Stand-in for Crashlytics' rollout assignment builder (Crashlytics is not served), as
// app.adapter.ModelAdapter (a library part no screen reaches) makes it; build gives the builder
// itself.
package report;

public final class RolloutAssignmentBuilder {
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public RolloutVariant rolloutVariant;
    public byte setFlags;

    /**
     * No missing-field check; AutoValue's build throws.
     */
    public Object build() {
        return this;
    }
}
