/*
 * Fetches the premium details by GET from a path given per call, and returns the raw Response so
 * callers check its status.
 */
package app.ui

import com.selronix.baptismcards.viewmodel.premiumdata.PremiumResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/** Retrofit interface of the premium details: the path is resolved against the base URL. */
interface PremiumApi {
    @GET
    suspend fun getPremiumDetails(@Url path: String): Response<PremiumResponse>
}
