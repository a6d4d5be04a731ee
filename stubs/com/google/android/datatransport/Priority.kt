// Stand-in for datatransport's Priority (not on the class path), as app.dispatch.DispatchRunnable
// (reached by no screen) uses it.
package com.google.android.datatransport

enum class Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST,
}
