// Stand-in for DataStore's Preferences (androidx.datastore.preferences.core.Preferences), under the
// name the code gives it: datastore-preferences-core is not on the class path, and only
// MutablePreferences (a library part no screen reaches) extends it.
package e1;

public abstract class c_2 {

    /** Preferences.get(key). */
    public abstract Object a(a_2 preferencesKey);
}
