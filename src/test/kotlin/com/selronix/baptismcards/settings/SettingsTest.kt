/*
 * Robolectric tests of the Settings screen reached from Home: list choices saved to preferences,
 * items locked without the full version, links and email opened as intents, the privacy options
 * form, and the information and contact dialogs. openSettings() seeds the full-version flag,
 * starts MainActivity, waits for migration and opens Settings. It stores the activity and fragment
 * in lateinit fields that pref, click and dialogText then use, and calling it again replaces both.
 * Several tests call SettingsClickHandler directly with a number and then poll for the dialog it
 * opens.
 */
package com.selronix.baptismcards.settings

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import app.handlers.SettingsClickHandler
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.selronix.baptismcards.BaseApp
import com.selronix.baptismcards.BuildConfig
import com.selronix.baptismcards.R
import com.selronix.baptismcards.dialog.ContactDialog
import com.selronix.baptismcards.fragment.SettingsFragment
import com.selronix.baptismcards.ui.BaseActivity
import com.selronix.baptismcards.ui.MainActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.android.ump.UserMessagingPlatform
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private lateinit var activity: MainActivity
    private lateinit var settings: SettingsFragment

    /**
     * Without a condition it idles ten rounds, about 0.2 s of sleep. With a condition it polls up
     * to 100 rounds and returns once the condition holds.
     */
    private fun settle(until: (() -> Boolean)? = null) {
        repeat(if (until == null) 10 else 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until?.invoke() == true) return
            Thread.sleep(20)
        }
    }

    /** Starts the app and opens Settings from Home. */
    private fun openSettings(fullVersion: Boolean = false) {
        // Written with commit() before the activity is built, so the screen reads the new value
        // while it is made.
        prefs.edit().putBoolean(app.getString(R.string.preference_fullVersion), fullVersion).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { prefs.getBoolean("sHasMigrated", false) }
        activity.findViewById<Button>(R.id.button_go_to_settings_home).performClick()
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The nav host's last child is the screen just opened; the cast fails if Settings did not
        // open.
        settings = host.childFragmentManager.fragments.last() as SettingsFragment
    }

    private fun pref(key: Int) = settings.findPreference<Preference>(app.getString(key))!!

    private fun click(key: Int): Intent {
        pref(key).performClick()
        // Robolectric's nextStartedActivity takes intents from a queue, so each call consumes the
        // intent that the click started.
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Gives an empty string while the dialog, its view or its text view is missing, so settle can
     * poll on isNotEmpty.
     */
    private fun dialogText(tag: Int) = (settings.childFragmentManager.findFragmentByTag(app.getString(tag)) as DialogFragment?)
        ?.view?.findViewById<TextView>(R.id.text_view_text)?.text?.toString().orEmpty()

    @Test
    fun formatAndQualityChoicesPersistWithTheFullVersion() {
        openSettings(fullVersion = true)
        assertTrue(pref(R.string.preference_imageFormat).isEnabled)
        // Picks row 1 of the format list and row 3 of the quality list by position in the
        // AlertDialog that the click shows. Each choice is saved as its index in text, so the
        // entry values equal the positions.
        for ((key, choice) in listOf(R.string.preference_imageFormat to 1, R.string.preference_imageQuality to 3)) {
            pref(key).performClick()
            settle()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, choice, choice.toLong()) }
            settle()
            assertEquals(choice.toString(), prefs.getString(app.getString(key), null))
            assertEquals(choice.toString(), (pref(key) as ListPreference).value)
        }
    }

    @Test
    fun premiumCategoryIsDisabledWithoutTheFullVersion() {
        openSettings()
        assertFalse(pref(R.string.preference_imageFormat).isEnabled)
        assertEquals(BuildConfig.VERSION_NAME, pref(R.string.preference_appVersion).summary)
    }

    @Test
    fun privacyPolicyAndTermsOpenTheirPages() {
        openSettings()
        for ((key, url) in listOf(R.string.preference_privacyPolicy to BaseActivity.PRIVACY_POLICY_URL, R.string.preference_termsOfUse to BaseActivity.TERMS_OF_USE_URL)) {
            val intent = click(key)
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(Uri.parse(url), intent.data)
        }
    }

    @Test
    fun contactUsComposesAnEmail() {
        openSettings()
        val intent = click(R.string.preference_contactUs)
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto", intent.data!!.scheme)
        assertEquals(listOf(BaseApp.EMAIL), intent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The subject is the app name, a slash, a space and the version name.
        assertEquals("${app.getString(R.string.app_name)}/ ${BuildConfig.VERSION_NAME}", intent.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(intent.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("Device hardware and software"))
    }

    @Test
    fun personalizedAdsShowsThePrivacyOptionsFormWithoutTheFullVersion() {
        openSettings()
        val ads = pref(R.string.preference_consentPersonalizedAds)
        assertTrue(ads.isVisible)
        // The count is read before the click, so the check is relative to forms shown earlier in
        // the run.
        val shown = UserMessagingPlatform.privacyOptionsFormsShown
        assertTrue(ads.onPreferenceClickListener!!.onPreferenceClick(ads))
        assertEquals(shown + 1, UserMessagingPlatform.privacyOptionsFormsShown)

        openSettings(fullVersion = true)
        assertFalse(pref(R.string.preference_consentPersonalizedAds).isVisible)
    }

    @Test
    fun informationDialogShowsTheLocalFile() {
        openSettings()
        // Handler 1 on the privacy item opens the privacy dialog, whose text comes from the local
        // file.
        SettingsClickHandler(settings, 1).onPreferenceClick(pref(R.string.preference_privacyPolicy))
        settle { dialogText(R.string.privacy_policy_dialog_fragment_tag).isNotEmpty() }
        assertTrue(dialogText(R.string.privacy_policy_dialog_fragment_tag).startsWith("Privacy policy"))
    }

    @Test
    fun malformedRemoteInformationFallsBackToTheLocalFile() {
        val server = MockWebServer()
        // A body that is not valid JSON, served as the remote information file.
        server.enqueue(MockResponse().setBody("{\"termsofuse\": [not json"))
        server.start()
        openSettings()
        // Remote values are set after the screen opens, so they are read only at the click; with
        // version "2.0" the app requests the file.
        Firebase.remoteConfig.setValue(app.getString(R.string.rconfig_baptism_link), server.url("/").toString())
        Firebase.remoteConfig.setValue(app.getString(R.string.rconfig_information_version), "2.0")
        SettingsClickHandler(settings, 2).onPreferenceClick(pref(R.string.preference_termsOfUse))
        settle { dialogText(R.string.terms_of_use_dialog_fragment_tag).isNotEmpty() }
        // takeRequest blocks until a request arrives, so it proves the file was asked for at the
        // configured link.
        assertEquals("/information.json", server.takeRequest().path)
        assertTrue(dialogText(R.string.terms_of_use_dialog_fragment_tag).startsWith("Terms of use"))
        server.shutdown()
    }

    @Test
    fun contactDialogContinueWritesToSupport() {
        openSettings()
        SettingsClickHandler(settings, 3).onPreferenceClick(pref(R.string.preference_contactUs))
        settle()
        val dialog = ShadowDialog.getLatestDialog() as ContactDialog
        // There is no settle after the click, so the email intent and the dismissal both happen
        // within it.
        dialog.findViewById<Button>(R.id.button_continue_contact)!!.performClick()
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)
        assertFalse(dialog.isShowing)
    }
}
