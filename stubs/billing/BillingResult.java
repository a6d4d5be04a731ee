// Stand-in for Crashlytics' HttpResponse (Crashlytics is not served), under the name
// app.request.RequestHolder (a library part no screen reaches) gives it.
package billing;

public final class BillingResult {
    public final int code;
    public final int kind;
    public final String body;

    public BillingResult(int code, int kind, String body) {
        this.code = code;
        this.kind = kind;
        this.body = body;
    }
}
