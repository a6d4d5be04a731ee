// Stand-in for the analytics connector's event listener (Firebase analytics-connector, not served),
// as app.request.RequestHolder (a library part no screen reaches) makes it.
package listener;

public final class MeasurementListener {
    public final int kind;
    public final Object owner;

    public MeasurementListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
