/*
 * Relays the start of a pay-at-door flow to the checkout streams. Loading and Error pass straight
 * to _checkoutData. Success opens the OTP sheet and clears any earlier error, and Empty changes
 * nothing.
 */
package com.selroren.feature.checkout.ui

import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class PayAtDoorStartedCollector(
    private val model: CheckoutViewModel
) : FlowCollector<UIState<Boolean>> {
    override suspend fun emit(value: UIState<Boolean>) {
        when (value) {
            is UIState.Empty -> {}
            is UIState.Error -> {
                model._checkoutData.emit(UIState.Error(value.exception))
            }
            is UIState.Loading -> {
                model._checkoutData.emit(UIState.Loading())
            }
            is UIState.Success -> {
                // Wrapping the existing successData replaces the Loading state sent by the branch
                // above while keeping the checkout content unchanged.
                model._checkoutData.emit(UIState.Success(model._checkoutData.value.successData))
                model._uiState.update { it.copy(isOtpSheetVisible = true, error = null) }
            }
        }
    }
}
