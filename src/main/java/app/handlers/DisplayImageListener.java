/*
 * Handles the result of a Glide bitmap request for the display screen and writes directly into the
 * fragment's view binding. onResourceReady shrinks bitmaps larger than 12544 pixels and hands the
 * pixels to a v1.b_2. It then walks that object's c list twice: once to find the entry with the
 * largest e, whose d feeds the background color, and once to score entries against six v1.f_2
 * targets. It draws the framed copy itself and returns true, which tells Glide not to deliver the
 * bitmap to the target. onLoadFailed returns false, so Glide's own failure handling still runs.
 */
package app.handlers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.SparseBooleanArray;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;

import com.selronix.baptismcards.fragment.DisplayFragment;
import com.selronix.baptismcards.utils.ImageZoomView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import com.selronix.baptismcards.databinding.FragmentDisplayBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * When a bitmap arrives, this tints the display background from the image's most populous color
 * and shows the image with a 1 px border. On success and on failure it first hides the
 * activity's action bar, when both exist, and then starts the fragment's postponed transition.
 */
public final class DisplayImageListener implements RequestListener<Bitmap> {
    public final DisplayFragment fragment;

    public DisplayImageListener(DisplayFragment displayFragment) {
        this.fragment = displayFragment;
    }

    @Override // RequestListener
    public final boolean onResourceReady(Bitmap srcBitmap, Object model, Target<Bitmap> imageTarget, DataSource dataSource, boolean isFirstResource) {
        DisplayFragment displayFragment = this.fragment;
        AppCompatActivity activity = (AppCompatActivity) displayFragment.getActivity();
        ActionBar component;
        if (!(activity == null || (component = activity.getSupportActionBar()) == null) ) {
            component.hide();
        }
        ArrayList paletteTargets = new ArrayList();
        ArrayList filters = new ArrayList();
        // A recycled bitmap cannot be read, so it is rejected with IllegalArgumentException. The
        // action bar step above has already run at that point, but the transition has not.
        if (!srcBitmap.isRecycled()) {
            int targetIndex = 0;

            filters.add(v1.e_2.a);

            // The six targets are scored in this order. Each chosen entry is excluded from later
            // targets, so earlier targets get first choice.
            paletteTargets.add(v1.f_2.d);
            paletteTargets.add(v1.f_2.e);
            paletteTargets.add(v1.f_2.f);
            paletteTargets.add(v1.f_2.g);
            paletteTargets.add(v1.f_2.h);
            paletteTargets.add(v1.f_2.i);

            // Downscale large bitmaps before quantizing their colors
            Bitmap bitmap;
            double scale;
            // Worked example: a 224 x 224 bitmap has area 50176, so scale is sqrt(12544 / 50176) =
            // 0.5 and the copy is 112 x 112.
            int area = srcBitmap.getWidth() * srcBitmap.getHeight();
            if (area > 12544) {
                scale = Math.sqrt(12544.0d / area);
            } else {
                // -1 marks that no scaling is needed, because the check below keeps the source for
                // any non-positive scale.
                scale = -1.0;
            }
            if (scale <= 0.0d) {
                bitmap = srcBitmap;
            } else {
                // Rounding each side up keeps the scaled copy at least one pixel wide and high.
                bitmap = Bitmap.createScaledBitmap(srcBitmap, (int) Math.ceil(srcBitmap.getWidth() * scale), (int) Math.ceil(srcBitmap.getHeight() * scale), false);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            Bitmap scaledBitmap = bitmap;

            v1.c_2[] filterArray;
            if (filters.isEmpty()) {
                filterArray = null;
            } else {
                filterArray = (v1.c_2[]) filters.toArray(new v1.c_2[filters.size()]);
            }
            v1.b_2 quantizer = new v1.b_2(pixels, 16, filterArray);
            // Only the temporary scaled copy is recycled. The source is still drawn into the
            // framed copy further down.
            if (scaledBitmap != srcBitmap) {
                scaledBitmap.recycle();
            }
            ArrayList swatches = quantizer.c;
            SparseBooleanArray known = new SparseBooleanArray();

            SimpleArrayMap selected = new ArrayMap();

            int size = swatches.size();
            int maxPopulation = Integer.MIN_VALUE;
            v1.d_2 swatch = null;
            // Keeps the first entry with the strictly greatest e. With an empty list, swatch stays
            // null.
            for (int i = 0; i < size; i++) {
                v1.d_2 candidate = (v1.d_2) swatches.get(i);
                if (candidate.e > maxPopulation) {
                    maxPopulation = candidate.e;
                    swatch = candidate;
                }
            }
            int targetCount = paletteTargets.size();
            while (targetIndex < targetCount) {
                v1.f_2 target = (v1.f_2) paletteTargets.get(targetIndex);
                float[] targetArr = target.c;
                // Normalizes the target's c weights in place so the positive ones sum to 1; for
                // example [1, 1, 0] becomes [0.5, 0.5, 0]. Zero or negative weights are left as
                // they are, and when no weight is positive the array is not touched.
                float sum = 0.0f;
                for (float weight : targetArr) {
                    if (weight > 0.0f) {
                        sum += weight;
                    }
                }
                if (sum != 0.0f) {
                    int length = targetArr.length;
                    int j = 0;
                    while (j < length) {
                        float weight = targetArr[j];
                        if (weight > 0.0f) {
                            targetArr[j] = weight / sum;
                        }
                        j++;
                    }
                }
                int swatchCount = swatches.size();
                v1.d_2 swatch2 = null;
                float bestScore = 0.0f;
                for (int k = 0; k < swatchCount; k++) {
                    v1.d_2 current = (v1.d_2) swatches.get(k);
                    float[] hsl = current.b();
                    float saturation = hsl[1];
                    float[] saturationRange = target.a;
                    // A candidate is skipped when its b()[1] lies outside
                    // target.a[0]..target.a[2], when its b()[2] lies outside
                    // target.b[0]..target.b[2], or when an earlier target already took its d.
                    if (saturation < saturationRange[0] || saturation > saturationRange[2]) {
                        continue;
                    }
                    float lightness = hsl[2];
                    float[] lightnessRange = target.b;
                    if (lightness < lightnessRange[0] || lightness > lightnessRange[2] || known.get(current.d)) {
                        continue;
                    }
                    float[] currentHsl = current.b();
                    // The divisor falls back to 1 when no top entry was found.
                    int maxSwatchPopulation = 1;
                    if (swatch != null) {
                        maxSwatchPopulation = swatch.e;
                    }

                    // Each part rewards closeness to the middle value of its range, scaled by a
                    // weight. With weight 0.5, b()[1] = 0.8 and a[1] = 0.6, the saturation part is
                    // (1 - 0.2) * 0.5 = 0.4.
                    float saturationWeight = target.c[0];
                    float saturationScore = 0.0f;
                    if (saturationWeight > 0.0f) {
                        float abs = Math.abs(currentHsl[1] - saturationRange[1]);
                        saturationScore = (1.0f - abs) * saturationWeight;
                    }
                    float lightnessScore = 0.0f;
                    float lightnessWeight = target.c[1];
                    if (lightnessWeight > 0.0f) {
                        float abs2 = Math.abs(currentHsl[2] - lightnessRange[1]);
                        lightnessScore = (1.0f - abs2) * lightnessWeight;
                    }
                    float populationScore = 0.0f;
                    float populationWeight = target.c[2];
                    if (populationWeight > 0.0f) {
                        // The population part is the candidate's e as a fraction of the top
                        // entry's e, multiplied by the weight.
                        populationScore = populationWeight * (current.e / (float) maxSwatchPopulation);
                    }
                    float score = saturationScore + lightnessScore + populationScore;
                    // The first candidate that passes the filters is always taken; later
                    // candidates replace it only with a strictly higher score.
                    if (swatch2 == null || score > bestScore) {
                        swatch2 = current;
                        bestScore = score;
                    }
                }
                if (swatch2 != null) {
                    // Marking d here keeps this entry away from the remaining targets.
                    known.append(swatch2.d, true);
                }
                // A target with no passing candidate is stored with a null value.
                selected.put(target, swatch2);
                targetIndex++;
            }
            known.clear();

            int dominantColor;
            // The background below is dominantColor blended 60 percent toward -1. With no entry,
            // dominantColor is -1 itself, so the blend also yields -1.
            if (swatch != null) {
                dominantColor = swatch.d;
            } else {
                dominantColor = -1;
            }
            FragmentDisplayBinding binding = displayFragment.binding;
            // Throws NullPointerException if the fragment's binding is null when the bitmap
            // arrives.
            Intrinsics.checkNotNull(binding);
            ((ConstraintLayout) binding.displayLayout).setBackgroundColor(ColorUtils.blendARGB(dominantColor, -1, 0.6f));

            FragmentDisplayBinding binding2 = displayFragment.binding;
            Intrinsics.checkNotNull(binding2);
            AppCompatImageView displayImage = (ImageZoomView) binding2.ivDisplay;
            int offset = 1;
            // The canvas is two pixels wider and taller than the source, so a 100 x 50 image
            // becomes 102 x 52, and it keeps the source's bitmap config.
            Bitmap framedBitmap = Bitmap.createBitmap((int) (((float) srcBitmap.getWidth()) + 2.0f), (int) (((float) srcBitmap.getHeight()) + 2.0f), srcBitmap.getConfig());
            Intrinsics.checkNotNullExpressionValue(framedBitmap, "createBitmap(...)");
            Canvas canvas = new Canvas(framedBitmap);
            // Fills the whole canvas with the fixed color first. The image then covers the middle,
            // leaving only a one-pixel edge of that color visible.
            canvas.drawColor(1140850688);
            canvas.drawBitmap(srcBitmap, ((float) offset) + 0.0f, ((float) offset) + 0.0f, null);
            displayImage.setImageBitmap(framedBitmap);

            // The postponed transition starts only after the background and image are set, so the
            // screen enters with both in place.
            displayFragment.startPostponedEnterTransition();
            return true;
        }
        throw new IllegalArgumentException("Bitmap is not valid");
    }

    @Override // RequestListener
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
        DisplayFragment displayFragment = this.fragment;
        AppCompatActivity activity = (AppCompatActivity) displayFragment.getActivity();
        ActionBar component;
        if (!(activity == null || (component = activity.getSupportActionBar()) == null) ) {
            component.hide();
        }
        displayFragment.startPostponedEnterTransition();
        // Returning false lets Glide continue its usual failure handling for the target.
        return false;
    }
}
