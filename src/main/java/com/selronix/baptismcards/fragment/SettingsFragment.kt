/*
 * Builds the settings screen from R.xml.settings and wires its entries to actions: two policy
 * links open in custom tabs, a contact entry composes a support email, and an ads-consent entry
 * reopens MainActivity's privacy options form. The preferences are looked up lazily by key, so
 * they resolve only after onCreatePreferences has loaded the hierarchy. The same full-version
 * boolean in the default SharedPreferences enables the premium category and hides the consent
 * entry. onViewCreated titles and shows the action bar, and onResume logs a screen view.
 */
package com.selronix.baptismcards.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat.getColor
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.selronix.baptismcards.BaseApp
import com.selronix.baptismcards.BuildConfig
import com.selronix.baptismcards.R
import com.selronix.baptismcards.ui.BaseActivity
import com.selronix.baptismcards.ui.MainActivity
import com.selronix.baptismcards.utils.contactByEmailCompose
import com.google.android.ump.ConsentInformation
import com.google.firebase.Firebase
import androidx.navigation.fragment.NavHostFragment
import tracking.logScreenView
import com.google.firebase.analytics.analytics

class SettingsFragment : PreferenceFragmentCompat() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Lazy because requireContext() throws before the fragment is attached; the first read happens
     * in onCreatePreferences, when a context exists.
     */
    private val prefs by lazy { PreferenceManager.getDefaultSharedPreferences(requireContext()) }

    private val navController by lazy { NavHostFragment.findNavController(this) }

    /**
     * findPreference yields null before setPreferencesFromResource runs or when the key is absent
     * from the XML, and lazy caches that null for good, so the first read must come after
     * inflation; hence the safe calls below.
     */
    private val imageFormatPreference by lazy {
        findPreference<ListPreference>(getString(R.string.preference_imageFormat))
    }
    private val imageQualityPreference by lazy {
        findPreference<ListPreference>(
            getString(R.string.preference_imageQuality)
        )
    }

    private val privacyPolicyPreference by lazy {
        findPreference<Preference>(getString(R.string.preference_privacyPolicy))
    }

    private val termsOfUsePreference by lazy {
        findPreference<Preference>(getString(R.string.preference_termsOfUse))
    }

    private val versionPreference by lazy {
        findPreference<Preference>(getString(R.string.preference_appVersion))
    }

    private val consentPersonalizedAdsPreference by lazy {
        findPreference<Preference>(getString(R.string.preference_consentPersonalizedAds))
    }

    private val contactUsPreference by lazy {
        findPreference<Preference>(getString(R.string.preference_contactUs))
    }

    override fun onResume() {
        super.onResume()
        Firebase.analytics.logScreenView("SettingsFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.apply {
            title = getString(R.string.settings_fragment_title)
            show()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run first, since every lazy preference lookup in this method depends on the loaded
        // hierarchy.
        setPreferencesFromResource(R.xml.settings, rootKey)

        // Returning true accepts every choice, so the ListPreference stores whatever the user
        // picks.
        imageFormatPreference?.setOnPreferenceChangeListener { _, _ ->
            true
        }

        privacyPolicyPreference?.setOnPreferenceClickListener {
            BaseActivity.openCustomTab(
                context = requireContext(),
                url = BaseActivity.PRIVACY_POLICY_URL,
                toolbarColor = getColor(requireContext(), R.color.sb_main),
                preferredPackage = null
            )
            true
        }
        termsOfUsePreference?.setOnPreferenceClickListener {
            BaseActivity.openCustomTab(
                context = requireContext(),
                url = BaseActivity.TERMS_OF_USE_URL,
                toolbarColor = getColor(requireContext(), R.color.sb_main),
                preferredPackage = null
            )
            true
        }

        // The summary is computed on display and always shows the build's version name, not a
        // stored value.
        versionPreference?.summaryProvider =
            Preference.SummaryProvider<Preference> { BuildConfig.VERSION_NAME }


        //<editor-fold desc="PremiumVersion">
        /**=============================== Premium Version, check it ================================*/

        val premiumSettings =
            findPreference<PreferenceCategory>(getString(R.string.sPremiumCategory))
        // A missing key reads as false, so the premium category stays disabled; the flag is read
        // once here, so a change while the screen is open takes effect only when the preferences
        // are recreated.
        premiumSettings?.isEnabled = prefs.getBoolean(
            getString(
                R.string.preference_fullVersion
            ), false
        )

        //</editor-fold>

        //<editor-fold desc="ContactUs">
        /**=============================== Contact Us ================================*/
        contactUsPreference?.setOnPreferenceClickListener {
            // The leading empty string and two breaks leave blank HTML lines for the user's
            // message above the device details.
            val body = "" + "<br><br>" +
                    "Device hardware and software: "
                        .plus(Build.MANUFACTURER).plus(" ${Build.DEVICE} - ${Build.HARDWARE} - ${Build.BOARD} - ${Build.HOST}")
                        .plus("<br>")
                        .plus(Build.BRAND) // brand

            contactByEmailCompose(
                context = requireActivity(),
                email = BaseApp.EMAIL,
                subject = "${getString(R.string.app_name)}/ ${BuildConfig.VERSION_NAME}",
                text = body
            )
            true
        }
        val consentPersonalizedAds = consentPersonalizedAdsPreference
        // Throws ClassCastException if the fragment is hosted elsewhere, because the consent entry
        // needs MainActivity's adsConsentManager.
        val activity = requireActivity() as MainActivity
        consentPersonalizedAds?.apply {
            // shown only when the consent form requires privacy options and the full version is not owned
            isVisible =
                activity.adsConsentManager.consentInformation.privacyOptionsRequirementStatus ==
                        ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
                        && !prefs.getBoolean(getString(R.string.preference_fullVersion), false)
            setOnPreferenceClickListener {
                activity.showPrivacyOptionsForm(firstTime = false)
                true
            }
        }
        //</editor-fold>
    }
}
