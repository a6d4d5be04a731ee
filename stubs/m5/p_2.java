// Stand-in for the Mobile Ads SDK's client singleton (an obfuscated internal of play-services-ads,
// under the name the code gives it; no served package holds it), with only what
// android.support.v4.media.c_2 (a library part no screen reaches) reads: the ping client (a) and
// the version info (d) with its version string (e).
package m5;

public final class p_2 {
    public static final p_2 f = new p_2();

    public final p5.c_2 a = new p5.c_2();
    public final VersionInfo d = new VersionInfo();

    /** The SDK version info. */
    public static final class VersionInfo {
        public String e = "";
    }
}
