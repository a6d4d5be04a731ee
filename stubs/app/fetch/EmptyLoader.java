// Stand-in for Glide's EmptyModelLoader as app.fetch.LoaderRegistry (reached by no screen) names it.
package app.fetch;

public final class EmptyLoader implements DataLoader {
    public final int kind;

    public EmptyLoader(int kind) {
        this.kind = kind;
    }
}
