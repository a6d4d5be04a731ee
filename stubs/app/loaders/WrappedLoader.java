// Stand-in for Glide's plumbing (package-private or R8-merged in Glide), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.loaders;

import app.fetch.DataLoader;

public final class WrappedLoader implements DataLoader {
    public final Object factory;

    public WrappedLoader(Object factory) {
        this.factory = factory;
    }
}
