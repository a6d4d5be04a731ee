/*
 * Robolectric tests that start MainActivity, move its navigation host to EditorFragment and check
 * the layers its MotionView holds. Each test builds a new activity through openEditor, or first
 * writes a saved project to disk by hand. It then acts through synthetic MotionEvents, dialog
 * views and popup views, and asserts on the layers' models, paints and rendered bitmaps. Layout,
 * navigation and layer loading are posted to the main looper, so settle() follows every action.
 * The getters host, editor, motionView and texts look everything up again on each read, so they
 * follow the current controller even after it is replaced.
 */
package com.selronix.baptismcards.editor

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.graphics.get
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.layer.FrameLayer
import app.layer.TextLayer
import com.selronix.baptismcards.R
import com.selronix.baptismcards.fragment.EditorFragment
import com.selronix.baptismcards.ui.MainActivity
import com.selronix.baptismcards.viewmodel.FrameViewModel
import com.selronix.baptismcards.viewmodel.TextViewModel
import com.selronix.baptismcards.widget.MotionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.math.cos
import kotlin.math.sin

/**
 * Native graphics mode makes bitmaps really drawn, which inkOf and the pixel reads rely on. The
 * qualifiers fix the screen at 360x640 dp at xhdpi (2x density), so the view is about 720 px wide
 * and the fixed pixel offsets in the gestures stay inside it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EditorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Set by openEditor and replaced in the reload test; every getter below throws if it is read
     * before that.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val host get() = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * Takes the last child fragment of the host, so the cast fails if any other fragment was added
     * after the editor.
     */
    private val editor get() = host.childFragmentManager.fragments.last() as EditorFragment
    private val motionView get() = controller.get().findViewById<MotionView>(R.id.motion_view)
    /**
     * Text layers in the order of motionView.entities, skipping the frame and any other layer
     * types.
     */
    private val texts get() = motionView.entities.filterIsInstance<TextLayer>()

    /**
     * Ten rounds of idling the main looper, each followed by a 20 ms sleep, about 200 ms in all,
     * so work handed back from other threads has time to land and run.
     */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** Starts the app on Home and opens the editor as the design picker, the gallery or Home's recovery do. */
    private fun openEditor(args: Bundle) {
        // setup() drives the activity through create, start, resume and making it visible; Home is
        // the start destination.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // The args Bundle is handed to the navigation action, so the editor reads coming_from and
        // the model or project name from its arguments.
        host.navController.navigate(R.id.action_homeFragment_to_editorFragment, args)
        settle()
    }

    /**
     * coming_from 1 with a FrameViewModel is how a design opens; the tests expect the frame as
     * layer 0 followed by the design's texts.
     */
    private fun openDesign() = openEditor(bundleOf("coming_from" to 1,
        "template_view_model" to FrameViewModel(R.drawable.crossboard_01, false, false, "crossboard_01.json")))

    /**
     * Shared across send calls: set on ACTION_DOWN and reused by every later event, so all events
     * of a gesture report one down time.
     */
    private var downTime = 0L
    private fun send(action: Int, points: List<PointF>) {
        // Pointer ids equal the indices, so the first finger keeps id 0 and the second id 1 for
        // the whole gesture.
        val properties = Array(points.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].x; y = points[it].y; pressure = 1f; size = 1f } }
        val now = SystemClock.uptimeMillis()
        if (action == MotionEvent.ACTION_DOWN) downTime = now
        // The trailing arguments are meta state 0, button state 0, x/y precision 1, device 0, edge
        // flags 0, source 0 and flags 0. The event goes through dispatchTouchEvent, so the view's
        // own touch handling sees it as it would a framework event.
        motionView.dispatchTouchEvent(MotionEvent.obtain(downTime, now, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    /** One or two fingers go down at [from], move to [to] in ten steps and lift. */
    private fun gesture(from: List<PointF>, to: List<PointF> = from) {
        // Pointer index 1 shifted into the action's index bits (shift 8 gives 0x100). OR-ed with
        // ACTION_POINTER_DOWN it marks the second finger going down.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        send(MotionEvent.ACTION_DOWN, from.take(1))
        if (from.size == 2) send(MotionEvent.ACTION_POINTER_DOWN or second, from)
        // Linear interpolation for every finger at once. For example, x going from 100 to 200
        // gives 110 at step 1 and 150 at step 5; step 10 lands exactly on the target.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, from.indices.map {
            PointF(from[it].x + (to[it].x - from[it].x) * step / 10, from[it].y + (to[it].y - from[it].y) * step / 10)
        })
        // The second finger lifts first, with both points still listed; then ACTION_UP carries
        // only the first finger.
        if (to.size == 2) send(MotionEvent.ACTION_POINTER_UP or second, to)
        send(MotionEvent.ACTION_UP, to.take(1))
        settle()
    }

    /**
     * With no target the finger stays on the layer's centre: down, ten moves in place and up, read
     * as a tap.
     */
    private fun tap(layer: TextLayer) = gesture(listOf(layer.center))

    /**
     * Works on the dialog shown last, which must hold edit_text and the yes button; an empty
     * string is passed unchanged to test refusal.
     */
    private fun dialogWithText(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_text).setText(text)
        dialog.findViewById<View>(R.id.button_yes_text_dialog).performClick()
        settle()
    }

    /**
     * Looks up the view in the popup window the application showed last; it throws if no popup was
     * ever shown.
     */
    private fun popupView(id: Int): View = shadowOf(app).latestPopupWindow.contentView.findViewById(id)

    /**
     * Samples every second pixel in both directions, a quarter of the bitmap. It keeps only fully
     * opaque pixels, so antialiased edges drop out and the set holds just the solid ink colours;
     * it is empty if nothing is opaque.
     */
    private fun inkOf(layer: TextLayer): Set<Int> {
        val bitmap = layer.textBitmap
        return (0 until bitmap.width step 2).flatMap { x -> (0 until bitmap.height step 2).map { y -> bitmap[x, y] } }
            .filter { Color.alpha(it) == 255 }.toSet()
    }

    @Test
    fun opensADesignWithItsFrameAndTexts() {
        openDesign()
        val layers = motionView.entities
        assertTrue(layers[0] is FrameLayer)
        assertEquals(View.VISIBLE, motionView.visibility)
        assertEquals(motionView.width, (layers[0] as FrameLayer).bitmap.width)
        assertTrue(File(editor.projectDirectory, "design").exists())
        val text = layers[1] as TextLayer
        assertEquals(app.getString(R.string.design_text_title), text.textModel.text)
        assertSame(editor.fontProvider.getTypeface(text.textModel.typeface), text.textPaint.typeface)
        assertEquals(setOf(Color.BLACK), inkOf(text))
        assertTrue(prefs.getBoolean(app.getString(R.string.preference_watchedGesturesDialog), false))
    }

    @Test
    fun opensASavedProjectAsACopy() {
        // Builds a saved project by hand: a folder, a 300x400 yellow PNG named design, and a JSON
        // named after the folder using the keys the loader reads.
        val dir = File(app.filesDir, "20240101T120000").apply { mkdirs() }
        val frame = File(dir, "design")
        frame.outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The text colour -16776961 is 0xFF0000FF, which is why the ink is later expected to be
        // Color.BLUE; x, y, scale and textSize are fractions of the view.
        File(dir, "20240101T120000.json").writeText("""{"frame":"file://${frame.path}","background":true,"size":2,"palette":[-65536],
            "textos":[{"texto":"Hello","order":1,"x":0.0,"y":0.5,"scale":0.9,"font":"Cinzel","bold":true,"color":-16776961,"textSize":0.12}]}""")
        // coming_from 2 with project_name is the gallery's way of opening a saved card.
        openEditor(bundleOf("coming_from" to 2, "project_name" to "20240101T120000"))
        // The editor works on a copy under a new name, expected to end in "e", while the frame
        // image is still copied into its folder.
        assertTrue(editor.projectName.endsWith("e"))
        assertTrue(File(editor.projectDirectory, "design").exists())
        // The frame bitmap must come from the yellow file the JSON points to.
        assertEquals(Color.YELLOW, (motionView.entities[0] as FrameLayer).bitmap[10, 10])
        val text = texts.single()
        assertEquals("Hello", text.textModel.text)
        assertSame(editor.fontProvider.getTypeface("Cinzel"), text.textPaint.typeface)
        assertTrue(text.textPaint.isFakeBoldText)
        assertEquals(setOf(Color.BLUE), inkOf(text))
    }

    @Test
    fun tapSelectsDragMovesPinchScalesTurnRotatesAndTapOnNothingDeselects() {
        openDesign()
        val text = texts.single()
        val model = text.textModel
        tap(text)
        assertSame(text, motionView.selectedEntity)
        assertTrue(text.showOutline)
        val bar = controller.get().findViewById<View>(R.id.bar_edit_element_editor)
        assertEquals(View.VISIBLE, bar.visibility)
        // The edit bar must end above the text's top edge; the bar's bottom is measured from
        // motionView's top so both sit in the same coordinates.
        assertTrue(bar.top - motionView.top + bar.height <= text.topLeftPoint.y)

        val start = text.center
        // A one-finger drag by (-100, +60) must move the centre by the same offset, within 2 px.
        gesture(listOf(start), listOf(PointF(start.x - 100f, start.y + 60f)))
        assertEquals(start.x - 100f, text.center.x, 2f)
        assertEquals(start.y + 60f, text.center.y, 2f)

        val c = text.center
        val scale = model.scale
        // The fingers start 400 px apart and spread to 700 px on the same horizontal line. Scale
        // should grow and rotation must stay exactly 0, since the line between the fingers never
        // turns.
        gesture(listOf(PointF(c.x - 200f, c.y), PointF(c.x + 200f, c.y)), listOf(PointF(c.x - 350f, c.y), PointF(c.x + 350f, c.y)))
        assertTrue(model.scale > scale)
        assertEquals(0f, model.rotationInDegrees)

        // Two points on a 200 px circle around c, at 60° and 240°: the start pair (0° and 180°)
        // turned by 60°.
        val turned = (0..1).map { i -> PointF(c.x + 200f * cos(Math.PI / 3 + i * Math.PI).toFloat(), c.y + 200f * sin(Math.PI / 3 + i * Math.PI).toFloat()) }
        gesture(listOf(PointF(c.x + 200f, c.y), PointF(c.x - 200f, c.y)), turned)
        assertTrue(model.rotationInDegrees > 10f)

        // A tap 5 px in from the left and bottom edges, where no layer is expected, must clear the
        // selection, the outline and the bar.
        gesture(listOf(PointF(5f, motionView.height - 5f)))
        assertNull(motionView.selectedEntity)
        assertFalse(text.showOutline)
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun addsATypedTextCentredAndRefusesAnEmptyOne() {
        openDesign()
        controller.get().findViewById<View>(R.id.button_new_text_editor).performClick()
        dialogWithText("")
        assertEquals(1, texts.size)

        controller.get().findViewById<View>(R.id.button_new_text_editor).performClick()
        dialogWithText("Anna")
        val added = texts.last()
        assertEquals("Anna", added.textModel.text)
        assertSame(added, motionView.selectedEntity)
        // The new text is placed at the view's centre, within 2 px, and becomes the selected
        // layer.
        assertEquals(motionView.width / 2f, added.center.x, 2f)
        assertEquals(motionView.height / 2f, added.center.y, 2f)
        // The same model instance must also be listed in the template's texts.
        assertTrue(editor.templateViewModel.texts.contains(added.textModel))

        // The edit dialog must be prefilled with the current text, and confirming it changes the
        // same model.
        controller.get().findViewById<View>(R.id.button_edit_text_editor).performClick()
        assertEquals("Anna", ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edit_text).text.toString())
        dialogWithText("Anna Maria")
        assertEquals("Anna Maria", added.textModel.text)
    }

    @Test
    fun styleColourAndFontComeFromTheTextBar() {
        openDesign()
        val text = texts.single()
        tap(text)
        // The style popup is opened again before each option, so every click goes to a view in the
        // latest popup.
        for (id in listOf(R.id.select_font_style_bold, R.id.select_font_style_italic, R.id.select_font_style_shadow)) {
            controller.get().findViewById<View>(R.id.button_style_text_editor).performClick()
            popupView(id).performClick()
        }
        assertTrue(text.textModel.isBold && text.textModel.isCursive && text.textModel.isStroke)
        assertTrue(text.textPaint.isFakeBoldText)
        // Bold shows as fake bold on the paint and italic as a skew of -0.25; the shadow option
        // sets isStroke.
        assertEquals(-0.25f, text.textPaint.textSkewX)

        controller.get().findViewById<View>(R.id.button_color_text_editor).performClick()
        settle()
        // Palette slot 0 is expected to be white. Confirming applies it and records its int value
        // in the recent_colors preference string.
        popupView(R.id.button_palette_color_0).performClick()
        popupView(R.id.button_select_color).performClick()
        assertEquals(Color.WHITE, text.textModel.color)
        assertTrue(prefs.getString("recent_colors", "")!!.contains("${Color.WHITE}"))

        controller.get().findViewById<View>(R.id.button_font_text_editor).performClick()
        settle()
        val fonts = popupView(R.id.recycler_view_fonts) as RecyclerView
        // The font list's holder is found at the font's index in fontNames. It is null, and the !!
        // throws, if that row is not laid out.
        fonts.findViewHolderForAdapterPosition(editor.fontProvider.fontNames.indexOf("BalooChettan"))!!.itemView.performClick()
        assertEquals("BalooChettan", text.textModel.typeface)
        assertSame(editor.fontProvider.getTypeface("BalooChettan"), text.textPaint.typeface)
    }

    @Test
    fun sizeStepsStopAtTheBounds() {
        openDesign()
        val text = texts.single()
        tap(text)
        val height = text.contentHeight
        controller.get().findViewById<View>(R.id.button_font_increase_editor).performClick()
        // One press moves the size from INITIAL_FONT_SIZE by exactly one FONT_SIZE_STEP, within
        // 1e-4, and the rendered height grows.
        assertEquals(TextViewModel.INITIAL_FONT_SIZE + TextViewModel.FONT_SIZE_STEP, text.textModel.size, 1e-4f)
        assertTrue(text.contentHeight > height)
        // Sixty presses each way are expected to overrun the range. The size must then sit within
        // one step of the maximum, and afterwards within one step of the minimum, never outside.
        repeat(60) { controller.get().findViewById<View>(R.id.button_font_increase_editor).performClick() }
        assertTrue(text.textModel.size in (TextViewModel.MAX_FONT_SIZE - TextViewModel.FONT_SIZE_STEP)..TextViewModel.MAX_FONT_SIZE)
        repeat(60) { controller.get().findViewById<View>(R.id.button_font_decrease_editor).performClick() }
        assertTrue(text.textModel.size in TextViewModel.MIN_FONT_SIZE..(TextViewModel.MIN_FONT_SIZE + TextViewModel.FONT_SIZE_STEP))
    }

    @Test
    fun aReloadedProjectGivesBackTheSameLayers() {
        openDesign()
        controller.get().findViewById<View>(R.id.button_new_text_editor).performClick()
        dialogWithText("Lucas")
        controller.get().findViewById<View>(R.id.button_style_text_editor).performClick()
        popupView(R.id.select_font_style_italic).performClick()
        gesture(listOf(texts.last().center), listOf(PointF(texts.last().center.x + 50f, texts.last().center.y - 80f)))
        // Per layer: class, position, scale and rotation, plus text, font, colour, size and italic
        // for texts. The lists are compared with equals, so every float must come back exactly.
        fun describe() = motionView.entities.map { layer ->
            val m = layer.viewModel
            listOf(layer.javaClass, m.x, m.y, m.scale, m.rotationInDegrees) +
                ((m as? TextViewModel)?.let { listOf(it.text, it.typeface, it.color, it.size, it.isCursive) } ?: emptyList())
        }
        val before = describe()

        // The activity is torn down without any save button; a new one is built and expected to
        // show the recovery dialog with its continue button.
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_continue_crashed).performClick()
        settle()
        // coming_from 5 marks an editor opened by recovery.
        assertEquals(5, host.navController.currentBackStackEntry!!.arguments!!.getInt("coming_from"))
        assertEquals(before, describe())
        assertEquals(2, texts.size)
        // A text added after the restore takes the palette's first colour, as after any other load.
        controller.get().findViewById<View>(R.id.button_new_text_editor).performClick()
        dialogWithText("Ana")
        assertEquals(Color.BLACK, (texts.last().viewModel as TextViewModel).color)
    }
}
