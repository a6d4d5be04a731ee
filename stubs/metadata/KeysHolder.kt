// Stand-in for Crashlytics' SerializeableKeysMap (an internal of Crashlytics, which is not served
// here) as app.dispatch.DispatchRunnable (reached by no screen) uses it.
package metadata

import java.util.concurrent.atomic.AtomicMarkableReference
import keys.SystemConfigData

class KeysHolder {
    @JvmField
    val map: Any = AtomicMarkableReference(SystemConfigData(), false)

    fun scheduleSerialization() {}
}
