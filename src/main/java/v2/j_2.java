package v2;

import com.google.firebase.analytics.FirebaseAnalytics;

import tracking.ScreenTrackingKt;

/** The name the gallery and settings screens give the screen-view logger; j hands on to it. */
public final class j_2 {
    private j_2() {
    }

    public static void j(FirebaseAnalytics analytics, String screenName) {
        ScreenTrackingKt.logScreenView(analytics, screenName);
    }
}
