// Stand-in for Material's datepicker CalendarItemStyle (package-private in
// com.google.android.material.datepicker, so no served package reaches it), with only what
// android.support.v4.media.c_2 (a library part no screen reaches) calls.
package n;

import android.content.Context;

public final class s_2 {
    /** CalendarItemStyle.create(context, itemStyle): a plain style here. */
    public static s_2 b(Context context, int itemStyle) {
        // Arguments ignored; Material's create reads the given style's attributes.
        return new s_2();
    }
}
