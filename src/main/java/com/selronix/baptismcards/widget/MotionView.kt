/*
 * Holds an ordered stack of layers, paints it bottom to top, and lets the user select and reorder
 * those layers. The list order is the paint order, and after each change updateEntityIndices
 * copies every layer's index into its view model. When a FrameLayer is present and background mode
 * is off, photos stay below the frame while other layers sit above it. Each selection change
 * toggles outlines, repaints the selected layer with a faint highlight, and tells the editor
 * fragment, reached through motionViewCallback, which toolbar to show.
 */
package com.selronix.baptismcards.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selronix.baptismcards.R
import com.selronix.baptismcards.viewmodel.PhotoViewModel
import com.selronix.baptismcards.viewmodel.StickerViewModel
import com.selronix.baptismcards.viewmodel.TextViewModel
import callback.DragListener
import callback.GestureListener
import callback.MotionViewCallback
import callback.MotionViewTouchListener
import callback.TapListener
import detector.TapGestureDetector
import gesture.DragGestureDetector
import gesture.FlingGestureDetector
import app.handlers.EditorCallback
import app.layer.BitmapLayer
import app.layer.FrameLayer
import app.layer.Layer
import app.layer.TextLayer
import app.ui.ZoomGestureListener
import util.DensityUtils

class MotionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Paint order: index 0 is drawn first, so it is the bottom-most layer, and the last element is
     * drawn on top.
     */
    val entities: MutableList<Layer> = ArrayList()

    /**
     * Must be set before any selection change. setSelectedEntity casts it to EditorCallback, so
     * any other callback type throws.
     */
    lateinit var motionViewCallback: MotionViewCallback
    val scaleGestureDetector: ScaleGestureDetector
    val dragDetector: DragGestureDetector
    val gestureDetector: FlingGestureDetector
    val tapDetector: TapGestureDetector

    // Index of the frame layer, or 0 when no frame has been added
    private val framePosition: Int
        get() {
            for (indexedEntity in entities.withIndex()) {
                val position = indexedEntity.index
                val item = indexedEntity.value

                // Only the first FrameLayer found counts as the frame.
                if (item is FrameLayer) {
                    return position
                }
            }
            return INITIAL_INDEX
        }

    var frameWidth = 0
        private set
    var frameHeight = 0
        private set

    /**
     * The frame is appended, so it goes above every existing layer. Later images are then inserted
     * beneath it through framePosition.
     */
    fun addFrame(frame: FrameLayer) {
        entities.add(frame)
        val frameBitmap = frame.bitmap
        frameWidth = frameBitmap.width
        frameHeight = frameBitmap.height

        // These constraints take effect only when the parent is a ConstraintLayout. Assigning
        // layoutParams resizes this view to the frame bitmap and places it between the two bars.
        val layoutParams = ConstraintLayout.LayoutParams(frameBitmap.width, frameBitmap.height)
        layoutParams.topToBottom = R.id.bar_top_buttons
        layoutParams.leftToLeft = R.id.editor_fragment_layout
        layoutParams.rightToRight = R.id.editor_fragment_layout
        layoutParams.bottomToTop = R.id.bar_new_element
        this.layoutParams = layoutParams
        updateEntityIndices()
    }

    fun addImage(entity: BitmapLayer?) {
        if (entity != null) {
            applyStrokePaint(entity)
            if (backgroundMode) {
                entities.add(entity)
            } else {
                // Inserting at the frame's index puts the image directly under the frame and
                // pushes the frame up one slot. With no frame the image goes to index 0, the
                // bottom.
                entities.add(framePosition, entity)
            }
            updateEntityIndices()
        }
    }

    /**
     * Always appends, so the image lands above any frame, whatever the mode.
     */
    fun appendImage(entity: BitmapLayer) {
        applyStrokePaint(entity)
        entities.add(entity)
        updateEntityIndices()
    }

    fun addText(entity: TextLayer) {
        applyStrokePaint(entity)
        entities.add(entity)
        updateEntityIndices()
    }

    private var selected: Layer? = null
    /**
     * Gives the property setter its own JVM name, so it does not clash with the explicit
     * setSelectedEntity function.
     */
    @set:JvmName("selectEntity")
    var selectedEntity: Layer?
        get() = selected
        set(entity) = setSelectedEntity(entity)
    var lastSelectedEntity: Layer? = null
        private set

    fun setSelectedEntity(entity: Layer?) {
        // The outgoing selection is kept in lastSelectedEntity, so a later deselect knows which
        // toolbar to hide.
        if (selected != null) {
            selected!!.showOutline = false
            lastSelectedEntity = selected
        }
        if (entity != null) {
            entity.showOutline = true
        }
        selected = entity
        invalidate()
        if (selected != null) {
            // Dispatch depends on the view model type. A view model of any other type leaves the
            // toolbars as they are.
            when (selected!!.viewModel) {
                is PhotoViewModel -> {
                    (motionViewCallback as EditorCallback).fragment.handleEntityChanged(selected as BitmapLayer)
                }
                is StickerViewModel -> {
                    (motionViewCallback as EditorCallback).fragment.handleEntityChanged(selected as BitmapLayer)
                }
                is TextViewModel -> {
                    // For text, the new-element bar is swapped for the text editor bar before the
                    // fragment is told about the change.
                    val a = (motionViewCallback as EditorCallback).fragment
                    a.animateBarTransition(a.binding!!.barNewElement, a.binding!!.barTextEditor)
                    (motionViewCallback as EditorCallback).fragment.handleEntityChanged(selected as TextLayer)
                }
            }
        } else {
            // Deselect path: the type of the layer that was just unselected decides how the
            // toolbars are reset.
            when (lastSelectedEntity?.viewModel) {
                is PhotoViewModel -> {
                    lastSelectedEntity as BitmapLayer
                    (motionViewCallback as EditorCallback).fragment.hideEditElementBar()
                }
                is StickerViewModel -> {
                    lastSelectedEntity as BitmapLayer
                    (motionViewCallback as EditorCallback).fragment.hideEditElementBar()
                }
                is TextViewModel -> {
                    lastSelectedEntity as TextLayer
                    val a = (motionViewCallback as EditorCallback).fragment
                    a.showTextEditorBar()
                    a.binding!!.barEditElementEditor.visibility = GONE
                }
            }
            // Cleared so that a second deselect in a row matches no branch.
            lastSelectedEntity = null
        }
    }

    private val selectedLayerPaint: Paint by lazy {
        val highlightPaint = Paint()
        // Alpha 38 out of 255 is about 15% opacity.
        highlightPaint.alpha = 38
        highlightPaint.isAntiAlias = true
        highlightPaint
    }

    init {
        val motionViewTouchListener = MotionViewTouchListener(0, this@MotionView)
        // ViewGroups skip onDraw by default, and onDraw here paints every layer.
        setWillNotDraw(false)
        scaleGestureDetector = ScaleGestureDetector(context, ZoomGestureListener(this@MotionView, 1))
        dragDetector = DragGestureDetector(context, DragListener(this@MotionView))
        gestureDetector = FlingGestureDetector(context, GestureListener(this@MotionView))
        tapDetector = TapGestureDetector(context, TapListener(this@MotionView), 0)
        setOnTouchListener(motionViewTouchListener)
        invalidate()
    }

    private var backgroundMode: Boolean = false

    fun setBackground(backgroundMode: Boolean) {
        this.backgroundMode = backgroundMode
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Moves the layer to the midpoint of its own size and restores its initial scale. For
         * example, a 200×100 layer is moved to (100, 50).
         */
        fun centerEntity(entity: Layer) {
            entity.moveTo(PointF(.5f * entity.width, .5f * entity.height))
            entity.viewModel.scale = entity.viewModel.initialScale
        }
    }

    /**
     * Runs after children are drawn, so the highlight is painted over everything, including the
     * layer's normal copy.
     */
    public override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (selected != null) {
            selected!!.draw(canvas, selectedLayerPaint)
        }
    }

    /**
     * Gives a layer a dashed stroke: 10dp dashes with 6dp gaps, with the width and colour taken
     * from resources.
     */
    fun applyStrokePaint(entity: Layer) {
        val strokeSize = this.resources.getDimensionPixelSize(R.dimen.stroke_size)

        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeSize.toFloat()
        paint.isAntiAlias = true
        paint.color = ContextCompat.getColor(context, R.color.stroke_color)
        val dashLength = DensityUtils.dpToPx(10f)
        val gapLength = DensityUtils.dpToPx(6f)
        paint.pathEffect = DashPathEffect(floatArrayOf(dashLength, gapLength, dashLength, gapLength), 0f)

        entity.paint = paint
    }

    fun sendBackward(entity: Layer?) {
        if (entity != null) {
            if (backgroundMode) {
                if (entities.remove(entity)) {
                    // Index 1 keeps whatever sits at index 0 at the bottom. This requires at least
                    // one other layer to remain after the removal.
                    entities.add(1, entity)
                    updateEntityIndices()
                    invalidate()
                }
            } else {
                if (entities.remove(entity)) {
                    // Photos drop to the very bottom. Other layers go just above the frame.
                    // framePosition is read after the removal, so it reflects the shortened list.
                    when (entity.viewModel) {
                        is PhotoViewModel -> entities.add(INITIAL_INDEX, entity)
                        else -> entities.add(framePosition + 1, entity)
                    }
                }
                updateEntityIndices()
                invalidate()
            }
        }
    }

    fun bringForward(entity: Layer?) {
        if (entity != null) {
            if (backgroundMode) {
                // A layer that is already on top is left alone and causes no redraw.
                if (entities[entities.size - 1] != entity) {
                    if (entities.remove(entity)) {
                        entities.add(entity)
                    }
                    updateEntityIndices()
                    invalidate()
                }
            } else {
                val photo = entity.viewModel is PhotoViewModel
                // Photos stay below the frame; everything else goes to the top
                if (!(photo && framePosition == INITIAL_INDEX) && (if (photo) entities[framePosition - 1] == entity else entities[entities.size - 1] == entity)) return
                if (entities.remove(entity)) {
                    if (photo) {
                        // After the removal, framePosition has shifted down by one, so inserting
                        // there places the photo directly beneath the frame. For example, [photoA,
                        // photoB, frame] with photoA gives [photoB, photoA, frame].
                        entities.add(framePosition, entity)
                    } else {
                        entities.add(entity)
                    }
                }
                updateEntityIndices()
                invalidate()
            }
        }
    }

    fun updateEntityIndices() {
        // indexOf scans the whole list for every item. A layer present twice gets the index of its
        // first occurrence.
        entities.withIndex().forEach { (_, item) -> item.viewModel.position = entities.indexOf(item) }
    }

    public override fun onDraw(canvas: Canvas) {
        val paint = Paint()
        paint.isAntiAlias = true
        // Iterating in list order makes later layers overpaint earlier ones.
        for (i in 0..entities.size - 1) {
            entities[i].draw(canvas, paint)
        }
        super.onDraw(canvas)
    }
}
