// Stand-in for WorkManager's Preference entity (androidx.work is not on the class path), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package util.lock;

public final class PreferenceEntry {
    public final String key;
    public final Long value;

    public PreferenceEntry(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
