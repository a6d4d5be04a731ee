// Stand-ins for Firebase Performance's TransportManager queue (Performance is not served here), as
// app.dispatch.DispatchRunnable (reached by no screen) names them; nothing is sent.
package upload

class PendingEvent(@JvmField val event: Any?, @JvmField val appState: Any?)

class UploadChain {
    fun processRequest(event: Any?, appState: Any?) {}
}
