/*
 * Turns finish-payment states into checkout view-model state. Unlike the MasterPass flow, any
 * Success stores an order number with CheckoutManager, using the response code or else the
 * request's order id. In that call's callback it sends tracking, zeroes the cart count and opens
 * the success screen. Error shows the PaymentFailure popup with the exception message and clears
 * the success and loading flags.
 */
package com.selroren.feature.checkout.ui.screens.payment

import androidx.lifecycle.viewModelScope
import com.selroren.app.managers.CheckoutManager
import com.selroren.app.utils.CartCountManager
import com.selroren.core.data.request.FinishMexPaymentRequestData
import com.selroren.core.data.response.payment.FinishPaymentResponse
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class PurchaseResultCollector(
    private val viewModel: CheckoutPaymentViewModel,
    private val requestData: FinishMexPaymentRequestData?
) : FlowCollector<UIState<FinishPaymentResponse>> {
    override suspend fun emit(value: UIState<FinishPaymentResponse>) {
        when (value) {
            is UIState.Loading -> {
                viewModel._uiState.emit(
                    viewModel._uiState.value.copy(
                        isLoading = true,
                    )
                )
            }
            is UIState.Success -> {
                // Falls back to the request's order id when the response has no code
                CheckoutManager.getInstance().setOrderNo(value.data?.code ?: requestData?.orderId) {
                    onPurchaseSucceeded(viewModel)
                }
            }
            is UIState.Error -> {
                // The popup type is what separates a failure here from a success, which never sets
                // paymentPopupType.
                viewModel._uiState.tryEmit(
                    viewModel._uiState.value.copy(
                        paymentPopupType = PaymentPopupType.PaymentFailure,
                        serviceErrorMessage = value.exception?.message.toString(),
                        isSuccess = false,
                        showLoadingContent = false,
                        isLoading = false,
                    )
                )
            }
            is UIState.Empty -> {
                // No action needed;
            }
        }
    }
    companion object {
        private fun onPurchaseSucceeded(
            viewModel: CheckoutPaymentViewModel
        ) {
            viewModel.checkoutSuccessSendTracking()
            CartCountManager.setCartCount(0)

            // onPurchaseSucceeded is not a suspend function, so the suspending emit runs in a
            // coroutine launched on viewModelScope. It therefore runs after tracking and the cart
            // reset.
            viewModel.viewModelScope.launch {

                // isLoading and isSuccess change only here on success, because the Success branch
                // of emit leaves them untouched.
                viewModel._uiState.emit(
                    viewModel._uiState.value.copy(
                        openCheckoutOrderSuccess = true,
                        isLoading = false,
                        isSuccess = true,
                    )
                )
            }
        }
    }
}
