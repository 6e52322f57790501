/*
 * Declares profile calls as suspend functions that return ApiResult directly, unlike the
 * Flow-based contracts beside it.
 */
package com.selroren.core.ui.contracts

import com.selroren.core.data.request.UpdateProfileRequestData
import com.selroren.core.data.request.UserProfileSettingsData
import com.selroren.core.network.model.ApiResult

interface ProfileActions {

    /**
     * The result wraps a nullable Void, so its value carries nothing and only the result itself
     * matters.
     */
    suspend fun updateProfile(requestData: UpdateProfileRequestData): ApiResult<Void?>

    suspend fun isRedirectMandatoryProfilePage(): ApiResult<Boolean>

    suspend fun updateUserAccountDetails(requestData: UserProfileSettingsData): ApiResult<Void?>
}
