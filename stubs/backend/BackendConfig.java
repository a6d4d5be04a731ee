// Stand-in for datatransport's CreationContextFactory (datatransport is not on the class path), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package backend;

public final class BackendConfig {
}
