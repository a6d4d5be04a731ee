// Stand-in for Room's EntityInsertionAdapter (Room is not on the class path), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package roomdb;

public abstract class InsertAdapter {
    public abstract void insert(Object entity);
}
