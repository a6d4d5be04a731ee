/*
 * Robolectric tests of the gallery and display screens. card() writes saved cards straight into
 * the app's pictures folder, with a project JSON in filesDir when asked. openGallery and
 * openDisplay then start MainActivity and navigate from Home. settle can wait on a condition,
 * because migration, listing and image loading finish at different times. The tests check
 * ordering, the empty text, edit visibility, sharing through FileProvider and deletion from both
 * the display screen and list rows.
 */
package com.selronix.baptismcards.gallery

import android.content.Intent
import androidx.core.content.FileProvider
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selronix.baptismcards.R
import com.selronix.baptismcards.adapter.ProjectAdapter
import com.selronix.baptismcards.ui.MainActivity
import com.selronix.baptismcards.utils.ImageZoomView
import com.selronix.baptismcards.viewmodel.ProjectViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * The folder where saved card pictures are kept and where the gallery reads them from.
     */
    private val pictures = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaptismCards")
    private lateinit var activity: MainActivity
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    private val list get() = activity.findViewById<RecyclerView>(R.id.recycler_view_projects)
    private val zeroText get() = activity.findViewById<TextView>(R.id.text_view_zero_projects_gallery)

    /**
     * Without a condition, exactly ten rounds. With one, up to 100 rounds (about 2 s), stopping as
     * soon as the condition holds after an idle, before that round's sleep.
     */
    private fun settle(until: (() -> Boolean)? = null) {
        repeat(if (until == null) 10 else 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until?.invoke() == true) return
            Thread.sleep(20)
        }
    }

    /** A saved card as the editor leaves it: the picture, and its project JSON when editable. */
    private fun card(name: String, json: Boolean = true) {
        pictures.mkdirs()
        // A 40x60 blue PNG; the project JSON is just "{}", since only its presence matters here.
        val bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        File(pictures, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        if (json) File(app.filesDir, name).apply { mkdirs() }.resolve("$name.json").writeText("{}")
    }

    /** Starts the app and opens the gallery from Home, as rows (1) or as a grid (2). */
    private fun openGallery(layoutStyle: Int = 2) {
        // Written before the activity starts, so the gallery lays out in the requested style.
        prefs.edit().putInt(app.getString(R.string.preference_currentLayoutStyle), layoutStyle).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the sHasMigrated flag, set while the app starts, is true.
        settle { prefs.getBoolean("sHasMigrated", false) }
        activity.findViewById<Button>(R.id.button_go_to_gallery_home).performClick()
        // Waits until row 0 is bound; list is null before the gallery view exists.
        settle { list?.findViewHolderForAdapterPosition(0) != null }
        assertEquals(R.id.galleryFragment, nav.currentDestination?.id)
    }

    private fun openDisplay(name: String, json: Boolean = true) {
        card(name, json)
        openGallery()
        // Opens the first card and waits until the display's image view has a drawable.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle { activity.findViewById<ImageZoomView>(R.id.iv_display)?.drawable != null }
        assertEquals(R.id.displayFragment, nav.currentDestination?.id)
    }

    /**
     * Names of the adapter's projects, each cast to ProjectViewModel.
     */
    private fun names() = (list.adapter as ProjectAdapter).projects.map { (it as ProjectViewModel).name }

    private fun confirmDelete() {
        // The latest dialog must be a showing AlertDialog holding the delete button.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.button_delete_delete_project)!!.performClick()
        settle()
    }

    @Test
    fun displayShowsTheSavedCardAndEditOpensTheEditorOnIt() {
        openDisplay("20240101T101010")
        assertNotNull(activity.findViewById<ImageZoomView>(R.id.iv_display).drawable)
        val edit = activity.findViewById<Button>(R.id.button_edit_project)
        assertEquals(View.VISIBLE, edit.visibility)
        edit.performClick()
        assertEquals(R.id.editorFragment, nav.currentDestination?.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        // Edit passes coming_from 2 and the project name, the same arguments EditorTest uses to
        // open a saved project.
        assertEquals(2, args.getInt("coming_from"))
        assertEquals("20240101T101010", args.getString("project_name"))
    }

    @Test
    fun editIsHiddenForACardWithoutProject() {
        openDisplay("20240101T101010", json = false)
        // Without a project JSON the card cannot be edited, so the button is gone.
        assertEquals(View.GONE, activity.findViewById<Button>(R.id.button_edit_project).visibility)
    }

    @Test
    fun shareSendsThePictureThroughTheFileProvider() {
        // FileProvider keeps its roots in a static cache, which would still hold an earlier test's folders
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        openDisplay("20240101T101010")
        activity.findViewById<Button>(R.id.button_share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        val uri = IntentCompat.getParcelableExtra(send, Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("${app.packageName}.fileprovider", uri.authority)
    }

    @Test
    fun deleteOnDisplayAsksRemovesTheCardAndTheGalleryShowsItsEmptyText() {
        openDisplay("20240101T101010")
        activity.findViewById<Button>(R.id.button_delete_project).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicking the checkbox must store the warn preference as false at once, before delete is
        // confirmed.
        dialog.findViewById<android.widget.CheckBox>(R.id.checkbox_warn_delete_project)!!.performClick()
        assertFalse(prefs.getBoolean(app.getString(R.string.preference_warnDeleteProject), true))
        confirmDelete()
        // Waits for both the picture and the project folder to be deleted.
        settle { !File(pictures, "20240101T101010.png").exists() && !File(app.filesDir, "20240101T101010").exists() }
        assertFalse(File(pictures, "20240101T101010.png").exists())
        assertFalse(File(app.filesDir, "20240101T101010").exists())
        assertEquals(R.id.galleryFragment, nav.currentDestination?.id)
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, zeroText.visibility)
    }

    @Test
    fun galleryListsNewestFirstInRowsAndDeletingTheLastShowsTheEmptyText() {
        // Three cards, one without JSON; the newest name must come first and the card without JSON
        // must still be listed.
        card("20230505T080000")
        card("20240101T101010")
        card("20231231T235959", json = false)
        openGallery(layoutStyle = 1)
        // Rows style gives a grid of one span.
        assertEquals(1, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("20240101T101010", "20231231T235959", "20230505T080000"), names())
        assertEquals(View.GONE, zeroText.visibility)

        // Three rounds, each clicking the first row and then its delete button, until the list is
        // empty.
        repeat(3) {
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            settle()
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button_delete_project_item).performClick()
            confirmDelete()
        }
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, zeroText.visibility)
        // Waits until the pictures folder holds no files.
        settle { pictures.listFiles()!!.isEmpty() }
        assertTrue(pictures.listFiles()!!.isEmpty())
    }

    @Test
    fun emptyGalleryShowsItsText() {
        // No cards written, so after migration the gallery must show its empty text.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { prefs.getBoolean("sHasMigrated", false) }
        activity.findViewById<Button>(R.id.button_go_to_gallery_home).performClick()
        settle()
        assertEquals(View.VISIBLE, zeroText.visibility)
        // The empty gallery's new-project button leads to the design picker.
        activity.findViewById<Button>(R.id.button_new_project_gallery).performClick()
        assertEquals(R.id.selectDesignFragment, nav.currentDestination?.id)
    }
}
