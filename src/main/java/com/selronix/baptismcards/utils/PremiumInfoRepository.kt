package com.selronix.baptismcards.utils

import android.content.Context
import app.ui.PremiumApi
import ca.b_2
import com.selronix.baptismcards.R
import com.selronix.baptismcards.viewmodel.premiumdata.PremiumResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import l8.c_2
import retrofit2.HttpException

/**
 * Same flow as InformationRepository: fetch, save to filesDir, and fall back to the saved copy on
 * errors.
 */
class PremiumInfoRepository(
    private val activity: Context,
    private val callback: (PremiumResponse) -> Unit,
    private val remoteConfig: b_2
) {

    fun loadUpdatedPremiumDetails(premiumApi: PremiumApi){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val premiumConfig : String = remoteConfig.h
                    .c(activity.getString(R.string.rconfig_baptism_premium_request)).d()
                val response = premiumApi.getPremiumDetails(premiumConfig)
                // Failed status or null body skips both the callback and the fallback.
                if(response.a.i()){
                    response.b?.let {
                        writeJsonToFile(
                            activity.filesDir.absoluteFile,
                            activity.getString(R.string.premium_details_filename),
                            it
                        )
                        // Runs on an IO thread. If the write or this callback throws, the catches
                        // invoke the callback again from the saved copy.
                        callback(it)
                    }
                }
            } catch (error : HttpException){
                // Report the failure and fall back to the last saved copy
                c_2.a().b(error)
                // A null result means nothing was saved, so no callback happens.
                loadLocalPremium()?.let { callback(it) }
            } catch (error : Exception){
                c_2.a().b(error)
                loadLocalPremium()?.let { callback(it) }
            }
        }
    }
}
