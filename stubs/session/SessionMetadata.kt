// Stand-in for Crashlytics' session metadata (UserMetadata and the report coordinator, internals of
// Crashlytics, which is not served here) as the library parts (reached by no screen) use it.
package session

import java.util.concurrent.atomic.AtomicMarkableReference

class SessionMetadata {
    @JvmField
    val userId: Any = AtomicMarkableReference<String?>(null, false)

    @JvmField
    var backgroundWorker: Any? = null

    @JvmField
    var customKeys: Any? = null

    @JvmField
    var metaDataStore: Any? = null

    @JvmField
    var sessionIdentifier: Any? = null

    fun persistEvent(event: Throwable, thread: Thread, sessionId: String, eventType: String, timestamp: Long, includeAllThreads: Boolean) {}
}
