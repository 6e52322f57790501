/*
 * Wraps the account-details settings update in a cold flow on the IO dispatcher. The flow emits
 * Loading, then one Error with the failure's display message or one Success.
 */
package com.selroren.app.domain.use_case.user

import com.selroren.core.data.request.UserProfileSettingsData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.ProfileActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class UpdateUserAccountDetailsUseCase @Inject constructor(
    private val profileActions: ProfileActions
) {

    operator fun invoke(requestData: UserProfileSettingsData): Flow<UIState<*>> {
        return flow {
            emit(UIState.Loading())
            when (val response = profileActions.updateUserAccountDetails(requestData)) {
                is ApiResult.Failure -> {
                    emit(UIState.Error(Throwable(response.error.displayMessage)))
                }
                is ApiResult.Success -> {
                    // The success payload is null because the response body is never read; the
                    // star-projected return type lets a null Success through.
                    emit(UIState.Success(null))
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
