/*
 * Applies installment lookup states to the UI state and stamps the result with the total price
 * that the request was made for.
 */
package com.selroren.app.ui.home

import com.selroren.core.data.response.payment.InstallmentData
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class InstallmentCollector(private val viewModel: MainViewModel) : FlowCollector<UIState<InstallmentData>> {
    override suspend fun emit(value: UIState<InstallmentData>) {
        when (value) {
            is UIState.Loading -> {
                viewModel._uiState.update {
                    it.copy(isLoading = true)
                }
            }
            is UIState.Success -> {
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        isProductInstallmentSuccess = true,
                        productInstallmentData = value.data?.copy(
                            totalPrice = viewModel._uiState.value.totalPriceForInstallmentService
                        )
                    )
                }
                // The total is read after the update, which does not touch it, so the last request
                // price matches the total stored in the installment data.
                viewModel.setLastRequestTotalPrice(viewModel._uiState.value.totalPriceForInstallmentService)
            }
            is UIState.Error -> {
                viewModel._uiState.update {
                    // errorMessage may become null when the error carries no exception.
                    it.copy(errorMessage = value.exception?.message, isLoading = false)
                }
            }
            else -> Unit
        }
    }
}
