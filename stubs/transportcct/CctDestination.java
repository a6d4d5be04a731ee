// Stand-in for datatransport's CCTDestination (datatransport is not on the class path), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package transportcct;

public final class CctDestination {
    public static final CctDestination DEFAULT = new CctDestination();
}
