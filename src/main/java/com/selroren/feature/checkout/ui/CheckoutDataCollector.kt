/*
 * Forwards each checkout load state to the view model's checkout data flow and folds it into the
 * view model's UI state. A success with data updates the screen state, runs one-time tracking and
 * payment setup, marks the cart's saved delivery mode, then calls onComplete. An error clears
 * loading and re-collects the cart through CartCollector. Any other state counts as loading.
 */
package com.selroren.feature.checkout.ui

import com.selroren.app.data.payment.PaymentModesData
import com.selroren.core.data.ui_model.checkout.CheckoutUIModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CheckoutDataCollector(private val viewModel: CheckoutViewModel, private val onComplete: () -> Unit) :
    FlowCollector<UIState<CheckoutUIModel>> {
    override suspend fun emit(value: UIState<CheckoutUIModel>) {
        viewModel._checkoutData.emit(value)

        if (value is UIState.Success) {
            // firstLoadUI is true only while it was still null, so the first success sets it to
            // true and every later one sets it to false.
            viewModel._uiState.value = viewModel._uiState.value.copy(
                loadingAnimated = true,
                firstLoadUI = viewModel._uiState.value.firstLoadUI == null,
            )


            value.data?.let {
                // The flag is cleared at the end of this block, so this setup runs once until the
                // view model sets the flag again.
                if(viewModel.initializeCheckoutStepShippingInfoSendTracking) {
                    viewModel.checkoutStepShippingInfoTracking(it)

                    val savedPaymentMode = it.selectedPaymentMode
                    val savedPaymentModeCode = savedPaymentMode?.code
                    val firstCreditCardCode = it.paymentModeData?.paymentModeTypes?.firstOrNull()?.code

                    // The saved mode is kept only when its code equals the first listed type's
                    // code. For example, a saved "B" with types [A, B] is replaced by A, and a
                    // null saved mode or code also falls back to A.
                    if (savedPaymentMode == null || savedPaymentModeCode == null || savedPaymentModeCode != firstCreditCardCode) {
                        viewModel.setCardPaymentMethod(firstCreditCardCode)
                    } else {
                        it.paymentModeData?.getFindPaymentModeTypeByCode(it.selectedPaymentMode?.code)?.type?.let { type ->
                            if (type == PaymentModesData.Type.HEPSI_PAY) {
                                viewModel.hepsiPayFrameInit()
                            }
                        }
                    }

                    viewModel.updateUIEvents(CheckoutStateEvents.GetIsCCEnabled)
                    viewModel.updateUIEvents(CheckoutStateEvents.GetDeliveryModes)

                    viewModel.initializeCheckoutStepShippingInfoSendTracking = false
                }

                // The address flag is true when the delivery and billing ids are equal, which
                // includes both being null.
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    data = it,
                    isHepsiPayAddressSelected = (it.deliveryAddressData?.id == it.billingAddressData?.id),
                    deliveryType = if(it.isClickAndCollect) CheckoutDeliveryType.PICK_UP_BY_STORE else CheckoutDeliveryType.DEFAULT_DELIVERY,
                    loading = false
                )

                // Mark the delivery mode saved in the cart as selected, retrying until the state update wins
                do {
                    // Each pass rereads the state, so compareAndSet succeeds only if no other
                    // writer changed it in between. A null delivery model stays null.
                    val oldState = viewModel._uiState.value
                    val mDeliveryModesUIModel = viewModel._uiState.value.deliveryModesUIModel?.copy(
                        modes = viewModel._uiState.value.deliveryModesUIModel?.modes?.map {
                            it.copy(isSelected = it.code == value.data?.mainData?.savedCartData?.deliveryMode?.code)
                        } ?: listOf()
                    )
                    val newState = oldState.copy(
                        deliveryModesUIModel = mDeliveryModesUIModel
                    )
                } while (!viewModel._uiState.compareAndSet(oldState, newState))

                onComplete()
            }
        } else if (value is UIState.Error) {
            viewModel._uiState.update {
                it.copy(loading = false)
            }
            // collect suspends until the cart flow finishes, so this emit returns only after that.
            viewModel.getCartUseCase(true).collect(CartCollector(viewModel))
        } else {
            // Any state other than success or error lands here. A Loading is sent even though the
            // value was already forwarded above.
            viewModel._checkoutData.emit(UIState.Loading())
            viewModel._uiState.update {
                it.copy(loading = true)
            }
        }
    }

}
