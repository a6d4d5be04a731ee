// Stand-in for Firebase Performance's ApplicationProcessState proto enum (Performance is not served
// here), as app.dispatch.DispatchRunnable (reached by no screen) uses it.
package com.google.firebase.perf.v1

enum class ApplicationProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND,
}
