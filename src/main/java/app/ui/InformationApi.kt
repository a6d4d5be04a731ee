/*
 * Fetches the information data by GET from a path given per call, and returns the raw Response so
 * callers check its status.
 */
package app.ui

import com.selronix.baptismcards.viewmodel.informationdata.InformationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/** Retrofit interface of the information file: the path is resolved against the base URL. */
interface InformationApi {
    @GET
    suspend fun getInformation(@Url path: String): Response<InformationResponse>
}
