// Stand-in for the measurement service's zzjh (an internal of play-services-measurement; no served
// package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches) uses it.
package com.google.android.gms.measurement.internal;

public enum zzjh {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
