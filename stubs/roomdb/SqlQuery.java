// Stand-in for Room's RoomSQLiteQuery (Room is not on the class path): the SQL and its bound
// strings, as util.lock.ObjectPair (a library part no screen reaches) uses it.
package roomdb;

public final class SqlQuery {
    public final String sql;
    public final String[] bindings;

    private SqlQuery(String sql, int argumentCount) {
        this.sql = sql;
        this.bindings = new String[argumentCount];
    }

    public static SqlQuery acquire(String sql, int argumentCount) {
        return new SqlQuery(sql, argumentCount);
    }

    /** index counts from 1, as in SQLite. */
    public void bindString(String value, int index) {
        bindings[index - 1] = value;
    }

    /**
     * Does nothing here; Room's release returns the query to its pool.
     */
    public void release() {
    }
}
