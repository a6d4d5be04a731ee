/*
 * Handles pinch gestures for one of two views chosen by mode. Mode 0 zooms an ImageZoomView's
 * matrix within its minimum and maximum scale, and any other mode scales the MotionView's selected
 * layer. The target passed to the constructor must have the type its mode casts to, or onScale
 * throws ClassCastException.
 */
package app.ui;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.selronix.baptismcards.utils.ImageZoomView;
import com.selronix.baptismcards.widget.MotionView;

import app.layer.Layer;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final int mode;
    public final View target;

    public ZoomGestureListener(View view, int mode) {
        this.mode = mode;
        this.target = view;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
                float scaleFactor = scaleGestureDetector.getScaleFactor();
                ImageZoomView imageZoomView = (ImageZoomView) this.target;
                // The scale before this event is kept so a clamped result can be turned back into
                // the factor actually applied.
                float previousScale = imageZoomView.getCurrentScale();
                imageZoomView.setCurrentScale(imageZoomView.getCurrentScale() * scaleFactor);
                // Keep the total scale within bounds and reduce the factor to what is still allowed
                if (imageZoomView.getCurrentScale() > imageZoomView.getMaxScale()) {
                    imageZoomView.setCurrentScale(imageZoomView.getMaxScale());
                    // With previous scale 2.5, max 3 and factor 1.5, the scale 3.75 is clamped to
                    // 3 and the factor becomes 3 / 2.5 = 1.2, so the matrix grows only up to the
                    // limit.
                    scaleFactor = imageZoomView.getMaxScale() / previousScale;
                } else if (imageZoomView.getCurrentScale() < imageZoomView.getMinScale()) {
                    imageZoomView.setCurrentScale(imageZoomView.getMinScale());
                    scaleFactor = imageZoomView.getMinScale() / previousScale;
                }
                float origWidth = imageZoomView.getOrigWidth();
                Matrix matrix;
                // Either dimension fitting is enough: an image 400 wide at scale 2 is 800, so in a
                // view 1080 wide the centre is used whatever the height.
                if (imageZoomView.getCurrentScale() * origWidth <= imageZoomView.getViewWidth()
                        || imageZoomView.getCurrentScale() * imageZoomView.getOrigHeight() <= imageZoomView.getViewHeight()) {
                    // Content does not fill the view: scale around the view's center
                    matrix = imageZoomView.getZoomMatrix();
                    Intrinsics.checkNotNull(matrix);
                    matrix.postScale(scaleFactor, scaleFactor, imageZoomView.getViewWidth() / 2.0f,
                            imageZoomView.getViewHeight() / 2.0f);
                } else {
                    matrix = imageZoomView.getZoomMatrix();
                    Intrinsics.checkNotNull(matrix);
                    // Pivoting on the gesture focus keeps the point between the fingers in place
                    // while zooming.
                    matrix.postScale(scaleFactor, scaleFactor, scaleGestureDetector.getFocusX(),
                            scaleGestureDetector.getFocusY());
                }
                // Runs after the scale on either branch, so it sees the updated matrix.
                imageZoomView.fixTranslation();
                // Returning true makes the detector measure the next factor from this event's span
                // rather than from the gesture start.
                return true;
            }
            default: {
                Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
                MotionView motionView = (MotionView) this.target;
                Layer selectedEntity = motionView.getSelectedEntity();
                // Without a selected layer the pinch is still consumed, but nothing changes or
                // redraws.
                if (selectedEntity != null) {
                    // scaleBy receives the change rather than the ratio: a factor of 1.05 passes
                    // 0.05, and an unchanged pinch passes 0.
                    float scaleDelta = scaleGestureDetector.getScaleFactor() - 1.0f;
                    selectedEntity.viewModel.scaleBy(scaleDelta);
                    motionView.invalidate();
                }
                return true;
            }
        }
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
                ((ImageZoomView) this.target).setMode(2);
                return true;
            default:
                // The base listener returns true, so the gesture also proceeds for MotionView.
                return super.onScaleBegin(scaleGestureDetector);
        }
    }
}
