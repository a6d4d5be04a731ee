/*
 * Renders a text view model into an offscreen bitmap as wide as the container and draws that
 * bitmap through the layer matrix. renderText sets up the paint from the model and lays the text
 * out centered with StaticLayout. It then reuses or replaces the bitmap and refreshes scale and
 * the corner points. The constructor runs it once without moving the layer.
 */
package app.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.selronix.baptismcards.viewmodel.TextViewModel;

import app.ui.FontManager;

import util.DensityUtils;

/**
 * Layer that represents a text element
 */
public final class TextLayer extends Layer {

    public Bitmap textBitmap;

    public final TextViewModel textModel;
    public final FontManager fontProvider;
    public final TextPaint textPaint;
    public final TextViewModel layoutModel;

    public TextLayer(TextViewModel textViewModel, int containerWidth, int containerHeight, FontManager fontProvider) {
        super(textViewModel, containerWidth, containerHeight);

        this.textModel = textViewModel;
        this.fontProvider = fontProvider;

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        this.layoutModel = textModel;

        renderText(false);
    }

    @Override
    public final void drawContent(Canvas canvas, Paint parentPaint) {
        if (textBitmap != null) {
            canvas.drawBitmap(textBitmap, matrix, parentPaint);
        }
    }

    @Override
    public final int getContentHeight() {
        // With no bitmap yet the size is 0, so getCenter falls back to the base position.
        return textBitmap != null ? textBitmap.getHeight() : 0;
    }

    @Override
    public final int getContentWidth() {
        return textBitmap != null ? textBitmap.getWidth() : 0;
    }

    @Override
    public final void recycle() {
        if (textBitmap != null) {
            if (!textBitmap.isRecycled()) {
                textBitmap.recycle();
            }
        }
    }

    /**
     * Renders the text of the layout model into the layer bitmap.
     *
     * @param adjustPosition if true, the layer is moved back to the center it had before rendering.
     */
    public final void renderText(boolean adjustPosition) {

        float containerWidth = width;
        float containerHeight = height;

        // The center is taken before the bitmap changes, because getCenter depends on the content
        // size; moveTo later restores it when asked.
        PointF center = this.getCenter();

        Bitmap bitmap = textBitmap;
        int layerWidth = width;
        float textSize = containerWidth;

        TextPaint textPaint = this.textPaint;

        textPaint.setStyle(Paint.Style.FILL);
        TextViewModel layoutModel = this.layoutModel;

        // Text size is a fraction of the container width, so a model size of 0.05 on a 1000-pixel
        // container gives 50-pixel text.
        textPaint.setTextSize((layoutModel.getSize() * textSize));
        textPaint.setColor(layoutModel.getColor());

        textPaint.setTypeface(fontProvider.getTypeface(layoutModel.getTypeface()));

        // The stroke look is a black shadow with a 3 dp blur radius, offset by 2 dp in both
        // directions.
        if (layoutModel.isStroke()) {

            float strokeSize = 3f;
            float offsetRange = 2f;
            strokeSize = DensityUtils.dpToPx(strokeSize);
            offsetRange = DensityUtils.dpToPx(offsetRange);

            textPaint.setShadowLayer((strokeSize), offsetRange, offsetRange, Color.BLACK);
        } else {
            textPaint.clearShadowLayer();
        }

        boolean isBold = layoutModel.isBold();
        boolean isCursive = layoutModel.isCursive();

        if (isBold && isCursive) {
            textPaint.setFakeBoldText(true);
            // The negative skew leans the glyphs right to imitate italics, and fake bold stands in
            // for a bold typeface.
            textPaint.setTextSkewX(-0.25f);
        } else if (isBold) {
            textPaint.setTextSkewX(0.0f);
            textPaint.setFakeBoldText(true);
        } else if (isCursive) {
            textPaint.setTextSkewX(-0.25f);
            textPaint.setFakeBoldText(false);
        } else {
            textPaint.setTextSkewX(0.0f);
            textPaint.setFakeBoldText(false);
        }

        Layout layout;
        // Both branches build the same layout: centered, wrapped to the container width, with 2
        // pixels of extra spacing, a multiplier of 1 and font padding included. The builder takes
        // the two spacing values in the opposite order to the constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            String text = layoutModel.getText();
            StaticLayout.Builder builder =
                    StaticLayout.Builder.obtain(
                            text,
                            0,
                            text.length(),
                            textPaint,
                            layerWidth)
                            .setAlignment(Layout.Alignment.ALIGN_CENTER)
                            .setLineSpacing(2f, 1.0f)
                            .setIncludePad(true);

            layout = builder.build();
        } else {
            layout =
                    new StaticLayout(
                            layoutModel.getText(),
                            textPaint,
                            layerWidth,
                            Layout.Alignment.ALIGN_CENTER,
                            1.0f,
                            2f,
                            true);
        }

        int textHeight = layout.getHeight();
        // The bitmap is at least 4% of the container height. A 30-pixel layout in a 1000-pixel
        // container gets a 40-pixel bitmap, and the text is shifted down 5 pixels to sit centered.
        int desiredHeight = (int) ((Math.max(0.04f, (1f * textHeight / containerHeight)) * containerHeight));

        // A bitmap of the right size is cleared and reused; otherwise the old one is recycled and
        // replaced.
        if (bitmap != null && bitmap.getWidth() == layerWidth && bitmap.getHeight() == desiredHeight) {
            bitmap.eraseColor(Color.TRANSPARENT);
        } else {
            if (bitmap != null) {
                bitmap.recycle();
            }
            bitmap = Bitmap.createBitmap(layerWidth, desiredHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        canvas.save();

        if (textHeight < desiredHeight) {
            float translateY = (desiredHeight - textHeight) / 2f;
            canvas.translate(0, translateY);
        }

        layout.draw(canvas);
        canvas.restore();

        // When a new bitmap was made, the old one was already recycled above, so the isRecycled
        // check prevents a second call.
        if (textBitmap != null && !(textBitmap.equals(bitmap))) {
            if (!textBitmap.isRecycled()) {
                textBitmap.recycle();
            }
        }
        textBitmap = bitmap;

        float textWidth = textBitmap.getWidth();
        float textHeightF = textBitmap.getHeight();

        // The bitmap width equals the container width, so this ratio is 1.
        scale = (1f * containerWidth / textWidth);

        points[0] = 0f;
        points[1] = 0f;

        points[2] = textWidth;
        points[3] = 0f;

        points[4] = textWidth;
        points[5] = textHeightF;

        points[6] = 0f;
        points[7] = textHeightF;

        points[8] = 0f;
        points[8] = 0f;

        if (adjustPosition) {
            moveTo(center);
        }
    }
}
