/*
 * Retrofit endpoint that posts integrity request data for a nonce check.
 */
package com.selroren.core.network.security

import com.selroren.core.data.request.PlayIntegrityRequestData
import com.selroren.core.data.response.security.PlayIntegrityResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PlayIntegrityApi {

    /**
     * Wrapping the result in Response lets callers read HTTP error statuses instead of catching
     * exceptions.
     */
    @POST("/pentiwebservices/v2/selroren/check-nonce")
    suspend fun checkNonce(
        @Body data: PlayIntegrityRequestData
    ): Response<PlayIntegrityResponse>
}
