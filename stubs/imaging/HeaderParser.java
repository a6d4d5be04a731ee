// Stand-in for Glide's ImageHeaderParser, as util.lock.ObjectPair (a library part no screen reaches) uses it.
package imaging;

import java.io.IOException;
import java.io.InputStream;

import pool.ArrayBufferPool;

public interface HeaderParser {
    int readOrientation(InputStream stream, ArrayBufferPool pool) throws IOException;
}
