// Stand-in for Glide's ArrayPool, as util.lock.ObjectPair (a library part no screen reaches) uses it.
package pool;

public interface ArrayBufferPool {
    Object obtain(Class arrayClass, int size);
}
