// Stand-in for DataStore's toString lambda of MutablePreferences (datastore-preferences-core is
// not on the class path): one map entry as "  key = value".
package androidx.datastore.preferences.core;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MutablePreferences$toString$1 implements Function1 {
    public static final MutablePreferences$toString$1 e = new MutablePreferences$toString$1();

    @Override
    public Object invoke(Object entry) {
        Map.Entry mapEntry = (Map.Entry) entry;
        return "  " + mapEntry.getKey() + " = " + mapEntry.getValue();
    }
}
