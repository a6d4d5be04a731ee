// Stand-in for Room's DBUtil.query (Room is not on the class path), under the R8-merged name the
// code gives it, as util.lock.ObjectPair (a library part no screen reaches) uses it.
package com.bumptech.glide;

import android.database.Cursor;

import roomdb.Database;
import roomdb.SqlQuery;

public final class e_2 {
    private e_2() {
    }

    /** Runs the query on the database. */
    public static Cursor n(Database database, SqlQuery query) {
        return database.query(query);
    }
}
