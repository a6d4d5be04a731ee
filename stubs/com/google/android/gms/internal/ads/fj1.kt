// Stand-in for the measurement service's user properties lookup (an obfuscated internal, under the
// name the code gives it; no served package holds it), made by app.analytics.AnalyticsBridge (a
// library part no screen reaches): it finds no properties.
package com.google.android.gms.internal.ads

import app.dispatch2.v1_2
import java.util.concurrent.atomic.AtomicReference

class fj1(
    @JvmField val service: v1_2,
    @JvmField val result: AtomicReference<Any?>,
    @JvmField val origin: String?,
    @JvmField val prefix: String?,
    @JvmField val includeInternal: Boolean,
) : Runnable {
    override fun run() {
        result.set(emptyList<Any>())
    }
}
