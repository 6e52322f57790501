/*
 * Finishes a checkout payment as a cold flow that emits Loading, then either Error wrapping the
 * failure's display message or Success with the response. Both entry points share this shape: one
 * forwards caller-built request data, the other builds a worldPay request itself and can also pass
 * a cart id. On success the shared cart manager's clearAllCarts is called before Success is
 * emitted.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.app.data.response.PAYMENT_PROVIDER
import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.core.data.request.FinishMexPaymentRequestData
import com.selroren.core.data.response.payment.FinishPaymentResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FinishPaymentUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {
    operator fun invoke(
        requestData: FinishMexPaymentRequestData?,
        paymentProvider: PAYMENT_PROVIDER
    ): Flow<UIState<FinishPaymentResponse>> = flow {
        emit(value = UIState.Loading())
        // The request data may be null and is forwarded as given, with no cart id, unlike the
        // worldPay path below.
        val result = repository.finishPayment("finish-payment", requestData)
        when (result) {
            is ApiResult.Failure -> {
                emit(value = UIState.Error(Throwable(result.error.displayMessage)))
            }
            is ApiResult.Success -> {
                // Carts are cleared only on success, and before Success is emitted, so a collector
                // reacting to Success runs after clearAllCarts has returned.
                ProductCodesInCartManager.getInstance().clearAllCarts()
                emit(value = UIState.Success(result.data))
            }
        }
    }.flowOn(Dispatchers.IO)

    fun worldPayFinishPayment(cartId: String? = null, orderId: String? = null): Flow<UIState<FinishPaymentResponse>> = flow {
        emit(value = UIState.Loading())
        // Only orderId and the "worldPay" payment type are set; both parameters default to null,
        // so a call with no arguments still sends a request.
        val requestData = FinishMexPaymentRequestData(orderId = orderId, paymentType = "worldPay")
        val result = repository.finishPayment("finish-payment", requestData, cartId)
        when (result) {
            is ApiResult.Failure -> {
                emit(value = UIState.Error(Throwable(result.error.displayMessage)))
            }
            is ApiResult.Success -> {
                ProductCodesInCartManager.getInstance().clearAllCarts()
                emit(value = UIState.Success(result.data))
            }
        }
    }.flowOn(Dispatchers.IO)
}
