// Stand-in for Firebase Remote Config's Kotlin extension (com.google.firebase.remoteconfig:
// Firebase.remoteConfig).
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
