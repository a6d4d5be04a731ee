// Stand-in for a stored protobuf-lite message as app.adapter.ModelAdapter (a library part no screen
// reaches) names it: an empty message.
package proto;

import com.google.protobuf.g_2;
import com.google.protobuf.p_2;

public final class StoredMessage extends p_2 {
    @Override
    public int h(Object schema) {
        return 0;
    }

    @Override
    public void i(g_2 output) {
    }
}
