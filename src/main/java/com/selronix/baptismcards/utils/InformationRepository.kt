package com.selronix.baptismcards.utils

import android.content.Context
import app.ui.InformationApi
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selronix.baptismcards.R
import com.selronix.baptismcards.viewmodel.informationdata.InformationResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Fetches fresh information, saves it in filesDir, and serves the saved copy when the request
 * throws.
 */
abstract class InformationRepository(
    private val activity: Context,
    private val callback: (InformationResponse) -> Unit,
    private val remoteConfig: FirebaseRemoteConfig
) {

    abstract fun loadLocalInformation(): InformationResponse?

    fun loadUpdatedInformation(informationApi: InformationApi) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val infoConfig = remoteConfig
                    .getString(activity.getString(R.string.rconfig_information_request))

                val response = informationApi.getInformation(infoConfig)
                // A non-successful response is thrown, so the catch below falls back to the saved
                // copy; a null body ends with no callback.
                if (!response.isSuccessful) throw HttpException(response)
                if (response.isSuccessful) {
                    response.body()?.let {
                        writeJsonToFile(
                            activity.filesDir.absoluteFile,
                            activity.getString(R.string.information_filename),
                            it
                        )
                        // Runs on the main thread, as it touches views. If saving or this callback
                        // throws, the catch blocks call back again with the saved copy.
                        withContext(Dispatchers.Main) { callback(it) }
                    }
                }
            } catch (error: HttpException) {
                // Fall back to the last saved copy
                println(error)
                // If there is no saved copy, no callback is made at all.
                loadLocalInformation()?.let { withContext(Dispatchers.Main) { callback(it) } }
            } catch (error: Exception) {
                println(error)
                loadLocalInformation()?.let { withContext(Dispatchers.Main) { callback(it) } }
            }
        }
    }

}
