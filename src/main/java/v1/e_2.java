/*
 * Its single instance accepts a colour only if a default Palette over a one-pixel bitmap of that
 * colour keeps at least one swatch.
 */
package v1;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

/**
 * The name the code gives Palette's default filter (not public): b_2 keeps the Palette.Builder's
 * own default filter for it, and isAllowed asks a Palette built on that one color.
 */
public final class e_2 implements c_2 {
    public static final e_2 a = new e_2();

    /**
     * The private constructor keeps a as the only instance.
     */
    private e_2() {
    }

    @Override
    public boolean isAllowed(int rgb, float[] hsl) {
        Bitmap pixel = Bitmap.createBitmap(new int[]{rgb}, 1, 1, Bitmap.Config.ARGB_8888);
        return !Palette.from(pixel).generate().getSwatches().isEmpty();
    }
}
