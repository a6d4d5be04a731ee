// Stand-in for Glide's MultiModelLoaderFactory.Factory as merged into a kind-switched class the
// library parts call MultiLoaderFactory; app.fetch.LoaderRegistry (reached by no screen) only keeps it.
package app.util;

public final class MultiLoaderFactory {
    public final int kind;

    public MultiLoaderFactory(int kind) {
        this.kind = kind;
    }
}
