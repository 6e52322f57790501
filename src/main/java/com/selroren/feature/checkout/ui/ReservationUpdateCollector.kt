/*
 * Handles a reservation update: Loading raises showLoadingContent and is mirrored to
 * _checkoutData, Error is republished, and a Success whose body reports isSuccess moves checkout
 * to the payment step and reloads payment data.
 */
package com.selroren.feature.checkout.ui

import com.selroren.core.data.response.common.JustIsSuccessResponse
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ReservationUpdateCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<UIState<JustIsSuccessResponse?>> {
    override suspend fun emit(value: UIState<JustIsSuccessResponse?>) {
        when (value) {
            is UIState.Empty -> {}
            is UIState.Error -> {
                viewModel._checkoutData.emit(UIState.Error(value.exception))
            }

            is UIState.Loading -> {
                viewModel._uiState.update {
                    it.copy(
                        showLoadingContent = true
                    )
                }
                viewModel._checkoutData.emit(UIState.Loading())
            }
            is UIState.Success -> {
                // A null body, or an isSuccess of false or null, is treated as a failure even
                // though the request itself succeeded.
                if (value.data?.isSuccess == true) {
                    viewModel.updateUIEvents(CheckoutStateEvents.CheckoutStepPaymentScreen)
                    viewModel.getDataFromRemote(ScreenType.PAYMENT)
                } else {
                    // The server message is used when present, with a fixed fallback text
                    // otherwise, so the published error always carries a message.
                    viewModel._checkoutData.emit(
                        UIState.Error(
                            Exception(
                                value.data?.message ?: "Reservation Update Failed"
                            )
                        )
                    )
                }
            }
        }

    }

}
