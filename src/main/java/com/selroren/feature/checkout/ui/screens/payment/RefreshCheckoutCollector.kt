/*
 * A flow collector that, for each emitted Unit, asks the main checkout view model to refresh
 * checkout for the payment screen type, so every emission triggers one refresh event.
 */
package com.selroren.feature.checkout.ui.screens.payment

import com.selroren.feature.checkout.ui.CheckoutStateEvents
import com.selroren.feature.checkout.ui.CheckoutViewModel
import com.selroren.feature.checkout.ui.ScreenType

import kotlinx.coroutines.flow.FlowCollector

class RefreshCheckoutCollector(
    private val mainCheckoutViewModel: CheckoutViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        mainCheckoutViewModel.updateUIEvents(
            CheckoutStateEvents.RefreshCheckoutInitial(
                screenType = ScreenType.PAYMENT
            )
        )
    }
}
