// Stand-in for androidx.core's font-loaded callback as app.dispatch.DispatchRunnable kind 1 (reached
// by no screen) names it.
package typeface

import android.graphics.Typeface

interface TypefaceResult {
    fun onTypefaceLoaded(typeface: Typeface)
}
