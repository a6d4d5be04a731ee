// Stand-in for the Mobile Ads SDK's utilities (no served package holds it), as util.lock.ObjectPair
// (a library part no screen reaches) uses it.
package adsutil;

public final class AdsUtilities {
    public static final MainThreadHandler handler = new MainThreadHandler();
}
