// Stand-in for Glide's RecyclableBufferedInputStream, under the name the code gives it: a plain
// buffered stream, as util.lock.ObjectPair (a library part no screen reaches) uses it.
package com.bumptech.glide.load.resource.bitmap;

import java.io.BufferedInputStream;
import java.io.InputStream;

import pool.ArrayBufferPool;

public final class a_2 extends BufferedInputStream {
    public a_2(InputStream in, ArrayBufferPool pool) {
        super(in);
    }
}
