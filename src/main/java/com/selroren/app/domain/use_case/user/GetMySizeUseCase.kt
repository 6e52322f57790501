/*
 * Exposes the user's size data as a flow that emits Loading, then the raw repository response as
 * Success or the error's display message as Error. No dispatcher is set, so the call runs in
 * whatever context collects the flow.
 */
package com.selroren.app.domain.use_case.user

import com.selroren.core.data.response.profile.GetMySizesResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMySizeUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    operator fun invoke(): Flow<UIState<GetMySizesResponse?>> {
        return flow {
            emit(UIState.Loading())

            val result = userRepository.getMySizes()
            when (result) {
                is ApiResult.Success -> {
                    // The response is passed on unmapped and may be null.
                    emit(UIState.Success(data = result.data))
                }

                is ApiResult.Failure -> {
                    emit(UIState.Error(exception = Throwable(message = result.error.displayMessage)))
                }
            }
        }
    }
}
