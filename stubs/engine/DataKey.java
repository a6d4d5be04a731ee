// Stand-in for Glide's Key, as util.lock.ObjectPair (a library part no screen reaches) uses it.
package engine;

public interface DataKey {
}
