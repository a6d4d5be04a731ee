// Stand-in for the UMP SDK's SDK-info (an R8-merged internal the library parts call
// AcknowledgeParams; the UMP SDK is not served), as app.request.ConsentInfoFactory (a library part
// no screen reaches) fills it.
package purchases;

public final class AcknowledgeParams {
    public final int kind;
    public String version;

    public AcknowledgeParams(int kind) {
        this.kind = kind;
    }
}
