package tracking

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/** The name the display screen gives the screen-view logger; it hands on to [logScreenView]. */
object ScreenTracker {
    fun logScreenView(analytics: FirebaseAnalytics, name: String) = analytics.logScreenView(name)
}

/** The name the display screen gives the analytics instance (Firebase.analytics). */
object AnalyticsProvider {
    fun get(): FirebaseAnalytics = Firebase.analytics
}
