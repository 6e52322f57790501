/*
 * Sends the payment-step tracking event for the first checkout model emitted, and uses the view
 * model's flag to skip later emissions.
 */
package com.selroren.feature.checkout.ui

import com.selroren.core.data.ui_model.checkout.CheckoutUIModel
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutStepPaymentTrackingCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<CheckoutUIModel> {
    override suspend fun emit(value: CheckoutUIModel) {
        if (!viewModel.initializeCheckoutStepPaymentSendTracking) {
            // The payment type falls back to creditCard when none is set, and the saved cart's
            // total is preferred over the model's.
            viewModel.userActionTracker?.trackCheckoutStepPayment(
                value.trackToBasketList(),
                value.couponCode,
                viewModel._uiState.value.paymentType?.code
                    ?: "creditCard",
                value.mainData.savedCartData?.totalPrice?.value ?: value.totalPrice,
            )
            viewModel.initializeCheckoutStepPaymentSendTracking = true
        }
    }

}
