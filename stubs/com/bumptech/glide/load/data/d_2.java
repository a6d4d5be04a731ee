// Stand-in for Glide's DataFetcher.DataCallback, under the name the code gives it (b: onDataReady,
// a: onLoadFailed), as util.lock.ObjectPair (a library part no screen reaches) uses it.
package com.bumptech.glide.load.data;

public interface d_2 {
    void b(Object data);

    void a(Exception exception);
}
