// Stand-in for datatransport's Transformer (not on the class path) as app.adapter.ModelAdapter (a
// library part no screen reaches) names it.
package transport;

public interface PayloadTransformer {
    Object apply(Object input);
}
