// Stand-in for Remote Config interop's RolloutAssignment (not served), as util.lock.ObjectPair (a
// library part no screen reaches) uses it.
package shared;

public final class RolloutEntry {
    public static final int ENCODER_ID = 1;

    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutEntry(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }
}
