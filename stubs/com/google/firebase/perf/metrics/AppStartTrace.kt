// Stand-in for Firebase Performance's AppStartTrace (Performance is not served here; see Trace for the
// app's replacement) as app.dispatch.DispatchRunnable (reached by no screen) uses it: x logs nothing.
package com.google.firebase.perf.metrics

import com.google.firebase.perf.v1.ApplicationProcessState
import metrics.TraceMetric

class AppStartTrace {
    @JvmField
    val x = TransportLog()

    class TransportLog {
        fun c(metric: TraceMetric, state: ApplicationProcessState) {}
    }
}
