// Stand-in for Room's generated insertion adapter for WorkManager's Preference (Room is not on the
// class path): nothing is stored, as util.lock.ObjectPair (a library part no screen reaches) uses
// it.
package util.lock;

import roomdb.Database;
import roomdb.InsertAdapter;

public final class EntityAdapter extends InsertAdapter {
    public final Object owner;
    public final Database database;
    public final int kind;

    public EntityAdapter(Object owner, Database database, int kind) {
        this.owner = owner;
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void insert(Object entity) {
    }
}
