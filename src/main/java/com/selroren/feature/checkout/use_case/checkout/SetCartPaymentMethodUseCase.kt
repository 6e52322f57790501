/*
 * Sends the chosen payment type to the checkout repository and returns the outcome as a cold Flow
 * of UI states: Loading, then either the mapped checkout UI model or an error. Each collection
 * runs the request again on the IO dispatcher.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.core.data.ui_model.checkout.CheckoutUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.mapper.checkout.cartInitToUIModel
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Ödeme yöntemi seçimi için Use Case
 */
class SetCartPaymentMethodUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {

    operator fun invoke(paymentType: String): Flow<UIState<CheckoutUIModel>> = flow {
        emit(UIState.Loading())

        // Only the exact value "cashOnDelivery" is rewritten, to "CashOnDelivery". Any other
        // string, including one with different casing, passes through unchanged; for example,
        // "creditCard" stays "creditCard".
        val mappedPaymentType = if (paymentType == "cashOnDelivery") "CashOnDelivery" else paymentType

        val result = repository.cartPaymentMethod(mappedPaymentType)
        val uiState = when (result) {
            is ApiResult.Success -> {
                UIState.Success(cartInitToUIModel(result.data))
            }
            is ApiResult.Failure -> {
                UIState.Error(Throwable(result.error.displayMessage))
            }
        }
        emit(uiState)
    }.flowOn(Dispatchers.IO)
}
