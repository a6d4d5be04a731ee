// Stand-in for Glide's ModelLoaderFactory as the library parts in app.fetch (reached by no screen)
// name it: it builds a loader for the registry (an app.fetch.LoaderRegistry) that asks.
package app.fetch;

public interface LoaderFactory {
    DataLoader build(Object loaderRegistry);
}
