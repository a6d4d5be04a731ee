// Stand-ins for datatransport's TransportImpl and TransportRuntime (datatransport is not on the class
// path) as app.dispatch.DispatchRunnable (reached by no screen) uses them; nothing is uploaded.
package transport

import com.google.android.datatransport.Priority

class ExtendedFallbackService {
    @JvmField
    val forwarder = Forwarder()

    class Forwarder {
        /** The transport context for the given priority. */
        fun orderedKeys(priority: Priority): Any = priority
    }
}

class TransportRuntime {
    @JvmField
    val uploader = Uploader()

    class Uploader {
        fun logAndUpdateState(transportContext: Any, attemptNumber: Int) {}
    }

    companion object {
        private val instance = TransportRuntime()

        @JvmStatic
        fun getInstance(): TransportRuntime = instance
    }
}
