// Stand-in for Firebase Installations' TokenResult.ResponseCode (Firebase Installations is not
// served), under the binary name app.request.RequestHolder (a library part no screen reaches) imports.
package com.google.firebase.installations.remote;

public enum TokenResult$ResponseCode {
    OK,
    BAD_CONFIG,
    AUTH_ERROR
}
