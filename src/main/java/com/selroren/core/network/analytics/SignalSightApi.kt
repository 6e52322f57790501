package com.selroren.core.network.analytics

import com.selroren.app.data.analytics.EventRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * SignalSight event collector. The base URL and the bearer token come from the client that builds
 * it (SignalSightModule, or the SIGNAL_SIGHT service group).
 */
interface SignalSightApi {

    /** Sends one event; the caller only logs the status and the raw body. */
    @POST("events")
    suspend fun push(@Body request: EventRequest): Response<ResponseBody>
}
