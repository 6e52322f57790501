/*
 * Places the order with the chosen payment type and, on success, clears every cart held by
 * ProductCodesInCartManager before emitting the returned cart. Collectors see Loading, then one
 * Success or Error, and the work runs on the IO dispatcher.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.core.data.model.CartResponse
import com.selroren.core.data.request.PlaceOrderRequestData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * UseCase: Siparişi verir.
 */
class PlaceOrderUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {
    operator fun invoke(paymentType: String): Flow<UIState<CartResponse.Cart>> = flow {
        emit(UIState.Loading())

        val data = PlaceOrderRequestData(paymentType)
        when (val result = repository.placeOrder(data)) {
            is ApiResult.Success -> {
                // Clearing happens before Success is emitted, so the manager is already emptied
                // when the collector handles the result. On failure nothing is cleared.
                ProductCodesInCartManager.getInstance().clearAllCarts()
                emit(UIState.Success(result.data))
            }
            is ApiResult.Failure -> {
                // Parsed errors travel with the message so the caller can show the server's
                // detail.
                emit(UIState.Error(Throwable(result.error.displayMessage), result.error.parsedErrors))
            }
        }
    }.flowOn(Dispatchers.IO)
}
