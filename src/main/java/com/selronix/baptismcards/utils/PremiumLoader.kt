/*
 * Decides whether cached premium details can be reused or must be fetched again.
 * checkPremiumUpdate reads the JSON file in the app's files folder through loadLocalPremium and
 * compares its version with the premium version number held in Firebase Remote Config. When the
 * local copy is present and not older, it is handed to callback; otherwise a Retrofit client for
 * PremiumApi is built and loadUpdatedPremiumDetails from PremiumInfoRepository runs in a
 * coroutine.
 */
package com.selronix.baptismcards.utils

import android.app.Activity
import android.net.Uri
import app.ui.PremiumApi
import com.selronix.baptismcards.R
import com.selronix.baptismcards.viewmodel.premiumdata.PremiumResponse
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PremiumLoader(val activity: Activity, val callback: (PremiumResponse) -> Unit) :
    PremiumInfoRepository(activity, callback, Firebase.remoteConfig) {

    // Firebase Remote Config
    val remoteConfig = Firebase.remoteConfig

    fun checkPremiumUpdate() {
        // Check if the updated information available...
        val localResponse = loadLocalPremium()
        // Example: a local version of 1.0 against a remote 1.0 keeps the cached details, a remote
        // 1.1 forces a reload; an unset key reads as 0.0, so any local file is then accepted.
        val remoteVersion = remoteConfig[activity.getString(R.string.rconfig_baptism_premium_version)].asDouble()

        // Use the local information if present and not older than the remote version
        // Else reload information
        if (localResponse != null && !(remoteVersion > localResponse.version)) {
            // Processing the local information block
            callback.invoke(localResponse)

        } else {
            // Creating a retrofit object to load information
            val baseUrl = remoteConfig[activity.getString(R.string.rconfig_baptism_link)].asString()
            // The same Remote Config link key as the information loader supplies the base URL,
            // which Retrofit rejects with IllegalArgumentException if it is not a valid HTTP URL.
            val retrofitClient = Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val methods = retrofitClient.create(PremiumApi::class.java)

            // The download is launched on the main dispatcher and is not awaited here.
            CoroutineScope(Dispatchers.Main).launch {
                loadUpdatedPremiumDetails(methods)
            }
        }
    }

    override fun loadLocalPremium(): PremiumResponse? {
        val folderPath = activity.filesDir.absoluteFile.toString()
        val fileName = activity.getString(R.string.premium_details_filename)
        // Opening a file that does not exist throws FileNotFoundException, an IOException, so the
        // method returns null before any download has happened.
        val reader = try {
            val inputStream = activity.contentResolver.openInputStream(Uri.fromFile(File(folderPath, fileName)))
            BufferedReader(InputStreamReader(inputStream))
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

        // If any exception occurs, then reader's value will be null
        return if (reader != null) {
            // The reader is closed by use once parsing ends; an empty file parses to null, so
            // checkPremiumUpdate reloads.
            reader.use { Gson().fromJson(it, PremiumResponse::class.java) }

        } else null
    }
}
