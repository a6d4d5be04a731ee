/*
 * Flow tests for saving a card, exporting it, the image format and quality preferences, the
 * editable preference and autosave on leaving. The save helper opens the editor once, records the
 * project name that the json getter needs, and then drives the save popup. Assertions read the
 * written picture's bytes and type, the project JSON, preferences and navigation arguments.
 */
package com.selronix.baptismcards.editor

import android.graphics.BitmapFactory
import android.os.Environment
import android.widget.CheckBox
import com.selronix.baptismcards.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File

/** Save a card, export it, autosave and restore, from an editor opened on a design. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FlowSaveTest {
    private val e = FlowEditor()
    private lateinit var name: String
    /**
     * Path of the project JSON in filesDir/name/name.json; name must be set before it is read.
     */
    private val json get() = File(e.app.filesDir, "$name/$name.json")

    /** Opens the editor and saves through the save popup, adding to the device gallery when asked. */
    private fun save(addToGallery: Boolean = false): File {
        // Opens the editor only if no name is set yet, so a test that already opened it is not
        // reopened; the name is then read fresh.
        if (!::name.isInitialized) e.open()
        val editor = e.editor
        name = editor.projectName
        e.click(e.binding.buttonSaveEditor)
        e.popup().findViewById<CheckBox>(R.id.checkbox_add_device_gallery).isChecked = addToGallery
        e.clickInPopup(R.id.button_save_save)
        // Ten rounds of a 50 ms sleep plus settle give the save time to finish before projectFile
        // is read.
        repeat(10) { Thread.sleep(50); e.settle() }
        return editor.projectFile!!
    }

    @Test
    fun saveWritesThePictureAndTheProjectAndOpensTheCard() {
        // The view size is taken before saving; the saved picture must match it pixel for pixel.
        val size = e.open().binding.motionView.let { it.width to it.height }
        name = e.editor.projectName
        val file = save()
        assertEquals(File(e.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaptismCards/$name.jpg"), file)
        val picture = BitmapFactory.decodeFile(file.path, BitmapFactory.Options())
        assertEquals(size, picture.width to picture.height)
        assertEquals("image/jpeg", BitmapFactory.Options().also { BitmapFactory.decodeFile(file.path, it) }.outMimeType)
        assertTrue(JSONObject(json.readText()).getString("frame").isNotEmpty())
        // The saved-images counter goes from 0 to 1, and the unsaved-project name is cleared.
        assertEquals(1, e.prefs.getInt(e.app.getString(R.string.sImagesSaved), 0))
        assertEquals("", e.prefs.getString(e.app.getString(R.string.preference_latestUnsavedProjectName), null))
        assertEquals(R.id.displayFragment, e.nav.currentDestination?.id)
        // After saving, the display screen opens with the file name as its project_filename
        // argument.
        assertEquals(file.name, e.nav.currentBackStackEntry!!.arguments!!.getString("project_filename"))
    }

    @Test
    fun exportCopiesThePictureToTheDeviceGalleryAndScansIt() {
        val file = save(addToGallery = true)
        // The export sits in the public Pictures/BaptismCards folder, byte-identical to the app's
        // copy, and its path is handed to the media scanner.
        val exported = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaptismCards/${file.name}")
        assertTrue(exported.readBytes().contentEquals(file.readBytes()))
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(exported.absolutePath))
        assertTrue(e.prefs.getBoolean(e.app.getString(R.string.preference_addToGallery), false))
    }

    @Test
    fun pngFormatPreferenceSavesAPng() {
        // Image format value "1" must give a .png file that decodes as PNG.
        e.pref(R.string.preference_imageFormat, "1")
        val file = save()
        assertTrue(file.name.endsWith(".png"))
        assertEquals("image/png", BitmapFactory.Options().also { BitmapFactory.decodeFile(file.path, it) }.outMimeType)
    }

    @Test
    fun qualityPreferenceSetsTheJpegQuality() {
        // Quality value "3" is expected to be the highest JPEG quality.
        e.pref(R.string.preference_imageQuality, "3")
        val best = save().readBytes()
        // quality 100 gives a quantization table (after the DQT marker FF DB, length and table id) of ones
        val dqt = (0 until best.size - 1).first { best[it] == 0xFF.toByte() && best[it + 1] == 0xDB.toByte() }
        // 64 bytes are one 8x8 table of 8-bit entries. They start after the 2 marker bytes, the 2
        // length bytes and 1 precision/id byte, hence dqt + 5.
        assertTrue(best.copyOfRange(dqt + 5, dqt + 69).all { it == 1.toByte() })
    }

    @Test
    fun editableOffWritesNoProjectFile() {
        // With editable off the picture is still written, but no project JSON is.
        e.pref(R.string.preference_editable, false)
        val file = save()
        assertTrue(file.exists())
        assertFalse(json.exists())
    }

    @Test
    fun leavingTheEditorAutosavesAndARecreatedEditorReopensIt() {
        e.open()
        name = e.editor.projectName
        val layers = e.layers.size
        // Pausing alone must write the project JSON and switch the editor's coming_from argument
        // to 5.
        e.controller.pause()
        assertTrue(JSONObject(json.readText()).getString("frame").isNotEmpty())
        assertEquals(5, e.editor.requireArguments().getInt("coming_from"))
        e.controller.stop()
        // The recreated editor must reopen the same project with the same number of layers.
        e.controller.recreate()
        e.settle()
        assertEquals(name, e.editor.projectName)
        assertEquals(layers, e.layers.size)
    }
}
