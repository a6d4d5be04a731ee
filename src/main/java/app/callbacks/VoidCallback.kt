/*
 * Names for an action taking no value and an action taking one value.
 */
package app.callbacks

// The editor's action classes are Kotlin function objects under these two names.
typealias VoidCallback = () -> Unit

typealias ResponseCallback<T> = (T) -> Unit
