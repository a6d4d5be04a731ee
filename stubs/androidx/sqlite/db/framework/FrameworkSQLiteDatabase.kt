// Stand-in for androidx.sqlite's FrameworkSQLiteDatabase (sqlite-framework is not on the class
// path): it only holds the platform database it wraps. Reached by no screen.
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteDatabase

class FrameworkSQLiteDatabase(val delegate: SQLiteDatabase)
