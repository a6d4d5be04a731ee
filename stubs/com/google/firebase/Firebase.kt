// Stand-in for firebase-common's Firebase entry point (com.google.firebase.Firebase), which the
// products' extensions (analytics, crashlytics, remoteConfig) hang on.
package com.google.firebase

object Firebase
