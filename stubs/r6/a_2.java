// Stand-in for the measurement SDK's internal API base (an obfuscated internal of
// play-services-measurement, under the name the code gives it; no served package holds it): the
// calls app.analytics.AnalyticsBridge (a library part no screen reaches) answers.
package r6;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public abstract class a_2 {
    public abstract void C(String adUnitId);

    public abstract void Y(Bundle conditionalUserProperty);

    public abstract void a(String name, String origin, Bundle params);

    public abstract long b();

    public abstract List c(String origin, String propertyNamePrefix);

    public abstract Map d(String origin, String propertyNamePrefix, boolean includeInternal);

    public abstract void e(String origin, String name, Bundle params);

    public abstract String f();

    public abstract String g();

    public abstract String h();

    public abstract String i();

    public abstract int n(String origin);

    public abstract void x(String adUnitId);
}
