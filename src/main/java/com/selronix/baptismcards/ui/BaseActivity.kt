/*
 * Base activity for the app's screens. It holds the fixed policy page addresses and a shared
 * helper that opens a web page in a Custom Tab, falling back to a plain view intent.
 */
package com.selronix.baptismcards.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent

abstract class BaseActivity : AppCompatActivity() {

    companion object {
        const val PRIVACY_POLICY_URL = "https://baptismcards.example/privacy-policy"
        const val TERMS_OF_USE_URL = "https://baptismcards.example/terms-of-use"

        /**
         * Opens the page in a Custom Tab of preferredPackage, or of the browser that supports
         * them; where none does, in any app that views the link.
         */
        fun openCustomTab(context: Context, url: String, toolbarColor: Int, preferredPackage: String?) {
            val uri = Uri.parse(url)
            // A package given by the caller is used as is; otherwise CustomTabsClient picks a
            // browser that supports Custom Tabs, or gives null when none is installed.
            val packageName = preferredPackage ?: CustomTabsClient.getPackageName(context, null)
            if (packageName == null) {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                return
            }
            val customTabsIntent = CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(toolbarColor).build())
                .build()
            // Setting the package makes that browser open the tab instead of the system chooser;
            // toolbarColor applies only on this path.
            customTabsIntent.intent.setPackage(packageName)
            customTabsIntent.launchUrl(context, uri)
        }
    }
}
