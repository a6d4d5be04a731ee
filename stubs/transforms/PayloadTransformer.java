// Stand-in for an R8-merged datatransport Transformer (datatransport is not on the class path), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package transforms;

public final class PayloadTransformer {
    public final int kind;

    public PayloadTransformer(int kind) {
        this.kind = kind;
    }
}
