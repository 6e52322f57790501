/*
 * Follows a payment-mode change for the checkout view model: Loading and Error switch
 * showLoadingContent in _uiState and are mirrored to _checkoutData, and Success reloads the
 * payment screen. newPaymentType is the mode chosen by the caller, and it is checked only inside
 * the reload callback.
 */
package com.selroren.feature.checkout.ui

import com.selroren.app.data.payment.PaymentModesData
import com.selroren.core.data.ui_model.checkout.CheckoutUIModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class PaymentModeSelectionCollector(
    private val viewModel: CheckoutViewModel,
    private val newPaymentType: PaymentModesData.PaymentModeType?
) : FlowCollector<UIState<CheckoutUIModel>> {
    override suspend fun emit(value: UIState<CheckoutUIModel>) {
        when (value) {
            is UIState.Empty -> {}
            is UIState.Error -> {
                // showLoadingContent is cleared before the error is published, so it is already false
                // when receivers see the Error.
                viewModel._uiState.update {
                    it.copy(
                        showLoadingContent = false
                    )
                }
                viewModel._checkoutData.emit(UIState.Error(value.exception))
            }

            is UIState.Loading -> {
                // The order is the reverse of the Error branch: the flag is raised first, then
                // Loading is published.
                viewModel._uiState.update {
                    it.copy(
                        showLoadingContent = true
                    )
                }
                viewModel._checkoutData.emit(UIState.Loading())

            }

            is UIState.Success -> {
                // The emitted CheckoutUIModel is not read here; the refreshed data comes from this
                // reload instead.
                viewModel.getDataFromRemote(ScreenType.PAYMENT) {
                    // Once the payment data is refreshed, start the HepsiPay frame if that mode was chosen
                    when (newPaymentType?.type) {
                        PaymentModesData.Type.HEPSI_PAY -> {
                            viewModel.hepsiPayFrameInit()
                        }
                        else -> {}
                    }
                }
            }
        }

    }
}
