// Stand-in for datatransport's Encoding (datatransport is not on the class path), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package transportapi;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
