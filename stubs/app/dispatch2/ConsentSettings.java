// Stand-in for the measurement service's ConsentSettings (an internal of play-services-measurement;
// no served package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches)
// uses it.
package app.dispatch2;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzje$zza;

import java.util.EnumMap;
import java.util.Map;

/**
 * serialized is just the source number as text; parse reads it back, using 100 for null or
 * unparseable text.
 */
public class ConsentSettings {
    public final Map values;
    public final int source;
    public final String serialized;

    public ConsentSettings(Map values, int source, Object isDmaRegion, String cps) {
        this.values = values;
        this.source = source;
        this.serialized = String.valueOf(source);
    }

    public ConsentSettings(int source, Object adUserData, Object isDmaRegion, String cps) {
        this(new EnumMap(zzje$zza.class), source, isDmaRegion, cps);
    }

    public static ConsentSettings parse(String serialized) {
        int source = 100;
        try {
            source = serialized == null ? 100 : Integer.parseInt(serialized);
        } catch (NumberFormatException ignored) {
        }
        return new ConsentSettings(source, null, null, null);
    }

    public static ConsentSettings fromBundle(int source, Bundle bundle) {
        return new ConsentSettings(source, null, null, null);
    }

    public static Boolean readAdPersonalization(Bundle bundle) {
        return null;
    }
}
