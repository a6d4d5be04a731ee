// Stand-in for javax.inject's Provider (not on the class path), as util.lock.ObjectPair (a library
// part no screen reaches) uses it.
package inject;

public interface InstanceProvider {
    Object get();
}
