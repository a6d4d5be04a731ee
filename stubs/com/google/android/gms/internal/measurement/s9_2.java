// Stand-in for the measurement service's s9_2 (an internal of play-services-measurement; no served
// package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches) uses it.
package com.google.android.gms.internal.measurement;

public class s9_2 {
    /** Reads the feature flags; there are none to read here. */
    public static void a() {
    }
}
