// Stand-in for Glide's MultiModelLoader (several loaders tried in turn) as app.fetch.LoaderRegistry
// (reached by no screen) names it.
package app.fetch;

import java.util.List;

import androidx.core.util.Pools.Pool;

public final class CompositeLoader implements DataLoader {
    public final List loaders;
    public final Pool exceptionPool;

    public CompositeLoader(List loaders, Pool exceptionPool) {
        this.loaders = loaders;
        this.exceptionPool = exceptionPool;
    }
}
