// Stand-in for an R8-merged Glide interface (no served package holds it under this shape), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package registry;

public interface ClassLookup {
}
