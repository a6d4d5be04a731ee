// Stand-in for an R8-merged Mobile Ads SDK internal (no served package holds it), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package com.google.android.gms.internal.ads;

public interface jw0 {
    void h(Object data);

    void o(Throwable throwable);
}
