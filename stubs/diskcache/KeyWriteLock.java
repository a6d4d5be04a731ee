// Stand-in for Glide's DiskCacheWriteLocker.WriteLock (package-private in Glide), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package diskcache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class KeyWriteLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
