// Stand-in for firebase-encoders' Encoder (not served), as app.request.RequestHolder (a library
// part no screen reaches) names it.
package encoding;

import java.io.IOException;

public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
