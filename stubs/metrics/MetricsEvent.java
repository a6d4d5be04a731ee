// Stand-in for a transport metrics event (datatransport's ClientMetrics; not served), as
// app.request.RequestHolder (a library part no screen reaches) encodes it.
package metrics;

public final class MetricsEvent {
}
