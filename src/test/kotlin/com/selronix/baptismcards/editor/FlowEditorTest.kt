/*
 * Flow tests for stickers, photos, layer order, delete and quit. Each test builds its own
 * FlowEditor, opens the editor on the first design and works through the binding's buttons, popups
 * and answered activity results. The assertions read layer counts, project files, preferences and
 * the navigation destination.
 */
package com.selronix.baptismcards.editor

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.selronix.baptismcards.R
import com.selronix.baptismcards.dialog.SelectStickerDialogFragment
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Stickers, photos, layer order, delete and quit, from an editor opened on a design. */
@RunWith(RobolectricTestRunner::class)
class FlowEditorTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own driver and controller.
     */
    private val e = FlowEditor()

    /**
     * A 40x30 red PNG in the cache folder, written again on every call.
     */
    private fun photoFile(): File = File(e.app.cacheDir, "picked.png").also { file ->
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Names in the editor's project folder; the !! throws if the folder does not exist.
     */
    private fun projectFiles() = e.editor.projectDirectory.list()!!.toList()

    private fun addSticker() {
        e.click(e.binding.buttonNewStickerEditor)
        // The sticker picker is expected as the host's last child; its first sticker is clicked.
        val picker = e.navHost.childFragmentManager.fragments.last() as SelectStickerDialogFragment
        picker.requireView().findViewById<RecyclerView>(R.id.recycler_view_stickers).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        e.settle()
    }

    @Test
    fun stickerIsAddedAsALayer() {
        e.open()
        val before = e.layers.size
        addSticker()
        assertEquals(R.id.editorFragment, e.nav.currentDestination?.id)
        assertEquals(before + 1, e.layers.size)
        assertEquals("sticker_selected", Firebase.analytics.loggedEvents.last().first)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun galleryPhotoIsAddedAndSavedInTheProject() {
        e.open()
        val before = e.layers.size
        e.click(e.binding.buttonNewPhotoEditor)
        // The started intent must be a chooser; it is answered with a file URI of the red picture.
        val chooser = e.answerLastIntent(data = Intent().setData(Uri.fromFile(photoFile())))
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(before + 1, e.layers.size)
        // The photo is expected to be stored in the project as p, digits, .png.
        assertTrue(projectFiles().any { it.matches(Regex("p\\d+\\.png")) })
        assertTrue(e.binding.buttonSaveEditor.isEnabled)
        // The first design is an overlay: the photo lies under the frame and shows through its window
        val card = e.binding.motionView.drawToBitmap()
        // Red at the card's centre shows the photo is drawn under the frame's transparent window.
        assertEquals(Color.RED, card.getPixel(card.width / 2, card.height / 2))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun undecodablePhotoShowsTheToastAndGivesTheControlsBack() {
        e.open()
        val before = e.layers.size
        e.click(e.binding.buttonNewPhotoEditor)
        // A text file with a .png name, so decoding fails while the URI is still readable.
        val notAPicture = File(e.app.cacheDir, "notes.png").apply { writeText("not a picture") }
        e.answerLastIntent(data = Intent().setData(Uri.fromFile(notAPicture)))
        assertEquals(before, e.layers.size)
        assertEquals(e.app.getString(R.string.toast_image_loaded_failed), ShadowToast.getTextOfLatestToast())
        assertTrue(e.binding.buttonSaveEditor.isEnabled)
    }

    @Test
    fun cameraPhotoIsAddedThroughThePhotoOriginMenu() {
        // With a camera feature reported, the photo button opens an origin menu whose item 0 is
        // the camera.
        shadowOf(e.app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        e.open()
        val before = e.layers.size
        e.click(e.binding.buttonNewPhotoEditor)
        e.chooseMenuItem(0)
        // peek leaves the intent queued, so answerLastIntent can still take it and send the
        // result.
        val capture = shadowOf(e.activity).peekNextStartedActivityForResult().intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Writes the picture to the EXTRA_OUTPUT URI, which is where a camera app would leave it.
        e.app.contentResolver.openOutputStream(output)!!.use { photoFile().inputStream().copyTo(it) }
        e.answerLastIntent()
        assertEquals(before + 1, e.layers.size)
        assertTrue(e.binding.buttonSaveEditor.isEnabled)
    }

    @Test
    fun layerMenuBringsTheSelectedElementForwardAndSendsItBack() {
        e.open()
        // The last layer (a design text) is taken before the sticker is added on top of it.
        val text = e.layers.last()
        addSticker()
        e.binding.motionView.selectedEntity = text
        e.click(e.binding.buttonLayerElementEditor)
        // Item 0 must move the text to the top index; item 1 must move it below the top again.
        e.chooseMenuItem(0)
        assertEquals(e.layers.size - 1, e.layers.indexOf(text))
        e.click(e.binding.buttonLayerElementEditor)
        e.chooseMenuItem(1)
        assertTrue(e.layers.indexOf(text) < e.layers.size - 1)
    }

    @Test
    fun deleteAsksFirstAndItsCheckboxTurnsTheWarningOff() {
        e.open()
        val text = e.layers.last()
        e.binding.motionView.selectedEntity = text
        e.click(e.binding.buttonDeleteElementEditor)
        // Checking the box before deleting must both remove the layer and store the warn
        // preference as false.
        e.popup().findViewById<CheckBox>(R.id.checkbox_warn_delete_element).isChecked = true
        assertTrue(text in e.layers)
        e.clickInPopup(R.id.button_delete_delete_element)
        assertFalse(text in e.layers)
        assertFalse(e.prefs.getBoolean(e.app.getString(R.string.preference_warnDeleteElement), true))
    }

    @Test
    fun deleteWithTheWarningOffAsksNothing() {
        e.pref(R.string.preference_warnDeleteElement, false)
        e.open()
        val text = e.layers.last()
        e.binding.motionView.selectedEntity = text
        e.click(e.binding.buttonDeleteElementEditor)
        // No popup window was ever shown in this test, so the delete happened without asking.
        assertNull(shadowOf(e.app).latestPopupWindow)
        assertFalse(text in e.layers)
    }

    @Test
    fun quitDropsTheProjectAndReturnsHome() {
        e.open()
        val folder = e.editor.projectDirectory
        e.click(e.binding.buttonQuitEditor)
        e.clickInPopup(R.id.button_yes_quit_editing)
        // A fixed 200 ms pause before checking navigation, the preference and the folder.
        Thread.sleep(200)
        assertEquals(R.id.homeFragment, e.nav.currentDestination?.id)
        // The latest unsaved project name is reset to an empty string.
        assertEquals("", e.prefs.getString(e.app.getString(R.string.preference_latestUnsavedProjectName), null))
        assertFalse(folder.exists())
    }
}
