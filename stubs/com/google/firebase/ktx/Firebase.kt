// Stand-in for firebase-common-ktx's Firebase entry point (com.google.firebase.ktx.Firebase), which
// the products' ktx extensions (analytics, remoteConfig) hang on.
package com.google.firebase.ktx

object Firebase
