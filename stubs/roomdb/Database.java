// Stand-in for Room's RoomDatabase (Room is not on the class path), as util.lock.ObjectPair (a
// library part no screen reaches) uses it.
package roomdb;

import android.database.Cursor;

public abstract class Database {
    public abstract void assertNotMainThread();

    public abstract void beginTransaction();

    public abstract void setTransactionSuccessful();

    public abstract void endTransaction();

    public abstract Cursor query(SqlQuery query);
}
