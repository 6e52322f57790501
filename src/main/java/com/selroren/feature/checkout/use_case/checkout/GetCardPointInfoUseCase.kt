/*
 * Fetches point information for a card and exposes it as a cold flow that emits Loading, then one
 * terminal state. A failed ApiResult becomes an Error whose Throwable carries only the display
 * message, and a successful one becomes Success with the response. The fetch runs on the IO
 * dispatcher.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.core.data.request.CardPointInfoRequestData
import com.selroren.core.data.response.payment.CardPointInfoResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCardPointInfoUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {
    operator fun invoke(request: CardPointInfoRequestData): Flow<UIState<CardPointInfoResponse>> = flow {
        emit(value = UIState.Loading())
        val result = repository.getCardPointInfo(request)
        when (result) {
            is ApiResult.Failure -> {
                // Only the display message survives into the Throwable, so collectors cannot read
                // any other field of the failure's error.
                emit(value = UIState.Error(exception = Throwable(result.error.displayMessage)))
            }
            is ApiResult.Success -> {
                emit(value = UIState.Success(result.data))
            }
        }
    }.flowOn(Dispatchers.IO)
}
