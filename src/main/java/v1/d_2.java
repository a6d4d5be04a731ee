/*
 * Copies a swatch's colour and population into fields at construction and keeps the swatch for HSL
 * lookups through b().
 */
package v1;

import androidx.palette.graphics.Palette;

/** The name the code gives Palette.Swatch: d the colour, e the population, b() the HSL values. */
public final class d_2 {
    public final Palette.Swatch swatch;
    public final int d;
    public final int e;

    public d_2(Palette.Swatch swatch) {
        this.swatch = swatch;
        this.d = swatch.getRgb();
        this.e = swatch.getPopulation();
    }

    public float[] b() {
        return swatch.getHsl();
    }
}
