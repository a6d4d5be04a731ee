// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (com.google.firebase.remoteconfig):
// a key with neither a set value nor a default reads as "", 0, 0.0 and false.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String?) {

    fun asString(): String = value ?: ""

    fun asDouble(): Double = value?.toDouble() ?: 0.0

    fun asLong(): Long = value?.toLong() ?: 0L

    /**
     * Here "t" and "f" throw, whereas Remote Config reads them as true and false.
     */
    fun asBoolean(): Boolean = when (value?.lowercase()) {
        null, "", "false", "0", "no", "n", "off" -> false
        "true", "1", "yes", "y", "on" -> true
        else -> throw IllegalArgumentException("[Value: $value] cannot be interpreted as a boolean.")
    }
}
