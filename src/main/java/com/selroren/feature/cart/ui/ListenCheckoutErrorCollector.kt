package com.selroren.feature.cart.ui

import com.selroren.app.managers.CartErrorModel
import kotlinx.coroutines.flow.FlowCollector

internal class ListenCheckoutErrorCollector(private val viewModel: CartScreenViewModel) :
    FlowCollector<CartErrorModel> {
    override suspend fun emit(value: CartErrorModel) {
        // Only errors raise the flag. A non-error value leaves showWarningContent and the previous
        // warningModel as they were.
        if (value.isError) {
            viewModel._uiState.value = viewModel._uiState.value.copy(
                showWarningContent = true,
                warningModel = value,
            )
        }
    }
}
