/*
 * Robolectric tests of the premium store dialog opened from Home: its list of benefits, drawn from
 * the local file or a newer remote one, and how billing results change the full-version flag and
 * the buy button. openStore() starts MainActivity, clicks Premium and polls until the dialog's
 * view exists and a condition holds, by default the buy button being enabled after billing setup.
 * buy() queues an optional purchase on the billing client before clicking buy. rows() lays the
 * list out so its row texts can be read. The full-version flag is read again from preferences each
 * time it is used.
 */
package com.selronix.baptismcards.store

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.selronix.baptismcards.R
import com.selronix.baptismcards.dialog.store.HomeStoreDialog
import com.selronix.baptismcards.ui.MainActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class StoreTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val fullVersion get() = prefs.getBoolean(app.getString(R.string.preference_fullVersion), false)

    private fun settle(until: () -> Boolean = { false }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    /** Starts the app and opens the store from Home's "Premium" button, then lets billing set up. */
    private fun openStore(until: (HomeStoreDialog) -> Boolean = { it.buyButton.isEnabled }): HomeStoreDialog {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        activity.findViewById<Button>(R.id.button_go_to_premium_home).performClick()
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.first()
        // A lookup, not a value: the dialog is added after the click, so each poll looks it up
        // again by tag.
        val store = { home.childFragmentManager.findFragmentByTag(app.getString(R.string.store_dialog_fragment_tag)) as HomeStoreDialog? }
        settle { store()?.let { it.view != null && until(it) } == true }
        // !! fails the test if the dialog never appeared within settle's 100 rounds.
        return store()!!
    }

    private val HomeStoreDialog.buyButton get() = requireView().findViewById<Button>(R.id.button_buy_store)
    private val HomeStoreDialog.list get() = requireView().findViewById<RecyclerView>(R.id.recycler_view_premium)

    /** The texts of the premium list's rows: the title row first. */
    private fun HomeStoreDialog.rows(): List<String> {
        // A RecyclerView makes its row views during layout, so it is measured and laid out by hand
        // on a tall area that fits every row.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map {
            // A row holds either the title view or a plain text view; the title is tried first.
            val row = list.getChildAt(it)
            (row.findViewById<TextView>(R.id.text_view_title_premium) ?: row.findViewById(R.id.text_view_premium)).text.toString()
        }
    }

    private fun buy(purchase: Purchase?): HomeStoreDialog {
        val store = openStore()
        // With null nothing is queued, so the flow ends without a purchase.
        if (purchase != null) BillingClient.reportOnNextFlow(purchase)
        store.buyButton.performClick()
        settle()
        return store
    }

    /**
     * A purchase of the product full_baptism_cards in the given state.
     */
    private fun purchase(state: Int) = Purchase(listOf("full_baptism_cards"), state, "token", false)

    @Test
    fun homeStoreShowsTheLocalListAndEnablesBuyingAfterSetup() {
        val store = openStore()
        // The local list is a subtitle row and three benefits.
        assertEquals(listOf(app.getString(R.string.store_home_dialog_subtitle), "All premium designs", "All premium stickers", "No ads"), store.rows())
        assertTrue(store.buyButton.isEnabled)
        store.requireView().findViewById<android.view.View>(R.id.button_close_store).performClick()
        settle()
        // Closing removes the dialog fragment, not just its window.
        assertFalse(store.isAdded)
    }

    @Test
    fun newerRemoteVersionFetchesSavesAndShowsTheList() {
        // use closes the server when the block ends.
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"pitems":[{"i":"","p":1,"t":["Fetched benefit"]}],"v":2.0}"""))
            Firebase.remoteConfig.setValue(app.getString(R.string.rconfig_baptism_link), server.url("/").toString())
            // A remote premium version of 2.0 makes the store fetch premium.json from the link.
            // The poll waits for two rows: the title and the one fetched item.
            Firebase.remoteConfig.setValue(app.getString(R.string.rconfig_baptism_premium_version), "2.0")
            val store = openStore { it.list.adapter?.itemCount == 2 }
            assertEquals("/premium.json", server.takeRequest().path)
            assertEquals(listOf(app.getString(R.string.store_home_dialog_subtitle), "Fetched benefit"), store.rows())
            // The fetched list is also saved over the local premium file.
            assertTrue(File(app.filesDir, app.getString(R.string.premium_details_filename)).readText().contains("Fetched benefit"))
        }
    }

    @Test
    fun failedFetchKeepsTheLocalList() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(500))
            Firebase.remoteConfig.setValue(app.getString(R.string.rconfig_baptism_link), server.url("/").toString())
            Firebase.remoteConfig.setValue(app.getString(R.string.rconfig_baptism_premium_version), "2.0")
            // A 500 reply leaves the local list of four rows in place.
            val store = openStore { it.list.adapter?.itemCount == 4 }
            assertEquals(4, store.rows().size)
        }
    }

    @Test
    fun flowEndingUnpaidLeavesTheFullVersionOff() {
        val store = buy(null)
        assertFalse(fullVersion)
        // Without a purchase the button is enabled again.
        assertTrue(store.buyButton.isEnabled)
    }

    @Test
    fun reportedPurchaseSetsTheFullVersionAndShowsTheBoughtDialog() {
        val store = buy(purchase(Purchase.PurchaseState.PURCHASED))
        assertTrue(fullVersion)
        val bought = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.dialog_bought_title), bought.findViewById<TextView>(R.id.text_view_title).text)
        // Confirming the bought dialog closes it but leaves the store open.
        bought.findViewById<Button>(R.id.button_yes_dialog_bought).performClick()
        settle()
        assertFalse(bought.isShowing)
        assertTrue(store.isAdded)
    }

    @Test
    fun pendingPurchaseLeavesTheFullVersionOffAndThePendingButtonDisabled() {
        val store = buy(purchase(Purchase.PurchaseState.PENDING))
        assertFalse(fullVersion)
        // A pending purchase keeps the flag off and replaces the buy label with a disabled pending
        // one.
        assertEquals(app.getString(R.string.store_dialog_button_pending_purchase), store.buyButton.text)
        assertFalse(store.buyButton.isEnabled)
    }

    @Test
    fun fullVersionOwnerSeesTheBenefitsTitle() {
        prefs.edit().putBoolean(app.getString(R.string.preference_fullVersion), true).commit()
        // An owner sees the benefits title as the first row instead of the subtitle.
        assertEquals(app.getString(R.string.store_dialog_premium_benefits), openStore().rows().first())
    }
}
