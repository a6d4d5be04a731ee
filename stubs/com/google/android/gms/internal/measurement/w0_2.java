// Stand-in for the measurement service's w0_2 (an internal of play-services-measurement; no served
// package holds it), as app.dispatch2.DispatchRunnable (a library part no screen reaches) uses it.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface w0_2 {
    void Y(Bundle result) throws RemoteException;
}
