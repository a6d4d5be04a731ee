// Stand-in for the UMP SDK's consent request (an obfuscated internal, under the name the code gives
// it; the UMP SDK is not served), with the fields app.request.ConsentInfoFactory (a library part no
// screen reaches) fills.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class ur {
    public final int kind;
    /** The application ID. */
    public String e;
    /** The debug options. */
    public List P;
    /** The consent SDK's state. */
    public Object L;
    /** Tag for under age of consent. */
    public boolean K;
    /** The language tag. */
    public String y;
    /** The device, screen, app and SDK info. */
    public Object x, M, N, O;

    public ur(int kind) {
        this.kind = kind;
    }
}
