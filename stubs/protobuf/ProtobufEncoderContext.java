// Stand-in for firebase-encoders-proto's ProtobufDataEncoderContext (not served), as
// app.request.RequestHolder (a library part no screen reaches) makes it.
package protobuf;

import java.io.OutputStream;
import java.util.Map;

/**
 * Only holds its arguments; the real context encodes objects to output.
 */
public final class ProtobufEncoderContext {
    public final OutputStream output;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object fallbackEncoder;

    public ProtobufEncoderContext(OutputStream output, Map objectEncoders, Map valueEncoders, Object fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
