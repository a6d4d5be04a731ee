// Stand-in for Dagger's Factory (not on the class path), as util.lock.ObjectPair (a library part no
// screen reaches) uses it.
package providers;

public interface InstanceFactory {
    Object get();
}
