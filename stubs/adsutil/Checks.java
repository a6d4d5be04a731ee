// Stand-in for Google Play services' Preconditions under the name the code gives it; it hands on to
// them, as util.lock.ObjectPair (a library part no screen reaches) uses it.
package adsutil;

import com.google.android.gms.common.internal.Preconditions;

public final class Checks {
    private Checks() {
    }

    public static Object checkNotNull(Object value) {
        return Preconditions.checkNotNull(value);
    }
}
