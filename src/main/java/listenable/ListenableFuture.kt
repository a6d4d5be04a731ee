package listenable

/** Guava's ListenableFuture (com.google.guava:listenablefuture) under the name the library parts give it. */
typealias ListenableFuture<V> = com.google.common.util.concurrent.ListenableFuture<V>
