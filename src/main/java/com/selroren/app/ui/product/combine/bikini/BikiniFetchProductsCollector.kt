/*
 * Applies product-list results for one side, top or bottom as set by isTop, to the view model's UI
 * state. Loading raises only that side's flag, an error clears both flags, and a non-empty success
 * replaces that side's list and shows its first product. After every state, the success products,
 * or an empty list otherwise, go to syncFavoriteStates.
 */
package com.selroren.app.ui.product.combine.bikini

import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.ui.base.UIState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BikiniFetchProductsCollector(
    private val viewModel: BikiniCombineViewModel,
    private val isTop: Boolean,
) : FlowCollector<UIState<List<ProductUIModel>>> {
    override suspend fun emit(state: UIState<List<ProductUIModel>>) {
        // Taken before the update so syncFavoriteStates below gets the same list; for Loading or
        // Error it is empty.
        val products =
            (state as? UIState.Success<List<ProductUIModel>>)?.data
                ?: emptyList()
        viewModel._uiState.update { currentState ->
            when (state) {
                is UIState.Error ->
                    currentState.copy(
                        errorMessage = state.exception?.message,
                        isTopLoading = false,
                        isBottomLoading = false,
                    )

                is UIState.Loading ->
                    currentState.copy(
                        isTopLoading = isTop || currentState.isTopLoading,
                        isBottomLoading = !isTop || currentState.isBottomLoading,
                    )

                is UIState.Success -> {
                    val list = state.data
                    // A null or empty list keeps the previous products and selection and only
                    // clears this side's loading flag.
                    if (list.isNullOrEmpty()) {
                        if (isTop) currentState.copy(isTopLoading = false)
                        else currentState.copy(isBottomLoading = false)
                    } else {
                        // A freshly loaded list also clears the previous selection for that side.
                        if (isTop) {
                            // The list was checked non-empty, so its first product becomes the
                            // shown one.
                            val first = list.firstOrNull()
                            currentState.copy(
                                isTopLoading = false,
                                currentTopProduct = first,
                                selectedTopVariant = null,
                                topProducts = list.toMutableList(),
                            )
                        } else {
                            val first = list.firstOrNull()
                            currentState.copy(
                                isBottomLoading = false,
                                currentBottomProduct = first,
                                selectedBottomVariant = null,
                                bottomProducts = list.toMutableList(),
                            )
                        }
                    }
                }

                else -> currentState
            }
        }
        // Runs after the state update for every emitted state, so Loading and Error also pass an
        // empty list.
        viewModel.syncFavoriteStates(products)
    }
}
