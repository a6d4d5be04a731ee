// Stand-in for the pool of exception lists Glide's loaders share (the library parts call it
// ExceptionListPool); app.fetch.LoaderRegistry (reached by no screen) only hands it on.
package app.pool;

public final class ExceptionListPool {
}
