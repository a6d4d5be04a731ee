/*
 * Draws a frame bitmap unscaled at the canvas origin, ignoring the position, rotation and scale
 * that the layer matrix would apply.
 */
package app.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.selronix.baptismcards.viewmodel.FrameViewModel;

/**
 * Simple implementation of a layer that displays a frame bitmap
 */
public final class FrameLayer extends BitmapLayer {

    public FrameLayer(FrameViewModel frameViewModel, Bitmap frame, int containerWidth, int containerHeight) {
        super(frameViewModel, frame, containerWidth, containerHeight);
    }

    @Override
    public final void drawContent(Canvas canvas, Paint parentPaint) {
        Bitmap frame = bitmap;
        int intWidth = frame.getWidth();
        int intHeight = frame.getHeight();
        // A null source rect selects the whole bitmap, and a destination of the same size draws it
        // pixel for pixel.
        Rect destRect = new Rect(0, 0, intWidth, intHeight);

        canvas.drawBitmap(frame, null, destRect, parentPaint);
    }

}
