/*
 * Turns the result of a HepsiPay frame-initialisation request into checkout state on
 * CheckoutViewModel. On success it re-publishes the current checkout data and stores a frame URL
 * and token pair. On error it publishes the failure. It writes straight into the view model's
 * _uiState and _checkoutData.
 */
package com.selroren.feature.checkout.ui

import com.selroren.core.data.response.payment.HepsiPayFrameInitResponse
import com.selroren.core.data.ui_model.HepsiPayUIModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * HepsiPay frame başlatma sonucunu (frame url ve token) duruma yazan collector.
 */
internal class HepsiPayFrameInitCollector(
    private val model: CheckoutViewModel
) : FlowCollector<UIState<HepsiPayFrameInitResponse?>> {
    override suspend fun emit(value: UIState<HepsiPayFrameInitResponse?>) {
        // This runs before the branch for every value, so Empty also sets isLoading to false.
        model._uiState.update { currentState ->
            currentState.copy(isLoading = value is UIState.Loading)
        }
        when (value) {
            is UIState.Success -> {
                model._checkoutData.emit(UIState.Success(model._checkoutData.value.successData))
                // If either the frame URL flag or the token flag is false, or the payload is null,
                // hepsiPay becomes null, so a frame from an earlier success is cleared.
                val hepsiPayResponse = value.data?.takeIf { it.isFrameUrlAvailable && it.isTokenAvailable }?.let { res ->
                    HepsiPayUIModel(
                        frameUrl = res.frameUrl ?: "",
                        token = res.token ?: ""
                    )
                }
                model._uiState.update { currentState ->
                    currentState.copy(hepsiPay = hepsiPayResponse, isLoading = false)
                }
            }
            is UIState.Error -> {
                model._checkoutData.emit(UIState.Error(Throwable(value.exception)))
                model._uiState.update { currentState ->
                    currentState.copy(isLoading = false)
                }
            }
            else -> Unit
        }
    }
}
