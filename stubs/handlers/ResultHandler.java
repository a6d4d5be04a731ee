// Stand-in for an R8-merged library callback (no served package holds it), as util.lock.ObjectPair
// (a library part no screen reaches) uses it.
package handlers;

public interface ResultHandler {
}
