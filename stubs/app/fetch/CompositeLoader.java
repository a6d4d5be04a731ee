// Stand-in for Glide's MultiModelLoader (several loaders tried in turn) as app.fetch.LoaderRegistry
// (reached by no screen) names it.
package app.fetch;

import java.util.List;

import app.pool.ExceptionListPool;

public final class CompositeLoader implements DataLoader {
    public final List loaders;
    public final ExceptionListPool exceptionPool;

    public CompositeLoader(List loaders, ExceptionListPool exceptionPool) {
        this.loaders = loaders;
        this.exceptionPool = exceptionPool;
    }
}
