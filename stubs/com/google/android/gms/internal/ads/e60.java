// Stand-in for an R8-merged Mobile Ads SDK internal (no served package holds it), as
// app.fetch.ComponentHolder (a library part no screen reaches) uses it.
package com.google.android.gms.internal.ads;

import app.signals.SdkCoreView;

public final class e60 implements oe1 {
    public void m1(SdkCoreView view) {
    }

    @Override
    public void l1(h0_2 error) {
    }
}
