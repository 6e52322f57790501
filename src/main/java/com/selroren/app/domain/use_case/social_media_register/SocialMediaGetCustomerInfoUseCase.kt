/*
 * Fetches customer details and emits them as a UI model in a flow: Loading first, then either
 * Error with the failure's display message or Success with the mapped data, all run on the IO
 * dispatcher. The token overload calls the verified-phone-number endpoint, and the no-argument
 * overload calls the repository's plain getCustomerInfo. Both overloads share the same mapping, so
 * a change to one branch usually needs mirroring in the other.
 */
package com.selroren.app.domain.use_case.social_media_register

import com.selroren.core.data.mapper.register.toUIModel
import com.selroren.core.data.ui_model.register.SocialMediaCustomerInfoModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SocialMediaGetCustomerInfoUseCase @Inject constructor(
    private val userRepository: UserRepository,
) {
    operator fun invoke(token: String): Flow<UIState<SocialMediaCustomerInfoModel>> {
        return flow {
            emit(UIState.Loading())
            val response = userRepository.getCustomerInfoVerifiedPhoneNumber(token)
            val state = when (response) {
                is ApiResult.Failure -> {
                    UIState.Error(Throwable(response.error.displayMessage))
                }

                is ApiResult.Success -> {
                    val customerInfoResponse = response.data
                    val data = customerInfoResponse.data
                    // When the response carries no data, the safe call yields null and Success is
                    // emitted with a null model rather than an Error.
                    val uiModel = data?.toUIModel()
                    UIState.Success(uiModel)
                }
            }
            emit(state)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the token overload, this one passes nothing to the repository and otherwise repeats
     * the same mapping step for step.
     */
    operator fun invoke(): Flow<UIState<SocialMediaCustomerInfoModel>> {
        return flow {
            emit(UIState.Loading())
            val response = userRepository.getCustomerInfo()
            val state = when (response) {
                is ApiResult.Failure -> {
                    UIState.Error(Throwable(response.error.displayMessage))
                }

                is ApiResult.Success -> {
                    val customerInfoResponse = response.data
                    val data = customerInfoResponse.data
                    val uiModel = data?.toUIModel()
                    UIState.Success(uiModel)
                }
            }
            emit(state)
        }.flowOn(Dispatchers.IO)
    }
}
