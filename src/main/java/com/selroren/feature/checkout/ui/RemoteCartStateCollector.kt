/*
 * Calls getDataFromManager on the view model each time the remote cart state is a success, and
 * ignores every other state.
 */
package com.selroren.feature.checkout.ui

import com.selroren.core.data.ui_model.cart.CartUIModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteCartStateCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<UIState<CartUIModel?>> {
    override suspend fun emit(value: UIState<CartUIModel?>) {
        if (value is UIState.Success) viewModel.getDataFromManager()
    }
}
