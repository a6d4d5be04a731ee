// Stand-in for an R8-merged two-slot holder (kind, first, second) as app.adapter.ModelAdapter (a
// library part no screen reaches) names it.
package holder;

public final class ValueHolder {
    public final int kind;
    public Object first;
    public Object second;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
