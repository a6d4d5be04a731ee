// Stand-in for an R8-merged Crashlytics task (kind, target) as the library parts (reached by no
// screen) name it; running it does nothing.
package tasks

class IndexedTask(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {}
}
