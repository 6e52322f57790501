/*
 * Handles the result of validating a pay-at-door OTP. Loading and Error drive isPayAtDoorLoading
 * and the error text in _uiState. Success closes the OTP sheet and then places the order.
 */
package com.selroren.feature.checkout.ui

import com.selroren.core.ui.base.UIState

import kotlinx.coroutines.flow.FlowCollector

internal class PayAtDoorValidateOtpCollector(
    private val model: CheckoutViewModel
) : FlowCollector<UIState<Boolean>> {
    override suspend fun emit(value: UIState<Boolean>) {
        when (value) {
            is UIState.Empty -> {}
            is UIState.Error -> {
                // The first server-supplied error message is preferred, with the exception's
                // localized message as fallback. If both are null, error is set to null.
                val msg = value.errors?.firstOrNull()?.message ?: value.exception?.localizedMessage
                model._uiState.value = model._uiState.value.copy(isPayAtDoorLoading = false, error = msg)
            }
            is UIState.Loading -> {
                model._uiState.value = model._uiState.value.copy(isPayAtDoorLoading = true)
            }
            is UIState.Success -> {
                model._checkoutData.emit(UIState.Success(model._checkoutData.value.successData))
                // OTP sayfasını kapat ve hatayı temizle
                model._uiState.value = model._uiState.value.copy(isOtpSheetVisible = false, isPayAtDoorLoading = false, error = null)
                // Ardından sipariş verme isteğini başlat
                val methodCode = model._uiState.value.paymentType?.code ?: "cashOnDelivery"
                model.checkoutPlaceOrder(methodCode)
            }
        }
    }
}
