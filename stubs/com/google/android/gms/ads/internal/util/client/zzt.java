// Stand-in for the Mobile Ads SDK's ping result (an internal; no served package holds it), as
// util.lock.ObjectPair (a library part no screen reaches) uses it.
package com.google.android.gms.ads.internal.util.client;

public enum zzt {
    SUCCESS,
    FAILURE
}
