/*
 * Drives MainActivity under Robolectric from Home's New design button to the design grid and
 * beyond. Along the way it asserts navigation destinations, editor arguments, store dialogs,
 * toasts and logged analytics events. Each test writes the full-version preference before launch,
 * clicks real views and drains the main looper with settle after every step.
 */
package com.selronix.baptismcards.design

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.selronix.baptismcards.R
import com.selronix.baptismcards.adapter.DesignAdapter
import com.selronix.baptismcards.dialog.SelectStickerDialogFragment
import com.selronix.baptismcards.dialog.store.DesignStoreDialog
import com.selronix.baptismcards.dialog.store.StickerStoreDialog
import com.selronix.baptismcards.ui.MainActivity
import com.selronix.baptismcards.viewmodel.FrameViewModel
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SelectDesignTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * activity, nav, current and grid are getters, so after controller.recreate() they read the
     * new activity.
     */
    private val activity get() = controller.get()
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    /**
     * The last child of the nav host's fragment manager is the topmost destination, including a
     * dialog destination such as the sticker picker.
     */
    private val current: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()
    private val grid get() = activity.findViewById<RecyclerView>(R.id.recycler_view_designs)

    /**
     * Ten rounds of idling with 20 ms pauses give work posted from other threads time to arrive
     * between idles.
     */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** Starts the app and opens the designs with Home's "New design" button. */
    private fun openDesigns(fullVersion: Boolean = false) {
        // commit() writes synchronously, so the value is stored before the activity is built and
        // reads it.
        prefs.edit().putBoolean(app.getString(R.string.preference_fullVersion), fullVersion).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        activity.findViewById<Button>(R.id.button_new_design_home).performClick()
        settle()
        assertEquals(R.id.selectDesignFragment, nav.currentDestination?.id)
    }

    private fun pick(position: Int) {
        // findViewHolderForAdapterPosition returns null for items that are not laid out, so the
        // grid is scrolled and settled first.
        grid.scrollToPosition(position)
        settle()
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    /** A full-screen ad covers the activity: the screen pauses and resumes around it. */
    private fun returnFromAd() {
        controller.pause().resume()
        settle()
    }

    private fun assertEditorOpenedWith(templateName: String) {
        assertEquals(R.id.editorFragment, nav.currentDestination?.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(1, args.getInt("coming_from"))
        assertEquals(templateName, BundleCompat.getParcelable(args, "template_view_model", FrameViewModel::class.java)!!.templateName)
    }

    private fun badgeShown(position: Int): Boolean {
        val adapter = grid.adapter as DesignAdapter
        // A fresh holder is created and bound without being attached to the grid, so any position
        // can be checked without scrolling.
        val holder = adapter.createViewHolder(grid, 0).also { adapter.bindViewHolder(it, position) }
        return holder.itemView.findViewById<View>(R.id.image_view_premium_icon_design).visibility == View.VISIBLE
    }

    /**
     * Returns null when no dialog with the store tag is in the host's child fragment manager.
     */
    private fun storeDialog(host: Fragment) = host.childFragmentManager.findFragmentByTag(app.getString(R.string.store_dialog_fragment_tag)) as DialogFragment?

    @Test
    fun listsTheDesignsWithPremiumBadges() {
        openDesigns()
        // There are 82 designs; position 0 is free and position 4 is premium without the full
        // version.
        assertEquals(82, grid.adapter!!.itemCount)
        assertFalse(badgeShown(0))
        assertTrue(badgeShown(4))
    }

    @Test
    fun fullVersionHidesTheBadges() {
        openDesigns(fullVersion = true)
        assertFalse(badgeShown(4))
    }

    @Test
    fun eachDesignIdIsTheDrawableOfItsTemplate() {
        openDesigns()
        // For every design, its drawable name plus .json must be the template name, the very next
        // resource ID must be that name with _thumb, and templates/<name> must exist in assets,
        // since open throws when it does not.
        for (frame in (grid.adapter as DesignAdapter).designs) {
            val name = app.resources.getResourceEntryName(frame.frameID)
            assertEquals(frame.templateName, "$name.json")
            assertEquals("${name}_thumb", app.resources.getResourceEntryName(frame.frameID + 1))
            app.assets.open("templates/${frame.templateName}").close()
        }
    }

    @Test
    fun freeDesignOpensTheEditorAfterTheInterstitial() {
        openDesigns()
        pick(0)
        // The grid is hidden while the interstitial is up, before the editor opens.
        assertEquals(View.INVISIBLE, grid.visibility)
        returnFromAd()
        assertEditorOpenedWith("crossboard_01.json")
        // The analytics event drops the .json suffix, so crossboard_01.json is logged as
        // crossboard_01.
        val event = Firebase.analytics.loggedEvents.last { it.first == "frame_selected" }
        assertEquals("crossboard_01", event.second!!.getString("frame_name"))
    }

    @Test
    fun premiumDesignWithTheFullVersionOpensTheEditor() {
        openDesigns(fullVersion = true)
        pick(4)
        assertEditorOpenedWith("premium_sea_01.json")
    }

    @Test
    fun premiumDesignOpensTheStoreAndTheRewardOpensTheEditor() {
        openDesigns()
        pick(4)
        // The store dialog is shown inside the design list's fragment, and navigation has not
        // moved.
        val store = storeDialog(current)
        assertTrue(store is DesignStoreDialog && store.dialog!!.isShowing)
        assertEquals(R.id.selectDesignFragment, nav.currentDestination?.id)

        store!!.requireView().findViewById<View>(R.id.text_view_trial_store).performClick()
        settle()
        // The trial click leads through a rewarded ad, and resuming after it must open the premium
        // design.
        returnFromAd()
        assertEditorOpenedWith("premium_sea_01.json")
    }

    @Test
    fun failedRewardedLoadShowsTheToastAndIsLogged() {
        openDesigns()
        pick(4)
        // The next rewarded load is made to fail with code 3 before the trial click starts it.
        RewardedAd.failNextLoad = LoadAdError(3, "No fill.")
        storeDialog(current)!!.requireView().findViewById<View>(R.id.text_view_trial_store).performClick()
        settle()
        assertEquals(app.getString(R.string.dialog_loading_failed_to_load), ShadowToast.getTextOfLatestToast())
        assertEquals("ad_reward_failed_to_load", Firebase.analytics.loggedEvents.last().first)
        assertEquals(R.id.selectDesignFragment, nav.currentDestination?.id)
    }

    @Test
    fun chosenDesignSurvivesRecreation() {
        openDesigns()
        pick(4)
        // recreate() rebuilds the activity and its fragments, and the restored store dialog must
        // still lead to design 4.
        controller.recreate()
        settle()
        storeDialog(current)!!.requireView().findViewById<View>(R.id.text_view_trial_store).performClick()
        settle()
        returnFromAd()
        assertEditorOpenedWith("premium_sea_01.json")
    }

    @Test
    fun premiumStickerWithoutTheFullVersionDoesNotReachTheEditor() {
        openDesigns()
        pick(0)
        returnFromAd()
        nav.navigate(R.id.action_editorFragment_to_selectStickerDialogFragment)
        settle()
        val picker = current as SelectStickerDialogFragment
        val stickers = picker.requireView().findViewById<RecyclerView>(R.id.recycler_view_stickers)
        // Position 3 is the index of the first entry flagged true in StickerData.stickers.
        stickers.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        settle()
        assertNotNull(storeDialog(picker) as? StickerStoreDialog)
        assertEquals(R.id.selectStickerDialogFragment, nav.currentDestination?.id)
        // The editor's entry has no sticker_item key, so no sticker was handed back.
        assertFalse(nav.previousBackStackEntry!!.savedStateHandle.contains("sticker_item"))
    }
}
