// Stand-in for Glide's DiskCacheStrategy (abstract here; the obfuscated strategies are
// BuiltInCacheStrategy), as util.lock.ObjectPair (a library part no screen reaches) uses it.
package engine;

public abstract class CacheStrategy {
}
