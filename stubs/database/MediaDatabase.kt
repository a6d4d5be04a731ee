// Stand-in for Room's database and InvalidationTracker (Room is not on the class path), as
// app.dispatch.DispatchRunnable (reached by no screen) uses them.
package database

class MediaDatabase {
    @JvmField
    val invalidationTracker = InvalidationTracker()

    class InvalidationTracker {
        @JvmField
        val observerMap: MutableMap<Any, Any> = LinkedHashMap()
    }
}
