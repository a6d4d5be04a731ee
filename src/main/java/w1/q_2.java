package w1;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/** The name the code gives PreferenceManager.getDefaultSharedPreferences; it hands on. */
public final class q_2 {
    private q_2() {
    }

    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
