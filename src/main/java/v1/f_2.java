/*
 * Copies a Target's ranges and weights into three arrays when constructed, so each array holds the
 * values read at that moment.
 */
package v1;

import androidx.palette.graphics.Target;

/**
 * The name the code gives Palette's Target: a the saturation and b the lightness (minimum,
 * target, maximum), c the saturation, lightness and population weights; d..i Palette's six
 * targets in the order Palette.Builder adds them.
 */
public final class f_2 {
    /**
     * The six constants are built once, when f_2 is first loaded.
     */
    public static final f_2 d = new f_2(Target.LIGHT_VIBRANT);
    public static final f_2 e = new f_2(Target.VIBRANT);
    public static final f_2 f = new f_2(Target.DARK_VIBRANT);
    public static final f_2 g = new f_2(Target.LIGHT_MUTED);
    public static final f_2 h = new f_2(Target.MUTED);
    public static final f_2 i = new f_2(Target.DARK_MUTED);

    public final float[] a;
    public final float[] b;
    public final float[] c;

    public f_2(Target target) {
        // Each range array is indexed 0 for the minimum, 1 for the target and 2 for the maximum,
        // so d.b[1] is the target lightness of Target.LIGHT_VIBRANT.
        a = new float[]{target.getMinimumSaturation(), target.getTargetSaturation(), target.getMaximumSaturation()};
        b = new float[]{target.getMinimumLightness(), target.getTargetLightness(), target.getMaximumLightness()};
        c = new float[]{target.getSaturationWeight(), target.getLightnessWeight(), target.getPopulationWeight()};
    }
}
