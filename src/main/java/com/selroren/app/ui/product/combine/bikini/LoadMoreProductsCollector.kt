/*
 * Merges one fetched page of products into the top or bottom list of the screen state, chosen by
 * isTop. A success first advances that side's page counter to nextPage. It then appends only items
 * whose productIdUnique is not already present, writing to the filtered list when the view model's
 * activeFilter is set and to the full list otherwise. Empty and null results only clear the
 * loading flag. An error also leaves the page counter unchanged.
 */
package com.selroren.app.ui.product.combine.bikini

import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LoadMoreProductsCollector(
    private val vm: BikiniCombineViewModel,
    private val isTop: Boolean,
    private val nextPage: Int
) : FlowCollector<UIState<List<ProductUIModel>>> {

    /**
     * Loading changes nothing here; only the other states clear loading flags.
     */
    override suspend fun emit(state: UIState<List<ProductUIModel>>) = when (state) {
        is UIState.Loading -> {}

        is UIState.Error -> {
            // Both sides' loading flags are cleared, whichever side made the request, and the page
            // counter is not advanced.
            vm._uiState.update {
                it.copy(
                    isLoadingTop = false,
                    isLoadingBottom = false,
                    errorMessage = state.exception?.message
                )
            }
        }

        is UIState.Success -> {
            val products = state.data

            // Update current page on success
            if (isTop) {
                // The page counter advances even when the fetched page comes back empty.
                vm.topCurrentPage = nextPage
            } else {
                vm.bottomCurrentPage = nextPage
            }

            if (!products.isNullOrEmpty()) {
                vm._uiState.update {
                    if (isTop) {
                        val currentProducts = if(vm.activeFilter) it.filteredTopProducts else it.topProducts // Get current state from StateFlow
                        // Example: with ids a and b already listed and a page of b and c, only c
                        // is appended, giving a, b, c in order.
                        val existingItemIds = currentProducts.map { p -> p.productIdUnique }.toSet()
                        val finalList = currentProducts.toMutableList().apply {
                            addAll(products.filter { newItem -> newItem.productIdUnique !in existingItemIds }) // Append new items only
                        }
                        // While a filter is active the full list is left untouched; otherwise the
                        // filtered list is left untouched.
                        if(vm.activeFilter){
                            it.copy(
                                filteredTopProducts = finalList,
                                isLoadingTop = false
                            )
                        }else{
                            it.copy(
                                topProducts = finalList,
                                isLoadingTop = false
                            )
                        }
                    } else {
                        val currentProducts = if(vm.activeFilter) it.filteredBottomProducts else it.bottomProducts // Get current state from StateFlow
                        val existingItemIds = currentProducts.map { p -> p.productIdUnique }.toSet()
                        val finalList = currentProducts.toMutableList().apply {
                            addAll(products.filter { newItem -> newItem.productIdUnique !in existingItemIds }) // Append new items only
                        }
                        if(vm.activeFilter){
                            it.copy(
                                filteredBottomProducts = finalList,
                                isLoadingBottom = false
                            )
                        }else{
                            it.copy(
                                bottomProducts = finalList,
                                isLoadingBottom = false
                            )
                        }
                    }
                }
                // Receives every fetched product, including any that were skipped because they
                // were already present.
                vm.syncFavoriteStates(products)
            } else {
                // Even if list is empty (but success), update loading state
                vm._uiState.update {
                    // Only the requesting side's flag is cleared; the other side keeps its current
                    // value.
                    it.copy(
                        isLoadingTop = if (isTop) false else it.isLoadingTop,
                        isLoadingBottom = if (isTop) it.isLoadingBottom else false
                    )
                }
            }
        }

        is UIState.Empty -> {
            vm._uiState.update {
                it.copy(
                    isLoadingTop = if (isTop) false else it.isLoadingTop,
                    isLoadingBottom = if (isTop) it.isLoadingBottom else false
                )
            }
        }
    }
}
