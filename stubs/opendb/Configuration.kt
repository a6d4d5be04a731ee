// Stand-in for SupportSQLiteOpenHelper.Configuration (androidx.sqlite, not on the class path), as
// app.bridge.ViewBridge (reached by no screen) names it.
package opendb

import android.content.Context

class Configuration(
    val context: Context,
    val name: String?,
    val callback: Any,
    val useNoBackupDirectory: Boolean,
    val allowDataLossOnRecovery: Boolean,
)
