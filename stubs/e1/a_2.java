// Stand-in for DataStore's Preferences.Key (androidx.datastore.preferences.core), under the name
// the code gives it: datastore-preferences-core is not on the class path.
package e1;

/**
 * There is no equals here, so keys compare by identity; DataStore's Preferences.Key is equal to
 * another when their names match.
 */
public final class a_2 {
    public final String name;

    public a_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
