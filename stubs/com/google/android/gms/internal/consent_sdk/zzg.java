// Stand-in for the UMP SDK's request exception (an internal; the UMP SDK is not served), as
// app.request.ConsentInfoFactory (a library part no screen reaches) throws it: a message with a
// FormError code.
package com.google.android.gms.internal.consent_sdk;

public final class zzg extends Exception {
    public final int code;

    public zzg(String message, int code) {
        super(message);
        this.code = code;
    }
}
