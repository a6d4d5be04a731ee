// Stand-in for protobuf-lite's GeneratedMessageLite (protobuf-javalite is not on the class path),
// under the name the code gives it, with the members app.adapter.ModelAdapter (a library part no
// screen reaches) calls.
package com.google.protobuf;

import java.io.IOException;

public abstract class p_2 {
    /** getSerializedSize */
    public abstract int h(Object schema);

    /** writeTo */
    public abstract void i(g_2 output) throws IOException;
}
