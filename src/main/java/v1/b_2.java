/*
 * Runs Palette over raw pixels synchronously and collects the result as d_2 wrappers in c.
 */
package v1;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The name the code gives Palette's colour quantizer (not public): the pixels go to a
 * Palette.Builder as a one-row bitmap, unresized, and c holds the swatches it makes.
 */
public final class b_2 {
    public final ArrayList<d_2> c = new ArrayList<>();

    public b_2(int[] pixels, int maxColors, c_2[] filters) {
        // pixels must be non-empty, since the bitmap's width is its length.
        Bitmap bitmap = Bitmap.createBitmap(pixels, pixels.length, 1, Bitmap.Config.ARGB_8888);
        Palette.Builder builder = new Palette.Builder(bitmap).maximumColorCount(maxColors).resizeBitmapArea(0);
        // The builder starts with Palette's default filter, which e_2.a stands for.
        if (filters == null || !Arrays.asList(filters).contains(e_2.a)) {
            // Example: filters {e_2.a, X} keep the default and add X, {X} leaves only X, and null
            // leaves no filter at all.
            builder.clearFilters();
        }
        if (filters != null) {
            for (c_2 filter : filters) {
                if (filter != e_2.a) {
                    builder.addFilter(filter);
                }
            }
        }
        for (Palette.Swatch swatch : builder.generate().getSwatches()) {
            c.add(new d_2(swatch));
        }
        // generate() has already run, so the bitmap can be freed.
        bitmap.recycle();
    }
}
