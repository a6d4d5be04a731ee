// Stand-in for Remote Config's FirebaseRemoteConfigClientException (the served SDK is not used
// here), as util.lock.ObjectPair (a library part no screen reaches) throws it.
package com.google.firebase.remoteconfig

/**
 * This extends Exception directly, not FirebaseRemoteConfigException as in Remote Config, so a
 * catch of that type misses it.
 */
class FirebaseRemoteConfigClientException(message: String, cause: Throwable?) : Exception(message, cause)
