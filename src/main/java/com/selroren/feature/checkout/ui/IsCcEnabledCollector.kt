/*
 * Maps a credit-card availability check onto checkout state. Success enables cards only when the
 * payload is exactly true, Error disables them, and both end isLoading. Loading also publishes
 * Loading on _checkoutData, which Success and Error here leave as it is.
 */
package com.selroren.feature.checkout.ui

import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class IsCcEnabledCollector(
    private val model: CheckoutViewModel
) : FlowCollector<UIState<Boolean>> {
    override suspend fun emit(value: UIState<Boolean>) {
        when (value) {
            is UIState.Success -> model._uiState.update { 
                it.copy(isCcEnabled = value.data == true, isLoading = false) 
            }
            is UIState.Error -> model._uiState.update { 
                it.copy(isCcEnabled = false, isLoading = false)
            }
            is UIState.Loading -> {
                model._uiState.update { it.copy(isLoading = true) }
                model._checkoutData.emit(UIState.Loading())
            }
            is UIState.Empty -> {}
        }
    }
}
