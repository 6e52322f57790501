/*
 * Handles the states of the final payment call. Loading raises isFinishPurchaseLoading. Success
 * hands the order code to CheckoutManager, and the callback passed with it sends checkout
 * tracking, zeroes the cart count, clears the stored cart product codes and opens the success
 * dialog. Error clears the loading flag, hides the dialog and exposes a readable message.
 */
package com.selroren.app.ui.home

import com.selroren.app.managers.CheckoutManager
import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.app.utils.CartCountManager
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.response.payment.FinishPaymentResponse
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class FinishPurchaseCollector(
    private val viewModel: MainViewModel
) : FlowCollector<UIState<FinishPaymentResponse>> {
    override suspend fun emit(value: UIState<FinishPaymentResponse>) {
        when (value) {
            is UIState.Loading -> {
                viewModel._uiState.update {
                    it.copy(isFinishPurchaseLoading = true)
                }
            }
            is UIState.Success -> {
                // The loading flag is cleared only inside this callback, so the spinner stays up
                // until setOrderNo invokes it; a missing order code is passed on as an empty
                // string.
                CheckoutManager.getInstance().setOrderNo(value.data?.code ?: "") {
                    viewModel.checkoutSuccessSendTracking()
                    CartCountManager.setCartCount(0)
                    ProductCodesInCartManager.getInstance().clearAllCarts()
                    viewModel._uiState.update {
                        it.copy(isFinishPurchaseLoading = false, showCheckoutSuccessDialog = true)
                    }
                }
            }
            is UIState.Error -> {
                // Message precedence is the exception's message, then the first server error's
                // message, then the localized payment-failed text.
                val finishPurchaseErrorText = value.exception?.message
                    ?: value.errors?.firstOrNull()?.message
                    ?: AppContextProvider.getContext().getString(R.string.payment_failed_screen_message)
                viewModel._uiState.update {
                    it.copy(
                        isFinishPurchaseLoading = false,
                        showCheckoutSuccessDialog = false,
                        errorMessage = finishPurchaseErrorText
                    )
                }
            }
            else -> Unit
        }
    }
}
