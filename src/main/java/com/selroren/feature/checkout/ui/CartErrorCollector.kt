/*
 * Turns cart error signals into a checkout error with the message REDIRECT_TO_CART, and ignores
 * emissions whose isError is false.
 */
package com.selroren.feature.checkout.ui

import com.selroren.app.managers.CartErrorModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class CartErrorCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<CartErrorModel> {
    override suspend fun emit(value: CartErrorModel) {
        if (value.isError) viewModel._checkoutData.emit(
            UIState.Error(Throwable("REDIRECT_TO_CART"))
        )
    }
}
