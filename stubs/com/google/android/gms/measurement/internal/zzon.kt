// Stand-in for the measurement service's user property parcel (an internal of
// play-services-measurement; no served package holds it): x is its name, a() its value.
package com.google.android.gms.measurement.internal

class zzon(@JvmField val x: String, private val value: Any?) {
    fun a(): Any? = value
}
