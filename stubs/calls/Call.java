// Stand-in for a Retrofit call as app.request.RequestHolder (a library part no screen reaches) names it.
package calls;

public interface Call {
}
