/*
 * Feeds the states of an OTP resend request into the payment view model: Loading turns on the
 * screen's isLoading flag, Success resets the OTP timer, Error becomes the OTP error text, and
 * Empty does nothing.
 */
package com.selroren.feature.checkout.ui.screens.payment

import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.ui.screens.payment.otp.PaymentOtpStateEvents
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutPaymentViewModelResendSelrorenOtpCollector(
    private val model: CheckoutPaymentViewModel
) : FlowCollector<UIState<Boolean?>> {

    override suspend fun emit(value: UIState<Boolean?>) {
        when (value) {
            is UIState.Loading -> {
                model._uiState.emit(model._uiState.value.copy(isLoading = true))
            }

            is UIState.Success -> {
                model.updateOtpEvents(PaymentOtpStateEvents.ResetTime)
            }

            is UIState.Error -> {
                // The toString() call means otpError is never null: a missing exception or message
                // is stored as the text "null".
                model._otpState.tryEmit(model._otpState.value.copy(
                        otpError = value.exception?.message.toString()
                    )
                )
            }

            is UIState.Empty -> {}
        }
    }
}
