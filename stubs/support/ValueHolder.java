// Stand-in for an R8-merged value holder (no served package holds it), as util.lock.ObjectPair (a
// library part no screen reaches) uses it.
package support;

public final class ValueHolder {
    public Object value;
}
