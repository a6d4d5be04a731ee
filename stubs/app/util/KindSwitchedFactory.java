// Stand-in for an R8-merged library class: a kind-switched factory (not a dp helper); only
// app.fetch.LoaderRegistryCompat, which no screen reaches, makes one.
package app.util;

public final class KindSwitchedFactory {
    public final int kind;

    public KindSwitchedFactory(int kind) {
        this.kind = kind;
    }
}
