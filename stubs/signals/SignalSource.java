// Stand-in for an R8-merged Mobile Ads SDK interface (no served package holds it), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package signals;

public interface SignalSource {
}
