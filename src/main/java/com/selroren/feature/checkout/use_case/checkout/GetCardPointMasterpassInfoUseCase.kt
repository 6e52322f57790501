/*
 * Wraps one repository call for card point info in a cold Flow of UI states. Each collection emits
 * Loading, then a Success with the raw response or an Error. flowOn moves the repository call onto
 * the IO dispatcher. Exceptions thrown by the repository are not caught here and end the flow.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.core.data.request.CardPointMasterpassInfoRequestData
import com.selroren.core.data.response.payment.CardPointInfoResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCardPointMasterpassInfoUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {
    operator fun invoke(request: CardPointMasterpassInfoRequestData): Flow<UIState<CardPointInfoResponse>> {
        return flow {
            emit(UIState.Loading())
            when (val result = repository.getCardPointMasterpassInfo(request)) {
                is ApiResult.Success -> {
                    emit(UIState.Success(result.data))
                }
                is ApiResult.Failure -> {
                    // Only the failure's display message survives, wrapped in a new Throwable, so
                    // collectors lose the original error type and any other failure fields.
                    emit(UIState.Error(Throwable(result.error.displayMessage)))
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
