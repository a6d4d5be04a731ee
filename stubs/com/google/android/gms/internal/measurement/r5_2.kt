// Stand-in for an R8-merged Google Play services internal (under the name the code gives it; no
// served package holds it) that the library parts use as a holder (x is what it holds) and as a
// measurement object listeners register with (r); and, built as kind 9, as the events' parameter
// builder (o adds a string, x is the bundle).
package com.google.android.gms.internal.measurement

import com.google.firebase.analytics.ParametersBuilder

class r5_2() {
    @JvmField
    var x: Any? = null

    @JvmField
    val listeners = ArrayList<Any>()

    /** Registers an event listener. */
    fun r(listener: Any) {
        listeners.add(listener)
    }

    private var parameters: ParametersBuilder? = null

    /** Kind 9 is Firebase Analytics' ParametersBuilder: x holds its bundle, o hands a string on. */
    constructor(kind: Int) : this() {
        parameters = ParametersBuilder()
        x = parameters!!.bundle
    }

    fun o(key: String, value: String) {
        parameters!!.param(key, value)
    }
}
