// Stand-in for an R8-merged library interface that app.adapter.ModelAdapter (a library part no
// screen reaches) implements under this name; nothing calls it.
package func;

public interface ValueFunction {
}
