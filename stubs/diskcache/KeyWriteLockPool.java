// Stand-in for Glide's DiskCacheWriteLocker.WriteLockPool (package-private in Glide), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package diskcache;

import java.util.ArrayDeque;

public final class KeyWriteLockPool {
    public final int kind;
    public final ArrayDeque<KeyWriteLock> pool = new ArrayDeque<>();

    public KeyWriteLockPool(int kind) {
        this.kind = kind;
    }

    public void recycle(KeyWriteLock writeLock) {
        synchronized (pool) {
            if (pool.size() < 10) {
                pool.offer(writeLock);
            }
        }
    }
}
