// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase.remoteconfig):
// there is no config server, so it serves the in-app defaults (an XML resource of
// <entry><key/><value/></entry>) and, over them, the values a caller sets with setValue.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp) {
    private val defaults = HashMap<String, String>()
    private val values = HashMap<String, String>()

    /**
     * The Task returned here is already finished, whereas Remote Config's completes once the
     * defaults are stored in the background. An entry with a key but no value is kept here as "",
     * whereas Remote Config skips it.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parser = app.applicationContext.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlResourceParser.START_TAG -> tag = parser.name
                XmlResourceParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> value = parser.text.trim()
                }
                XmlResourceParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) {
                        defaults[key] = value ?: ""
                        key = null
                        value = null
                    }
                    tag = null
                }
            }
        }
        parser.close()
        return Tasks.forResult(null)
    }

    /** Stands in for a value fetched and activated from the server. */
    fun setValue(key: String, value: String) {
        values[key] = value
    }

    /** Completes at once: with no server nothing new is activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(values[key] ?: defaults[key])

    fun getString(key: String): String = getValue(key).asString()

    fun getDouble(key: String): Double = getValue(key).asDouble()

    fun getLong(key: String): Long = getValue(key).asLong()

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig =
            FirebaseApp.getInstance().get(FirebaseRemoteConfig::class.java) { FirebaseRemoteConfig(FirebaseApp.getInstance()) }
    }
}
