// Stand-in for the UMP SDK's stored consent state (an obfuscated internal, under the name the code
// gives it; the UMP SDK is not served), as app.request.ConsentInfoFactory (a library part no screen
// reaches) reads it.
package com.google.android.gms.internal.consent_sdk;

public final class a_2 {
    /** The stored consent state sent with each request; none is stored here. */
    public Object a() {
        return null;
    }
}
