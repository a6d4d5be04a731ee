// Stand-in for the signal collector's task body that reads a signal provider (kind 0: the holder's
// provider e, else f) of the Mobile Ads SDK: an obfuscated internal of play-services-ads, under the
// name the code gives it; no served package holds it. Only what android.support.v4.media.c_2 (a
// library part no screen reaches) uses.
package com.google.android.gms.internal.ads;

import android.support.v4.media.c_2;

import java.util.concurrent.Callable;

public final class zv0 implements Callable<j9_2> {
    public final c_2 holder;
    public final int kind;

    public zv0(c_2 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public j9_2 call() {
        return ((cw0) (kind == 0 ? holder.e : holder.f)).a();
    }
}
