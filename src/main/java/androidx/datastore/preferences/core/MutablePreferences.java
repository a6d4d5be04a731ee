package androidx.datastore.preferences.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MutablePreferences extends e1.c_2 {

    public final Map a;

    public final AtomicBoolean b;

    /**
     * A LinkedHashMap keeps insertion order, so toString lists entries in the order they were
     * added.
     */
    public MutablePreferences(boolean frozen) {
        this(new LinkedHashMap(), frozen);
    }

    @Override
    public final Object a(e1.a_2 preferencesKey) {
        ga.b_2.n("key", preferencesKey);
        return this.a.get(preferencesKey);
    }

    public final void b() {
        // Every mutation calls this first; once the flag is set, all changes throw.
        if (!(!this.b.get())) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.".toString());
        }
    }

    public final void c(e1.a_2 preferencesKey, Object obj) {
        ga.b_2.n("key", preferencesKey);
        b();
        Map map = this.a;
        // A null value removes the key instead of storing null.
        if (obj == null) {
            b();
            map.remove(preferencesKey);
        } else if (obj instanceof Set) {
            // Sets are stored wrapped as unmodifiable, so the stored value cannot be changed
            // through the map.
            Set unmodifiableSet = Collections.unmodifiableSet(va.m_2.S((Iterable) obj));
            ga.b_2.m("unmodifiableSet(value.toSet())", unmodifiableSet);
            map.put(preferencesKey, unmodifiableSet);
        } else {
            map.put(preferencesKey, obj);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MutablePreferences) {
            // Only the maps are compared; the frozen flag is ignored, which keeps this consistent
            // with hashCode.
            return ga.b_2.d(this.a, ((MutablePreferences) obj).a);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        return va.m_2.F(this.a.entrySet(), ",\n", "{\n", "\n}", MutablePreferences$toString$1.e, 24);
    }

    public MutablePreferences(Map map, boolean frozen) {
        ga.b_2.n("preferencesMap", map);
        // The given map is kept as is, so changes made through either reference are seen by both.
        this.a = map;
        this.b = new AtomicBoolean(frozen);
    }
}
