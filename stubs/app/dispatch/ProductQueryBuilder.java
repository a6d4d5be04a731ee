// Stand-in for an R8-merged library class the library parts call ProductQueryBuilder: a (kind,
// value) holder (Room's cached database wrapper in app.bridge.ViewBridge, Glide's data-URL opener
// in app.fetch) with Glide's data-URL decoding. No screen reaches it.
package app.dispatch;

import android.util.Base64;

import java.io.ByteArrayInputStream;

public final class ProductQueryBuilder {
    public final int kind;
    public Object value;

    public ProductQueryBuilder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /** Opens a "data:image/...;base64,..." URL as a stream; anything else is refused. */
    public static Object decode(String url) {
        int comma = url.indexOf(',');
        if (!url.startsWith("data:image") || comma < 0 || !url.substring(0, comma).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        return new ByteArrayInputStream(Base64.decode(url.substring(comma + 1), Base64.DEFAULT));
    }
}
