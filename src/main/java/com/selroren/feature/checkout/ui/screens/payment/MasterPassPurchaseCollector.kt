/*
 * Turns MasterPass purchase states into checkout view-model state. Loading sets isLoading. Success
 * first hides the OTP screen and the loading views and marks isSuccess. When the payload reports
 * success, it then stores the order code with CheckoutManager and runs the success steps in that
 * call's callback. Otherwise it shows the payload's infoMessage. Error clears loading and puts the
 * exception message into serviceErrorMessage.
 */
package com.selroren.feature.checkout.ui.screens.payment

import com.selroren.app.managers.CheckoutManager
import com.selroren.app.utils.CartCountManager
import com.selroren.core.data.response.common.SuccessData
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class MasterPassPurchaseCollector(
    private val viewModel: CheckoutPaymentViewModel
) : FlowCollector<UIState<SuccessData>> {
    override suspend fun emit(value: UIState<SuccessData>) {
        when (value) {
            is UIState.Loading -> {
                viewModel._uiState.emit(
                    viewModel._uiState.value.copy(
                        isLoading = true,
                    )
                )
            }
            is UIState.Success -> {
                // This runs before the payload is checked, so isSuccess is true for every Success
                // state, even one whose isSucceed() returns false and which only shows
                // infoMessage.
                viewModel._uiState.emit(
                    viewModel._uiState.value.copy(
                        showOtpScreen = false,
                        isSuccess = true,
                        showLoadingContent = false,
                        isLoading = false,
                    )
                )

                val data = value.data
                // The `== true` check sends null data to the else branch. That branch also does
                // nothing when data is null, so only the flags above change.
                if (data?.isSucceed() == true) {
                    // Tracking, cart reset and openCheckoutOrderSuccess happen only inside this setOrderNo
                    // callback.
                    CheckoutManager.getInstance().setOrderNo(data.order.code) {
                        onMasterPassPurchaseSucceeded(viewModel)
                    }
                } else if (data?.infoMessage != null) {
                    // Only serviceErrorMessage changes here; the isSuccess and loading flags set
                    // just above are kept.
                    viewModel._uiState.value = viewModel._uiState.value.copy(
                        serviceErrorMessage = data.infoMessage
                    )
                }
            }
            is UIState.Error -> {
                // Error copies the current state, so flags such as showOtpScreen keep whatever
                // value they had before.
                viewModel._uiState.tryEmit(
                    viewModel._uiState.value.copy(
                        isLoading = false,
                        serviceErrorMessage = value.exception?.message.toString(),
                    )
                )
            }
            is UIState.Empty -> {}
        }
    }
    companion object {
        /**
         * Sends success tracking, sets the cart count to 0 and then sets openCheckoutOrderSuccess to true,
         * in that order.
         */
        private fun onMasterPassPurchaseSucceeded(
            viewModel: CheckoutPaymentViewModel
        ) {
            viewModel.checkoutSuccessSendTracking()
            CartCountManager.setCartCount(0)
            // The copy is taken when the callback runs, so it keeps the isSuccess and cleared
            // loading flags already set in emit.
            viewModel._uiState.value = viewModel._uiState.value.copy(
                openCheckoutOrderSuccess = true
            )
        }
    }
}
