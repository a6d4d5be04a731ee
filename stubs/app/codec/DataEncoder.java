// Stand-in for Glide's Encoder, as app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package app.codec;

import java.io.File;

public interface DataEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
