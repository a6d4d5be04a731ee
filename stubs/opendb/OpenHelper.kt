// Stand-in for SupportSQLiteOpenHelper (androidx.sqlite, not on the class path), as
// app.bridge.ViewBridge (reached by no screen) names it.
package opendb

interface OpenHelper
