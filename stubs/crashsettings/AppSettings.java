// Stand-in for Crashlytics' Settings (Crashlytics is not served), as util.lock.ObjectPair (a
// library part no screen reaches) uses it.
package crashsettings;

public final class AppSettings {
}
