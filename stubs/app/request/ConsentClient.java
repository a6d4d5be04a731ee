// Stand-in for the consent client of the UMP consent component (the UMP SDK is not served), as
// app.request.RequestHolder (a library part no screen reaches) names it.
package app.request;

import com.google.android.gms.internal.consent_sdk.a_2;

public final class ConsentClient {
    public final a_2 consentSdk;
    public final ConsentService service;
    public final ConsentSettings settings;

    public ConsentClient(a_2 consentSdk, ConsentService service, ConsentSettings settings) {
        this.consentSdk = consentSdk;
        this.service = service;
        this.settings = settings;
    }
}
