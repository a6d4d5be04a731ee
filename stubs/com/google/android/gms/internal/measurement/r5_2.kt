// Stand-in for an R8-merged Google Play services internal (under the name the code gives it; no
// served package holds it) that the library parts use as a holder (x is what it holds) and as a
// measurement object listeners register with (r).
package com.google.android.gms.internal.measurement

class r5_2() {
    @JvmField
    var x: Any? = null

    @JvmField
    val listeners = ArrayList<Any>()

    /** Registers an event listener. */
    fun r(listener: Any) {
        listeners.add(listener)
    }
}
