// Stand-in for datatransport's ForcedSender state (datatransport is not on the class path) as
// app.dispatch.DispatchRunnable (reached by no screen) uses it.
package forwarding

class EventForwarder(@JvmField val forwarderService: Any?)
