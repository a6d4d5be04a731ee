// Stand-in for SupportSQLiteOpenHelper.Factory (androidx.sqlite, not on the class path), as
// app.bridge.ViewBridge (reached by no screen) names it.
package opendb

interface OpenHelperFactory {
    fun create(configuration: Configuration): OpenHelper
}
