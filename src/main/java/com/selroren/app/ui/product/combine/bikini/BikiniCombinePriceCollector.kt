/*
 * Collects combine-price results and folds each one into the view model's UI state. It drives the
 * refresh-loading flag and sets either the final prices or an error message.
 */
package com.selroren.app.ui.product.combine.bikini

import com.selroren.app.data.response.combine.PriceCombineResponse
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BikiniCombinePriceCollector(
    private val viewModel: BikiniCombineViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<UIState<PriceCombineResponse>> {
    override suspend fun emit(state: UIState<PriceCombineResponse>) {
        // Error and Success both clear isRefreshLoading, and any other state type returns the
        // state as it is.
        viewModel._uiState.update { uiState ->
            when (state) {
                is UIState.Error -> uiState.copy(
                    errorMessage = state.exception?.message,
                    isRefreshLoading = false
                )
                is UIState.Loading -> uiState.copy(isRefreshLoading = true)
                is UIState.Success -> {
                    // A success without data leaves the whole state untouched, including
                    // isRefreshLoading.
                    val response = state.data
                    if (response == null) {
                        uiState
                    } else {
                        // Only the new price's formatted value decides the outcome. A missing
                        // previousPrice still shows the new price, with finalCombineOldPrice set
                        // to null. A missing new value instead becomes the generic localized
                        // error.
                        val formattedValue = response.newPrice?.formattedValue
                        if (formattedValue != null) {
                            val newPrice = formattedValue.toString()
                            val oldPrice = response.previousPrice?.formattedValue

                            uiState.copy(
                                finalCombinePrice = newPrice,
                                finalCombineOldPrice = oldPrice,
                                isRefreshLoading = false
                            )
                        } else {
                            uiState.copy(
                                errorMessage = AppContextProvider.context.getString(R.string.something_went_wrong_try_again_later),
                                isRefreshLoading = false
                            )
                        }
                    }
                }
                else -> uiState
            }
        }
    }
}
