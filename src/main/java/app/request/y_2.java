package app.request;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

/**
 * The name the code gives ViewBindings.findChildViewById (f) and ContextCompat.getDrawable (g);
 * each member hands on.
 */
public final class y_2 {
    private y_2() {
    }

    public static <T extends View> T f(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static Drawable g(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
