/*
 * Fetches two tokens in order and emits Loading first. The second token is requested only if the
 * 3D token call succeeds. When both succeed, the two payloads are combined into one Success. The
 * first failure ends the flow with an Error that carries that failure's display message. The whole
 * flow runs on the IO dispatcher.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.model.masterpass.MasterPassTokensData
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetMasterPassTokenUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {
    operator fun invoke(): Flow<UIState<MasterPassTokensData>> = flow {
        emit(UIState.Loading())
        // When this call fails, the second request is never made, so at most one Error follows
        // Loading.
        when (val result = repository.getMasterPass3dToken()) {
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(result.error.displayMessage)))
            }

            is ApiResult.Success -> {
                when (val mpToken = repository.getMasterPassToken()) {
                    is ApiResult.Failure -> {
                        emit(UIState.Error(Throwable(mpToken.error.displayMessage)))
                    }

                    is ApiResult.Success -> emit(
                        UIState.Success(
                            MasterPassTokensData(
                                result.data,
                                mpToken.data
                            )
                        )
                    )
                }
            }
        }
    }.flowOn(Dispatchers.IO)

}
