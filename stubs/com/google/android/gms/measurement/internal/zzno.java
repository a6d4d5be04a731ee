// Stand-in for the measurement service's zzno (an internal of play-services-measurement; no served
// package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches) uses it.
package com.google.android.gms.measurement.internal;

public class zzno {
    public String e;
    public long x;
    public int y;
}
