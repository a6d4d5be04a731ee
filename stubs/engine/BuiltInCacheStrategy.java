// Stand-in for Glide's built-in disk cache strategies (R8-merged into one kind-switched class), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package engine;

public final class BuiltInCacheStrategy extends CacheStrategy {
    public final int kind;

    public BuiltInCacheStrategy(int kind) {
        this.kind = kind;
    }
}
