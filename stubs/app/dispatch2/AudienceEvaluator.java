// Stand-in for the measurement service's AudienceEvaluator (an internal of
// play-services-measurement; no served package holds it), as app.dispatch2.DispatchRunnable (a
// library part no screen reaches) uses it.
package app.dispatch2;

import com.google.android.gms.measurement.internal.b_2;

public class AudienceEvaluator {
    public final b_2 engine;

    public AudienceEvaluator(b_2 engine) {
        this.engine = engine;
    }

    public void register() {
    }
}
