/*
 * Base for editable canvas items: each layer turns its view model's position, rotation, scale and
 * flip into a Matrix and draws its content through it. Subclasses set scale and the points array
 * and report their content size in pixels. draw rebuilds the matrix, lets the subclass draw, and
 * can stroke an outline through the mapped corner points. View model coordinates are fractions of
 * the container size, turned into pixels with width and height.
 */
package app.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.selronix.baptismcards.viewmodel.BaseViewModel;

/**
 * A layer can be moved, scaled and rotated and is used as basis for texts and images that can be
 * edited on the canvas.
 */
public abstract class Layer {

    public final Matrix matrix;
    public final float[] mappedPoints, points;
    public Paint paint;

    /***************************************
     *
     * Members
     *
     ***************************************/

    public final PointF cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft;
    public boolean showOutline;
    public final int width, height;
    public final BaseViewModel viewModel;
    /**
     * Fit factor from content pixels to container pixels, set by subclasses; the view model's own
     * scale is applied on top of it.
     */
    public float scale;

    /***************************************
     *
     * Constructors
     *
     ***************************************/

    public Layer(BaseViewModel baseViewModel, int containerWidth, int containerHeight) {
        this.viewModel = baseViewModel;
        this.width = containerWidth;
        this.height = containerHeight;

        matrix = new Matrix();
        mappedPoints = new float[10];
        points = new float[10];

        paint = new Paint();

        cornerTopLeft = new PointF();
        cornerTopRight = new PointF();
        cornerBottomRight = new PointF();
        cornerBottomLeft = new PointF();
    }

    public abstract int getContentWidth();

    public abstract int getContentHeight();

    public abstract void drawContent(Canvas canvas, Paint paint);

    public abstract void recycle();
    /***************************************
     *
     * Public Methods
     *
     ***************************************/

    /**
     * @return the topLeft corner as PointF
     */
    public final PointF getTopLeftPoint() {
        // mappedPoints is filled only by draw while showOutline is set, so before that this
        // returns (0, 0).
        return new PointF(mappedPoints[0], mappedPoints[1]);
    }

    @Override
    public final void finalize() {
        // Frees the content when the layer is collected, so recycle has to accept being called a
        // second time.
        recycle();
    }

    /**
     * @return the calculated center of the layer relative to the container it is placed in.
     */
    public final PointF getCenter() {
        float baseX = viewModel.getX() * width;
        float baseY = viewModel.getY() * height;

        // The view model scale is left out because updateMatrix applies it around this very
        // center.
        float width = scale * getContentWidth();
        float height = scale * getContentHeight();
        return new PointF(baseX + (width * 0.5f), baseY + (height * 0.5f));
    }

    /**
     * Moves the Layer to the given point
     *
     * @param targetPoint the target point at which the layer should be moved.
     */
    public final void moveTo(PointF targetPoint) {

        PointF currentPoint = getCenter();
        // Pixel offsets become container fractions for moveBy; with width 1000, center x 150 and
        // target x 400 the result is 0.25.
        float distanceX = (targetPoint.x - currentPoint.x) * 1f / width;
        float distanceY = (targetPoint.y - currentPoint.y) * 1f / height;

        viewModel.moveBy(distanceX, distanceY);
    }

    public final void draw(Canvas canvas, Paint parentPaint) {
        updateMatrix();

        canvas.save();
        drawContent(canvas, parentPaint);

        if (showOutline) {
            // The outline takes the parent's alpha only for this stroke and then gets its own
            // back, so it fades along with the content.
            int alphaBackup = paint.getAlpha();
            if (parentPaint != null) {
                paint.setAlpha(parentPaint.getAlpha());
            }
            matrix.mapPoints(mappedPoints, points);
            Path outline = new Path();
            outline.moveTo(mappedPoints[0], mappedPoints[1]);
            outline.lineTo(mappedPoints[2], mappedPoints[3]);
            outline.lineTo(mappedPoints[4], mappedPoints[5]);
            outline.lineTo(mappedPoints[6], mappedPoints[7]);
            outline.lineTo(mappedPoints[8], mappedPoints[9]);
            canvas.drawPath(outline, paint);
            paint.setAlpha(alphaBackup);
        }

        canvas.restore();
    }

    public final void updateMatrix() {
        matrix.reset();
        float baseX = viewModel.getX() * width;
        float baseY = viewModel.getY() * height;
        float width = scale * this.getContentWidth();
        float height = scale * this.getContentHeight();
        float rotation = viewModel.getRotationInDegrees();
        float scaleX = viewModel.getScale();
        float scaleY = viewModel.getScale();

        float centerX = baseX + (width * 0.5f);
        float centerY = baseY + (height * 0.5f);

        // Mirroring after rotating by the negated angle equals mirroring the content first and
        // then rotating by the model's angle.
        if (viewModel.isFlipped()) {
            scaleX *= -1f;
            rotation *= -1f;
        }

        // Because these are pre-concatenated, points meet the steps in reverse order: fit scale,
        // then the move to the base position, then rotation and scale about the center. For
        // content 200 wide, scale 0.5, x 0.1 and width 1000, baseX is 100 and centerX is 150.
        matrix.preScale(scaleX, scaleY, centerX, centerY);
        matrix.preRotate(rotation, centerX, centerY);
        matrix.preTranslate(baseX, baseY);
        matrix.preScale(scale, scale);
    }
}
