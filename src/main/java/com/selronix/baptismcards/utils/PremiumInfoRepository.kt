package com.selronix.baptismcards.utils

import android.content.Context
import app.ui.PremiumApi
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selronix.baptismcards.R
import com.selronix.baptismcards.viewmodel.premiumdata.PremiumResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.HttpException

/**
 * Same flow as InformationRepository: fetch, save to filesDir, and fall back to the saved copy on
 * errors.
 */
abstract class PremiumInfoRepository(
    private val activity: Context,
    private val callback: (PremiumResponse) -> Unit,
    private val remoteConfig: FirebaseRemoteConfig
) {

    abstract fun loadLocalPremium(): PremiumResponse?

    fun loadUpdatedPremiumDetails(premiumApi: PremiumApi){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val premiumConfig : String = remoteConfig
                    .getString(activity.getString(R.string.rconfig_baptism_premium_request))
                val response = premiumApi.getPremiumDetails(premiumConfig)
                // A failed status is thrown, so the catch below falls back to the saved copy; a
                // null body skips the callback.
                if (!response.isSuccessful) throw HttpException(response)
                if(response.isSuccessful){
                    response.body()?.let {
                        writeJsonToFile(
                            activity.filesDir.absoluteFile,
                            activity.getString(R.string.premium_details_filename),
                            it
                        )
                        // Runs on the main thread, as it touches views. If the write or this callback
                        // throws, the catches invoke the callback again from the saved copy.
                        withContext(Dispatchers.Main) { callback(it) }
                    }
                }
            } catch (error : HttpException){
                // Report the failure and fall back to the last saved copy
                FirebaseCrashlytics.getInstance().recordException(error)
                // A null result means nothing was saved, so no callback happens.
                loadLocalPremium()?.let { withContext(Dispatchers.Main) { callback(it) } }
            } catch (error : Exception){
                FirebaseCrashlytics.getInstance().recordException(error)
                loadLocalPremium()?.let { withContext(Dispatchers.Main) { callback(it) } }
            }
        }
    }
}
