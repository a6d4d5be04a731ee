// Stand-ins for Firebase components' OptionalProvider and LazySet (not served here), as
// app.dispatch.DispatchRunnable (reached by no screen) uses them.
package components

import inject.Provider

class OptionalProvider<T> {
    @JvmField
    var delegate: Provider<T> = EMPTY_PROVIDER as Provider<T>

    @JvmField
    var handler: Handler<T>? = null

    fun interface Handler<T> {
        fun handle(provider: Provider<T>)
    }

    companion object {
        @JvmField
        val EMPTY_PROVIDER: Provider<Any?> = Provider { null }
    }
}

class LazySet<T> {
    @JvmField
    var actualSet: MutableSet<T>? = null

    /**
     * This is a plain LinkedHashSet, whereas Firebase's LazySet uses a concurrent set.
     */
    @JvmField
    val providers: MutableSet<Provider<T>> = LinkedHashSet()
}
