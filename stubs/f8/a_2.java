// Stand-in for Firebase Analytics' Kotlin accessor (Firebase.analytics) under the name the code
// gives it; a() hands on to the Firebase Analytics stand-in's accessor.
package f8;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class a_2 {
    private a_2() {
    }

    public static FirebaseAnalytics a() {
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }
}
