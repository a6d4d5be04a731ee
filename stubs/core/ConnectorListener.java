// Stand-in for the analytics connector's listener (Firebase analytics-connector, not served), as
// app.request.RequestHolder (a library part no screen reaches) names it.
package core;

public interface ConnectorListener {
}
