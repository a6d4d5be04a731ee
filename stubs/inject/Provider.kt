// Stand-in for Firebase components' Provider (com.google.firebase.inject, not served here), as the
// library parts (reached by no screen) name it.
package inject

fun interface Provider<T> {
    fun get(): T
}
