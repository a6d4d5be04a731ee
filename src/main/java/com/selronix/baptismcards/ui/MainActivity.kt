/*
 * Hosts the app's navigation graph and, on creation, sets up remote config, analytics, ad consent,
 * first-run file copies and a persistent crash-reporting user id. Unless the stored full-version
 * flag is set, onCreate requests consent information. Every consent path, including
 * showPrivacyOptionsForm, ends in a check that may call initializeMobileAds. An AtomicBoolean
 * makes sure the ads SDK is started only once. Default shared preferences hold the full-version
 * flag, the first-run flag and the crash id between launches.
 */
package com.selronix.baptismcards.ui

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.preference.PreferenceManager
import com.selronix.baptismcards.R
import com.selronix.baptismcards.databinding.ActivityMainBinding
import com.selronix.baptismcards.utils.AdHelper
import com.selronix.baptismcards.utils.putPreference
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import app.ui.ConsentManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity() {

    private val prefs: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(this) }

    private lateinit var binding: ActivityMainBinding
    private lateinit var remoteConfig: FirebaseRemoteConfig
    private var analytics: FirebaseAnalytics? = null
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library expects this call before super.onCreate, so it must stay
        // first.
        installSplashScreen()

        super.onCreate(savedInstanceState)

//----------------------------------
// START SETUP NEW ACTIVITY PROPERTIES
//----------------------------------
        // Content
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Remote config
        remoteConfig = Firebase.remoteConfig.apply {
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
        // Fetching runs asynchronously and is not awaited, so reads during this launch may still
        // return the defaults set just above.
        remoteConfig.fetchAndActivate()

        // Firebase
        analytics = Firebase.analytics

        // A missing flag reads as false, so consent and ads run unless full version was explicitly
        // stored.
        if (!prefs.getBoolean(getString(R.string.preference_fullVersion), false)) {
            // Success and error paths both end here, so ads can still start after a form or update
            // error if the stored consent status allows requests.
            val onConsentGatheringComplete: (FormError?) -> Unit = {
                if (adsConsentManager.consentInformation.canRequestAds()) initializeMobileAds()
            }
            val debugSettings = ConsentDebugSettings.Builder(this)
                .addTestDeviceHashedId("32F9A9D49654F5CC60DE782832323F02")
                .addTestDeviceHashedId("EC467A5D33705DF943095A6BEA109655")
                .addTestDeviceHashedId("0853882E55C341DB3074DA17DB9E390F")
                .build()
            val params = ConsentRequestParameters.Builder().build()
            // Asynchronous: on success the form is loaded and shown only if required; on failure
            // the error goes straight to the completion handler.
            adsConsentManager.consentInformation.requestConsentInfoUpdate(
                this,
                params,
                {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { formError ->
                        onConsentGatheringComplete(formError)
                    }
                },
                { requestConsentError -> onConsentGatheringComplete(requestConsentError) }
            )
            // Uses consent status left from an earlier session so ads can start without waiting
            // for the update; a later call from the callback is then ignored by the once-only
            // guard.
            if (adsConsentManager.consentInformation.canRequestAds()) initializeMobileAds()
        }

        // if first run copy files from assets
        if (prefs.getBoolean(getString(R.string.preference_firstRun), true)) {
            // The flag is cleared before copying, so a failed copy is not retried on later
            // launches.
            prefs.putPreference(getString(R.string.preference_firstRun), false)
            try { // copy premium details file
                with(assets.open("files/${getString(R.string.premium_details_filename)}")) {
                    val file = File(filesDir.absoluteFile, getString(R.string.premium_details_filename))
                    if (!file.exists()) file.createNewFile()
                    val output = FileOutputStream(file)
                    // The outer use closes the asset stream and the inner one closes the output.
                    // Opening a FileOutputStream truncates any existing file, so the asset fully
                    // replaces it.
                    use { output.use { copyTo(it) } }
                }
            } catch (e: IOException) {
                // A failure here is only logged and does not stop the second copy.
                e.printStackTrace()
            }
            try { // copy information file
                with(assets.open("files/${getString(R.string.information_filename)}")) {
                    val file = File(filesDir.absoluteFile, getString(R.string.information_filename))
                    if (!file.exists()) file.createNewFile()
                    val output = FileOutputStream(file)
                    use { output.use { copyTo(it) } }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // An empty default means an absent id, which triggers generation. The id is stored once,
        // so every later launch reports crashes under the same user id.
        var crashId = prefs.getString(getString(R.string.sCrashId), "")
        if (crashId.equals("", false)) {
            val newCrashId = UUID.randomUUID().toString()
            prefs.putPreference(getString(R.string.sCrashId), newCrashId)
            crashId = newCrashId
        }
        // getString is a platform call typed as nullable, so the id is set only when non-null.
        if (crashId != null) Firebase.crashlytics.setUserId(crashId)

        // Needs setContentView first; the cast throws if the layout's host fragment is not a
        // NavHostFragment.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
//----------------------------------
// END SETUP NEW ACTIVITY PROPERTIES
//----------------------------------

        Firebase.crashlytics.setCustomKeys {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // True when install and last update times are equal, meaning the app has not been
            // updated since it was installed.
            key("fresh_install", packageInfo.firstInstallTime == packageInfo.lastUpdateTime)
        }

        setSupportActionBar(binding.toolbar)

        // Built from the graph, so the graph's start destination counts as top-level and shows no
        // Up arrow.
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    /**
     * Initializes the Mobile Ads SDK.
     */
    fun initializeMobileAds() {
        // getAndSet returns the previous value: the first caller sees false and continues, and
        // every later caller returns here, whichever thread or callback calls.
        if (mobileAdsInitialized.getAndSet(true)) return
        AdHelper(this).run {
            // activity and testDeviceIds come from the AdHelper receiver of run.
            MobileAds.initialize(activity)
            // Configure test devices
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder()
                    .setTestDeviceIds(testDeviceIds)
                    .build()
            )
        }
    }

    /**
     * Shows the consent form on a first request, else the privacy options form; either way ads
     * start afterwards when consent allows them.
     */
    fun showPrivacyOptionsForm(firstTime: Boolean) {
        // Both form paths share this check, so dismissing either form can start ads.
        fun onFormDismissed() {
            if (adsConsentManager.consentInformation.canRequestAds()) initializeMobileAds()
        }
        if (firstTime) UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { onFormDismissed() }
        else UserMessagingPlatform.showPrivacyOptionsForm(this) { onFormDismissed() }
    }

    /**
     * Lazy, so the instance is created on first use by a consent check.
     */
    val adsConsentManager: ConsentManager by lazy { ConsentManager.getInstance(this@MainActivity) }
    private val mobileAdsInitialized = AtomicBoolean(false)
}
