// Stand-in for an R8-merged library class the library parts call SourceFactory (a kind-switched
// factory); only app.fetch.LoaderRegistryCompat, which no screen reaches, makes one.
package app.model;

public final class SourceFactory {
    public final int kind;

    public SourceFactory(int kind) {
        this.kind = kind;
    }
}
