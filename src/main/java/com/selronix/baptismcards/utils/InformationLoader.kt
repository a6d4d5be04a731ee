/*
 * Decides whether cached information can be reused or fresh information must be fetched.
 * checkInformationUpdate first reads the JSON file kept in the app's files folder through
 * loadLocalInformation, then compares its version with the version number published in Firebase
 * Remote Config. A usable local copy goes straight to callback; otherwise a Retrofit client for
 * InformationApi is built and loadUpdatedInformation from InformationRepository runs in a
 * coroutine.
 */
package com.selronix.baptismcards.utils

import android.app.Activity
import android.net.Uri
import app.ui.InformationApi
import com.selronix.baptismcards.R
import com.selronix.baptismcards.viewmodel.informationdata.InformationResponse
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

class InformationLoader(val activity: Activity, val callback: (InformationResponse) -> Unit) :
    InformationRepository(activity, callback, Firebase.remoteConfig) {

    // Firebase Remote Config
    val remoteConfig = Firebase.remoteConfig

    fun checkInformationUpdate() {
        // Check if the updated information available...
        val localResponse = loadLocalInformation()
        // Example: a local version of 2.0 against a remote 2.0 keeps the local copy, while a
        // remote 2.5 triggers a reload; a key with no value reads as 0.0, so any local file then
        // wins.
        val remoteVersion = remoteConfig[activity.getString(R.string.rconfig_information_version)].asDouble()

        // Use the local information if present and not older than the remote version
        // Else reload information
        if (localResponse != null && !(remoteVersion > localResponse.version)) {
            // Processing the local information block
            callback.invoke(localResponse)

        } else {
            // Creating a retrofit object to load information
            val baseUrl = remoteConfig[activity.getString(R.string.rconfig_baptism_link)].asString()
            // The base URL comes from Remote Config, and Retrofit.Builder.baseUrl throws
            // IllegalArgumentException when it is not a valid HTTP URL.
            val retrofitClient = Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val methods = retrofitClient.create(InformationApi::class.java)

            // The fetch runs in a coroutine on the main dispatcher, so this method returns without
            // waiting for it.
            CoroutineScope(Dispatchers.Main).launch {
                loadUpdatedInformation(methods)
            }
        }
    }

    override fun loadLocalInformation(): InformationResponse? {
        val folderPath = activity.filesDir.absoluteFile.toString()
        val fileName = activity.getString(R.string.information_filename)
        // A missing file surfaces as FileNotFoundException, which is an IOException, so a first
        // start yields null and forces a download.
        val reader = try {
            val inputStream = activity.contentResolver.openInputStream(Uri.fromFile(File(folderPath, fileName)))
            BufferedReader(InputStreamReader(inputStream))
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

        // If any exception occurs, then reader's value will be null
        return if (reader != null) {
            // The use block closes the reader after parsing; Gson returns null for an empty file,
            // which also makes checkInformationUpdate reload.
            reader.use { Gson().fromJson(it, InformationResponse::class.java) }

        } else null
    }
}
