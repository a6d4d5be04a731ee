package j0;

import androidx.core.graphics.ColorUtils;

/** The name the code gives androidx.core.graphics.ColorUtils (ratio first, as the code calls it). */
public final class a_2 {
    private a_2() {
    }

    public static int c(float ratio, int color1, int color2) {
        return ColorUtils.blendARGB(color1, color2, ratio);
    }
}
