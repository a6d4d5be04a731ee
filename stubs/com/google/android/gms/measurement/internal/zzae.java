// Stand-in for the measurement service's zzae (an internal of play-services-measurement; no served
// package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches) uses it.
package com.google.android.gms.measurement.internal;

public class zzae {
    public String e;
    public Property y = new Property();

    public static class Property {
        public Object value;

        public Object a() {
            return value;
        }
    }
}
