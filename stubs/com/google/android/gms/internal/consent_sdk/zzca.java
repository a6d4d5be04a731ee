// Stand-in for the UMP SDK's debug options (an internal; the UMP SDK is not served), as
// app.request.ConsentInfoFactory (a library part no screen reaches) uses them.
package com.google.android.gms.internal.consent_sdk;

public enum zzca {
    GEO_OVERRIDE_EEA,
    GEO_OVERRIDE_NON_EEA,
    GEO_OVERRIDE_REGULATED_US_STATE,
    GEO_OVERRIDE_OTHER,
    PREVIEWING_DEBUG_MESSAGES
}
