// Stand-in for the measurement service's zzdw (an internal of play-services-measurement; no served
// package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches) uses it.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class zzdw {
    public String L;
    public Bundle N;
}
