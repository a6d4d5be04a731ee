// Stand-ins for Crashlytics' KeysMap and MetaDataStore (internals of Crashlytics, which is not served
// here) as the library parts (reached by no screen) name them.
package keys

class SystemConfigData {
    @JvmField
    val keys = HashMap<String, String>()

    /**
     * Every pair is put as given; Crashlytics' KeysMap trims keys and values and stops adding at
     * its entry limit.
     */
    fun upsertAll(keysAndValues: Map<String, String>) {
        keys.putAll(keysAndValues)
    }

    companion object {
        /** Trims the value and cuts it to maxLength. */
        @JvmStatic
        fun minimumAppiumPause(value: String?, maxLength: Int): String? = value?.trim()?.take(maxLength)
    }
}

class MetaDataStore {
    fun writeRollouts(sessionId: String, rollouts: List<*>) {}
}
