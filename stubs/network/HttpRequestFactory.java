// Stand-in for Crashlytics' HTTP request factory (Crashlytics is not served), as
// app.request.RequestHolder (a library part no screen reaches) names it.
package network;

public final class HttpRequestFactory {
}
