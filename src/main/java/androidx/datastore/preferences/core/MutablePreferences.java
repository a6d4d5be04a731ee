/*
 * A map of preference keys to values that can be edited until it is frozen, after which any edit
 * throws IllegalStateException. Reads go straight to the map, edits go through c, and equality,
 * hashing and text form depend only on the map contents.
 */
package androidx.datastore.preferences.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class MutablePreferences extends e1.c_2 {

    /**
     * With the one-argument constructor this is a LinkedHashMap, so toString lists entries in the
     * order keys were first added.
     */
    public final Map a;

    /**
     * True once frozen; being atomic, a freeze set from another thread is seen by the next check.
     */
    public final AtomicBoolean b;

    public MutablePreferences(boolean frozen) {
        this(new LinkedHashMap(), frozen);
    }

    @Override
    public final Object a(e1.a_2 preferencesKey) {
        Intrinsics.checkNotNullParameter(preferencesKey, "key");
        return this.a.get(preferencesKey);
    }

    public final void b() {
        // Throws when the flag is true, so every edit must run before freezing.
        if (!(!this.b.get())) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.".toString());
        }
    }

    public final void c(e1.a_2 preferencesKey, Object obj) {
        Intrinsics.checkNotNullParameter(preferencesKey, "key");
        b();
        Map map = this.a;
        // A null value removes the key instead of storing null.
        if (obj == null) {
            b();
            map.remove(preferencesKey);
        } else if (obj instanceof Set) {
            // Sets are copied and wrapped unmodifiable, so later changes to the caller's set do
            // not reach the stored value.
            Set unmodifiableSet = Collections.unmodifiableSet(CollectionsKt.toSet((Iterable) obj));
            Intrinsics.checkNotNullExpressionValue(unmodifiableSet, "unmodifiableSet(value.toSet())");
            map.put(preferencesKey, unmodifiableSet);
        } else {
            map.put(preferencesKey, obj);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MutablePreferences) {
            // The frozen flag is ignored, so a frozen and an unfrozen instance with equal maps are
            // equal.
            return Intrinsics.areEqual(this.a, ((MutablePreferences) obj).a);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        // Entries are joined by a comma and newline inside braces, with no limit on their count.
        return CollectionsKt.joinToString(this.a.entrySet(), ",\n", "{\n", "\n}", -1, "...", MutablePreferences$toString$1.e);
    }

    public MutablePreferences(Map map, boolean frozen) {
        Intrinsics.checkNotNullParameter(map, "preferencesMap");
        this.a = map;
        this.b = new AtomicBoolean(frozen);
    }
}
