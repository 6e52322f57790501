/*
 * Maps the states of a notify-when-in-stock request onto the UI state: Loading raises the spinner,
 * Success lowers it and flags isNotifyInStockSuccess, and Error resets the UI events before
 * showing a message.
 */
package com.selroren.app.ui.home

import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class NotifyOnStockCollector(
    private val viewModel: MainViewModel
) : FlowCollector<UIState<ProductActionSuccessType>> {
    override suspend fun emit(value: UIState<ProductActionSuccessType>) {
        when (value){
            is UIState.Success -> {
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        isNotifyInStockSuccess = true
                    )
                }
            }
            is UIState.Error -> {
                // Sends ResetUIStates through the view model before writing the new error message.
                viewModel.updateEvents(MainActivityUIState.ResetUIStates)
                val message = value.errors?.firstOrNull()?.message
                viewModel._uiState.update {
                    it.copy(
                        errorMessage = message ?: it.errorMessage ?: it.serviceErrorMessage,
                        isLoading = false,
                    )
                }
            }
            is UIState.Loading -> {
                viewModel._uiState.update {
                    it.copy(isLoading = true)
                }
            }
            else -> Unit
        }
    }
}
