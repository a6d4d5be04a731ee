// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (sqlite-framework is not on the class
// path): it only holds what it was made with. Reached by no screen.
package androidx.sqlite.db.framework

import android.content.Context
import opendb.OpenHelper

class FrameworkSQLiteOpenHelper(
    val context: Context,
    val name: String?,
    val callback: Any,
    val useNoBackupDirectory: Boolean,
    val allowDataLossOnRecovery: Boolean,
) : OpenHelper
