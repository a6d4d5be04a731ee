// Stand-in for an R8-merged state holder (no served package holds it), as app.fetch.ComponentHolder
// (a library part no screen reaches) uses it.
package app.cache;

public final class OwnedState {
    public final Object owner;

    public OwnedState(Object owner) {
        this.owner = owner;
    }
}
