// Stand-in for the Mobile Ads SDK's client utility that sends pings (an obfuscated internal of
// play-services-ads, under the name the code gives it; no served package holds it), with only what
// android.support.v4.media.c_2 (a library part no screen reaches) calls. It sends nothing.
package p5;

import android.content.Context;
import android.os.Bundle;

import app.fetch.j_2;

public final class c_2 {
    /** Sends the ping with the given parameters; does nothing here. */
    public static void k(Context context, String afmaVersion, Bundle parameters, j_2 callback) {
    }
}
