// Stand-in for firebase-encoders' ObjectEncoder (not served), as app.request.RequestHolder (a
// library part no screen reaches) names it.
package encoding;

public interface ObjectEncoder extends Encoder {
}
