// Stand-in for the Mobile Ads SDK's main-thread handler (no served package holds it), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package adsutil;

public final class MainThreadHandler {
}
