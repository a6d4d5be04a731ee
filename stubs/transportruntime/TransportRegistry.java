// Stand-in for datatransport's TransportRuntime (datatransport is not on the class path): no
// transport can be made, so callers fall back to their disabled path, as util.lock.ObjectPair (a
// library part no screen reaches) uses it.
package transportruntime;

import android.content.Context;

import transforms.PayloadTransformer;
import transportapi.Encoding;
import transportcct.CctDestination;

public final class TransportRegistry {
    private static final TransportRegistry instance = new TransportRegistry();

    public static void initialize(Context context) {
    }

    /**
     * Returns an instance even before initialize, where datatransport's getInstance throws
     * IllegalStateException.
     */
    public static TransportRegistry getInstance() {
        return instance;
    }

    public Factory newFactory(CctDestination destination) {
        return new Factory();
    }

    public static final class Factory {
        public Object getTransport(String name, Encoding encoding, PayloadTransformer transformer) {
            throw new IllegalStateException("No transport backend");
        }
    }
}
