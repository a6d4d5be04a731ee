/*
 * Robolectric tests that start MainActivity cold and check Home's startup work and buttons:
 * first-run file copies, the unsaved-project prompt, moving old pictures and the review flow. Each
 * test seeds default preferences or files first, since the activity reads them while start() sets
 * it up, and then checks the destination, views, files and preferences left behind. settle() pumps
 * the main looper so posted and background work can finish. Preferences and files persist across
 * two start() calls in one test.
 */
package com.selronix.baptismcards.home

import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import app.handlers.ReviewFlowListener
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.selronix.baptismcards.R
import com.selronix.baptismcards.dialog.store.HomeStoreDialog
import com.selronix.baptismcards.fragment.HomeFragment
import com.selronix.baptismcards.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Runs up to 100 rounds of idling the main looper and then sleeping 20 ms, about 2 s in all,
     * and returns once until() holds. The default never holds, so a bare settle() spends all 100
     * rounds. A timeout is silent and leaves the next assertion to fail.
     */
    private fun settle(until: () -> Boolean = { false }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    /**
     * Builds and resumes a new MainActivity, then waits until the "sHasMigrated" preference is
     * true, so startup work is done before the test looks.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle { prefs.getBoolean("sHasMigrated", false) } }

    private val MainActivity.nav: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The nav host's first child is Home only while Home is at the bottom of the back stack; this
     * throws if there is no child or if it is another type.
     */
    private fun MainActivity.home() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.first() as HomeFragment

    @Test
    fun startShowsHomeWithFourButtonsAndCopiesTheFilesOnce() {
        val activity = start()
        assertEquals(R.id.homeFragment, activity.nav.currentDestination?.id)
        for (id in listOf(R.id.button_new_design_home, R.id.button_go_to_gallery_home, R.id.button_go_to_settings_home, R.id.button_go_to_premium_home)) {
            assertTrue(activity.findViewById<Button>(id).text.isNotEmpty())
        }
        val premium = File(app.filesDir, app.getString(R.string.premium_details_filename))
        val information = File(app.filesDir, app.getString(R.string.information_filename))
        // File.length() is 0 for a missing file, so this proves that both files exist and have
        // content.
        assertTrue(premium.length() > 0 && information.length() > 0)
        assertFalse(prefs.getBoolean(app.getString(R.string.preference_firstRun), true))
        assertTrue(prefs.getString(app.getString(R.string.sCrashId), "")!!.isNotEmpty())

        // Changes the copy and starts again: the unchanged text shows that a later start leaves an
        // existing file alone.
        premium.writeText("changed")
        start()
        assertEquals("changed", premium.readText())
    }

    @Test
    fun buttonsOpenTheirScreens() {
        val activity = start()
        val screens = mapOf(
            R.id.button_new_design_home to R.id.selectDesignFragment,
            R.id.button_go_to_gallery_home to R.id.galleryFragment,
            R.id.button_go_to_settings_home to R.id.settingsFragment
        )
        // Each round clicks a button, checks the destination and pops back, so the next button is
        // found on Home again.
        for ((button, destination) in screens) {
            activity.findViewById<Button>(button).performClick()
            settle()
            assertEquals(destination, activity.nav.currentDestination?.id)
            activity.nav.popBackStack()
            settle()
        }
        activity.findViewById<Button>(R.id.button_go_to_premium_home).performClick()
        settle()
        val store = activity.home().childFragmentManager.findFragmentByTag(app.getString(R.string.store_dialog_fragment_tag))
        assertTrue(store is HomeStoreDialog && (store as DialogFragment).dialog!!.isShowing)
        store!!.requireView().findViewById<android.view.View>(R.id.button_close_store).performClick()
        settle()
        // Closing must remove the fragment, not just hide its dialog, so the tag finds nothing.
        assertNull(activity.home().childFragmentManager.findFragmentByTag(app.getString(R.string.store_dialog_fragment_tag)))
    }

    /**
     * Seeds an unsaved project and returns its folder: the name goes into preferences, and a
     * folder under filesDir holds name.json and a 40 by 60 PNG named design. A second call with
     * the same name rewrites the same files.
     */
    private fun unsavedProject(name: String, json: String): File {
        prefs.edit().putString(app.getString(R.string.preference_latestUnsavedProjectName), name).commit()
        return File(app.filesDir, name).apply {
            mkdirs()
            File(this, "$name.json").writeText(json)
            File(this, "design").outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    @Test
    fun unsavedProjectContinuesInTheEditorOrIsDiscarded() {
        val frame = File(app.filesDir, "20240101T101010/design").absolutePath
        unsavedProject("20240101T101010", """{"frame":"file://$frame","size":0}""")
        var activity = start()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.button_continue_crashed).performClick()
        settle()
        // Continuing opens the editor with arguments of coming_from 5 and the project name.
        assertEquals(R.id.editorFragment, activity.nav.currentDestination?.id)
        val args = activity.nav.currentBackStackEntry!!.arguments!!
        assertEquals(5, args.getInt("coming_from"))
        assertEquals("20240101T101010", args.getString("project_name"))

        // Seeds again so the second start finds the project whatever the first run did with the
        // name and folder.
        val folder = unsavedProject("20240101T101010", """{"frame":"file://$frame","size":0}""")
        activity = start()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.button_cancel_crashed).performClick()
        settle { !folder.exists() }
        assertFalse(folder.exists())
        // Discarding writes an empty name rather than removing the key; the null default tells the
        // two apart.
        assertEquals("", prefs.getString(app.getString(R.string.preference_latestUnsavedProjectName), null))
        assertEquals(R.id.homeFragment, activity.nav.currentDestination?.id)
    }

    @Test
    fun unsavedProjectWhoseLoadFailsOnlyClearsTheName() {
        val folder = unsavedProject("20240101T101010", """{"frame":"","size":0}""")
        start()
        // An empty frame makes loading fail, so either no dialog was shown, giving null, or the
        // latest one has no continue button.
        assertNull(ShadowDialog.getLatestDialog()?.findViewById<Button>(R.id.button_continue_crashed))
        assertEquals("", prefs.getString(app.getString(R.string.preference_latestUnsavedProjectName), null))
        assertTrue(folder.exists())
    }

    @Test
    fun migrationCopiesTimestampedPicturesOnce() {
        val old = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaptismCards").apply { mkdirs() }
        File(old, "20230405T060708.jpg").writeText("card")
        File(old, "notes.txt").writeText("not a card")
        start()
        val new = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaptismCards")
        assertEquals(listOf("20230405T060708.jpg"), new.list()!!.toList())
        assertTrue(prefs.getBoolean(app.getString(R.string.sHasMigrated), false))
        // Some dialog must have been shown during startup, or this throws, and it must be closed
        // once migration is done.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val events = Firebase.analytics.loggedEvents.filter { it.first == "migrated" }
        // single() fails on zero or several events, so exactly one event is logged; it counts only
        // the jpg, not the text file.
        assertEquals(1L, events.single().second!!.getLong("images_migrated"))
    }

    @Test
    fun migrationAfterAnInterruptedRunOverwritesItsCopiesAndFinishes() {
        val old = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaptismCards").apply { mkdirs() }
        File(old, "20230405T060708.jpg").writeText("card")
        val new = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaptismCards").apply { mkdirs() }
        File(new, "20230405T060708.jpg").writeText("ca")
        start()
        assertEquals("card", File(new, "20230405T060708.jpg").readText())
        assertTrue(prefs.getBoolean(app.getString(R.string.sHasMigrated), false))
    }

    @Test
    fun migrationOfNoCardLogsNothing() {
        start()
        assertTrue(prefs.getBoolean(app.getString(R.string.sHasMigrated), false))
        assertTrue(Firebase.analytics.loggedEvents.none { it.first == "migrated" })
    }

    @Test
    fun reviewFlowIsLaunchedAndRecorded() {
        prefs.edit().putInt(app.getString(R.string.sImagesSaved), 5).commit()
        val activity = start()
        val manager = FakeReviewManager(activity)
        manager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(activity.home(), manager))
        // Waiting on sReviewDialogShown checks that the listener records a finished review flow.
        settle { prefs.getBoolean(app.getString(R.string.sReviewDialogShown), false) }
        assertTrue(prefs.getBoolean(app.getString(R.string.sReviewDialogShown), false))
    }
}
