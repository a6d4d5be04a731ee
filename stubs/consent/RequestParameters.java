// Stand-in for the UMP SDK's request parameters as the library part app.request.ConsentInfoFactory
// (a library part no screen reaches) names them (the UMP SDK is not served).
package consent;

import com.google.android.gms.internal.ads.g1_2;

public final class RequestParameters {
    public g1_2 debugSettings;
    public String appId;
    public boolean tagForUnderAge;
}
