/*
 * Wraps one bitmap as a layer: the constructor fits it into the container and records its corners,
 * and drawing goes through the matrix that Layer.draw prepares.
 */
package app.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.selronix.baptismcards.viewmodel.BaseViewModel;

/**
 * Layer that displays the contents of a bitmap.
 */
public class BitmapLayer extends Layer {

    public final Bitmap bitmap;

    public BitmapLayer(BaseViewModel imageViewModel, Bitmap bitmap, int containerWidth, int containerHeight) {
        super(imageViewModel, containerWidth, containerHeight);
        this.bitmap = bitmap;

        float imgWidth = bitmap.getWidth();
        float imgHeight = bitmap.getHeight();

        float scaleWidth = (1f * containerWidth / imgWidth);
        float scaleHeight = (1f * containerHeight / imgHeight);

        // The smaller ratio fits the whole bitmap in the container with its aspect ratio kept; a
        // 2000x500 bitmap in a 1000x500 container gives min(0.5, 1.0) = 0.5, so it fills 1000x250.
        scale = Math.min(scaleWidth, scaleHeight);

        // Corners in bitmap pixels, clockwise from top-left, which Layer.draw maps through the
        // matrix to trace the outline.
        points[0] = 0f;
        points[1] = 0f;

        points[2] = imgWidth;
        points[3] = 0f;

        points[4] = imgWidth;
        points[5] = imgHeight;

        points[6] = 0f;
        points[7] = imgHeight;

        points[8] = 0f;
        points[8] = 0f;
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint) {
        Matrix matrix = this.matrix;
        // updateMatrix rebuilds this matrix just before Layer.draw calls drawContent.
        canvas.drawBitmap(this.bitmap, matrix, paint);
    }

    @Override
    public final int getContentHeight() {
        return bitmap.getHeight();
    }

    @Override
    public final int getContentWidth() {
        return bitmap.getWidth();
    }

    @Override
    public final void recycle() {
        // Skips an already recycled bitmap, so a second call, such as from finalize, does not
        // recycle it twice.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
