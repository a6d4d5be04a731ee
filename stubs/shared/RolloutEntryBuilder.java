// Stand-in for Remote Config interop's RolloutAssignment builder (not served), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package shared;

public final class RolloutEntryBuilder {
    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public byte setFlags;

    /**
     * No missing-field check, unlike AutoValue's build, which throws.
     */
    public RolloutEntry build() {
        return new RolloutEntry(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
    }
}
