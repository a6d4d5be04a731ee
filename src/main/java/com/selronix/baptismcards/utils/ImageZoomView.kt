/*
 * Image view that draws its picture through one Matrix. onMeasure fits and centres the picture and
 * records its fitted size. Each touch goes to a ScaleGestureDetector and then drags the matrix,
 * and fixTranslation clamps the result to the view. The fitted size times currentScale is taken as
 * the picture's on-screen size, so whatever changes the matrix scale must keep currentScale in
 * step.
 */
package com.selronix.baptismcards.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import app.ui.ZoomGestureListener

/**
 * Image view that fits its picture and lets it be pinch-zoomed (ZoomGestureListener, mode 0) and
 * dragged while zoomed in.
 */
class ImageZoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var zoomMatrix: Matrix? = Matrix()
    /**
     * Set to DRAG on finger down and to NONE on finger up; a move only pans while it is DRAG.
     */
    var mode = NONE
    var currentScale = 1f
    var minScale = 1f
    var maxScale = 4f
    var viewWidth = 0f
    var viewHeight = 0f
    /**
     * Size of the picture after the fit in onMeasure, before any zoom.
     */
    var origWidth = 0f
    var origHeight = 0f
    private val last = PointF()
    private val scaleDetector = ScaleGestureDetector(context, ZoomGestureListener(this, 0))

    init {
        scaleType = ScaleType.MATRIX
        imageMatrix = zoomMatrix
        setOnTouchListener { _, event -> onZoomTouch(event) }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onZoomTouch(event: MotionEvent): Boolean {
        // The scale detector sees every event first, then the same event drives dragging.
        scaleDetector.onTouchEvent(event)
        val current = PointF(event.x, event.y)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                last.set(current)
                mode = DRAG
            }
            MotionEvent.ACTION_MOVE -> if (mode == DRAG) {
                val dx = dragDelta(current.x - last.x, viewWidth, origWidth * currentScale)
                val dy = dragDelta(current.y - last.y, viewHeight, origHeight * currentScale)
                zoomMatrix!!.postTranslate(dx, dy)
                fixTranslation()
                last.set(current)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> mode = NONE
        }
        imageMatrix = zoomMatrix
        invalidate()
        // Returning true consumes every touch, so the following move and up events keep arriving.
        return true
    }

    /** Keeps the picture from being moved past its edges. */
    fun fixTranslation() {
        val values = FloatArray(9)
        zoomMatrix!!.getValues(values)
        val fixX = fixTrans(values[Matrix.MTRANS_X], viewWidth, origWidth * currentScale)
        val fixY = fixTrans(values[Matrix.MTRANS_Y], viewHeight, origHeight * currentScale)
        if (fixX != 0f || fixY != 0f) zoomMatrix!!.postTranslate(fixX, fixY)
        imageMatrix = zoomMatrix
    }

    /**
     * Returns the shift that brings trans back into range. E.g. with view 1000 and content 1500,
     * the allowed range is -500..0, so trans 100 gives -100 and trans -600 gives 100. Content of
     * 800 allows 0..200.
     */
    private fun fixTrans(trans: Float, viewSize: Float, contentSize: Float): Float {
        val (minTrans, maxTrans) =
            if (contentSize <= viewSize) 0f to viewSize - contentSize else viewSize - contentSize to 0f
        return when {
            trans < minTrans -> minTrans - trans
            trans > maxTrans -> maxTrans - trans
            else -> 0f
        }
    }

    /**
     * An axis along which the content fits within the view cannot be dragged.
     */
    private fun dragDelta(delta: Float, viewSize: Float, contentSize: Float) =
        if (contentSize <= viewSize) 0f else delta

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Taken from the measure specs, so these are the sizes the parent offered.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        viewHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        val picture = drawable
        // Fit and centre the picture while it is not zoomed
        if (currentScale == 1f && picture != null && picture.intrinsicWidth > 0 && picture.intrinsicHeight > 0) {
            // E.g. a 2000x1000 picture in a 1080x1920 view: scale 0.54 gives 1080x540, moved down
            // 690 to centre it.
            val scale = minOf(viewWidth / picture.intrinsicWidth, viewHeight / picture.intrinsicHeight)
            origWidth = scale * picture.intrinsicWidth
            origHeight = scale * picture.intrinsicHeight
            zoomMatrix!!.setScale(scale, scale)
            zoomMatrix!!.postTranslate((viewWidth - origWidth) / 2f, (viewHeight - origHeight) / 2f)
            imageMatrix = zoomMatrix
        }
    }

    companion object {
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2
    }
}
