// Stand-in for the UMP SDK's debug settings (an obfuscated internal, under the name the code gives
// it; the UMP SDK is not served), as app.request.ConsentInfoFactory (a library part no screen
// reaches) uses them: e turns debug on, x is the debug geography.
package com.google.android.gms.internal.ads;

public final class g1_2 {
    public boolean e;
    public int x;

    public g1_2(int geography, int unused) {
        this.x = geography;
    }
}
