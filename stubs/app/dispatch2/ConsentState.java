// Stand-in for the measurement service's ConsentState (an internal of play-services-measurement; no
// served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package app.dispatch2;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzje$zza;
import com.google.android.gms.measurement.internal.zzjh;

import java.util.EnumMap;
import java.util.Map;

public class ConsentState {
    public final Map values;
    public final int source;

    public ConsentState(Map values, int source) {
        this.values = values;
        this.source = source;
    }

    public ConsentState(int source) {
        this(new EnumMap(zzje$zza.class), source);
    }

    /** Whether a value from the new source may replace one from the old source. */
    public static boolean canOverride(int newSource, int oldSource) {
        return newSource <= oldSource;
    }

    public static ConsentState fromBundle(int source, Bundle bundle) {
        return new ConsentState(source);
    }

    public boolean isGranted(zzje$zza type) {
        return values.get(type) != zzjh.DENIED;
    }
}
