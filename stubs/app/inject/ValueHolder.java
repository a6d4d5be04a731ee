// Stand-in for Dagger's InstanceFactory (not on the class path), as app.fetch.ComponentHolder (a
// library part no screen reaches) uses it.
package app.inject;

public final class ValueHolder {
    public final int kind;
    public final Object value;

    public ValueHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
