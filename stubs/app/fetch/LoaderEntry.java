// Stand-in for Glide's MultiModelLoaderFactory.Entry as app.fetch.LoaderRegistry (reached by no
// screen) names it.
package app.fetch;

public final class LoaderEntry {
    public final Class modelClass;
    public final Class dataClass;
    public final LoaderFactory factory;

    public LoaderEntry(Class modelClass, Class dataClass, LoaderFactory factory) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
