/*
 * Renames members of Layer, BaseViewModel and the editor binding, where each getter or function
 * only reads the existing member and the corners are numbered clockwise from the top-left.
 */
package entity

import android.graphics.PointF
import app.layer.Layer
import com.selronix.baptismcards.viewmodel.BaseViewModel
import com.selronix.baptismcards.databinding.FragmentEditorBinding

/** The names the edit-bar placement (app.dispatch.DispatchRunnable kind 13) gives a layer and its parts. */
typealias AnchorEntity = Layer

val AnchorEntity.sourcePoints: FloatArray get() = points
val AnchorEntity.firstCorner: PointF get() = cornerTopLeft
val AnchorEntity.secondCorner: PointF get() = cornerTopRight
val AnchorEntity.thirdCorner: PointF get() = cornerBottomRight
val AnchorEntity.fourthCorner: PointF get() = cornerBottomLeft
val AnchorEntity.layer: BaseViewModel get() = viewModel

/**
 * anchorPoint reads topLeftPoint, not cornerTopLeft.
 */
fun AnchorEntity.anchorPoint(): PointF = topLeftPoint

fun BaseViewModel.currentRotation(): Float = rotationInDegrees

val FragmentEditorBinding.editorLayout get() = editorFragmentLayout
