/*
 * Passes profile update requests to ProfileApi and returns the Retrofit Response. Because the body
 * type is Void, callers learn the outcome only from the status code.
 */
package com.selroren.feature.profile.data

import com.selroren.core.data.request.UpdateProfileRequestData
import com.selroren.core.data.request.UserProfileSettingsData
import com.selroren.feature.profile.api.ProfileApi
import javax.inject.Inject
import retrofit2.Response

class ProfileRemoteDataSource @Inject constructor(
    private val profileApi: ProfileApi,
) {

    suspend fun updateProfile(
        requestData: UpdateProfileRequestData
    ): Response<Void> {
        return try {
            profileApi.updateProfile(requestData)
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Sends UserProfileSettingsData, not the UpdateProfileRequestData that updateProfile takes, so
     * each request type reaches a different API method.
     */
    suspend fun updateUserAccountDetails(
        requestData: UserProfileSettingsData
    ): Response<Void> {
        return try {
            profileApi.updateUserAccountDetails(requestData)
        } catch (e: Exception) {
            throw e
        }
    }

}
