// Stand-in for an R8-merged listener (kind 8: the completion listener of the signal tasks) of the
// Mobile Ads SDK: an obfuscated internal of play-services-ads, under the name the code gives it; no
// served package holds it. Only what android.support.v4.media.c_2 (a library part no screen
// reaches) uses.
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class zq0 implements OnCompleteListener {
    public final int kind;
    public final Object owner;

    public zq0(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onComplete(Task task) {
    }
}
