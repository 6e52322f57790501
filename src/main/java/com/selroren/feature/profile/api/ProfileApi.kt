/*
 * Both calls send a PATCH to the same selroren me endpoint and differ only in the request object
 * serialized as the body; neither returns a body, so success shows only in the Response status.
 */
package com.selroren.feature.profile.api

import com.selroren.core.data.request.UpdateProfileRequestData
import com.selroren.core.data.request.UserProfileSettingsData

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH

/**
 * Retrofit interface for profile-related API calls.
 */
interface ProfileApi {

    @PATCH("/pentiwebservices/v2/selroren/me")
    suspend fun updateProfile(@Body requestData: UpdateProfileRequestData): Response<Void>

    @PATCH("/pentiwebservices/v2/selroren/me")
    suspend fun updateUserAccountDetails(@Body profileSettingsData: UserProfileSettingsData): Response<Void>
}
