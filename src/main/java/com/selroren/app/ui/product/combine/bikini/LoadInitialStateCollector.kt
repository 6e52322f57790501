/*
 * Turns the first load of combine data into the screen state. Categories flagged isTop or isBottom
 * are flattened into two product lists, and the first item of each becomes the current selection.
 * Filters, errors and all loading flags are cleared, and the first skin colour mapped from the
 * body images is selected. After the state is written, the combined price is refreshed, favourites
 * are synced and two further loads are started in the view-model scope.
 */
package com.selroren.app.ui.product.combine.bikini

import androidx.lifecycle.viewModelScope
import com.selroren.core.data.mapper.mapBodyImagesToBikiniSkinColor
import com.selroren.core.data.mapper.mapProductItemToProductUIModel
import com.selroren.core.data.ui_model.combine.BikiniCombineUIModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoadInitialStateCollector(
    private val vm: BikiniCombineViewModel
) : FlowCollector<UIState<BikiniCombineUIModel>> {

    override suspend fun emit(state: UIState<BikiniCombineUIModel>) {
        when (state) {
            is UIState.Loading -> vm._uiState.update { it.copy(isLoading = true) }
            is UIState.Error -> {
                val error = state.exception
                // The message comes from the exception and may be null.
                vm._uiState.update { it.copy(isLoading = false, errorMessage = error?.message) }
            }

            is UIState.Success -> {
                // A null payload skips every step below.
                val data = state.data as? BikiniCombineUIModel
                data?.let { bikiniCombineUIModel ->
                    val topProducts = bikiniCombineUIModel.createCombineCategory.filter { it.isTop }
                        .flatMap { it.products }
                        .map { it.mapProductItemToProductUIModel() }.toMutableList()
                    // A category flagged as both top and bottom puts its products in both lists.
                    val bottomProducts =
                        bikiniCombineUIModel.createCombineCategory.filter { it.isBottom }
                            .flatMap { it.products }
                            .map { it.mapProductItemToProductUIModel() }.toMutableList()

                    vm._uiState.update {
                        it.copy(
                            topProducts = topProducts,
                            currentTopProduct = topProducts.firstOrNull(),
                            topFilter = null,
                            bottomProducts = bottomProducts,
                            currentBottomProduct = bottomProducts.firstOrNull(),
                            bottomFilter = null,
                            errorMessage = null,
                            isLoading = false,
                            isLoadingTop = false,
                            isLoadingBottom = false,
                            bikiniModel = bikiniCombineUIModel,
                            skinColor = bikiniCombineUIModel.bodyImages.mapBodyImagesToBikiniSkinColor().firstOrNull()
                        )
                    }

                    // Update initial combine price
                    if (topProducts.isNotEmpty() && bottomProducts.isNotEmpty()) {
                        // This needs a product on each side; if either list is empty, the price is
                        // not recalculated here.
                        vm.combinePriceUpdate(topProducts.first(), bottomProducts.first())
                    }

                    // Called once with the products of both sides, top items first.
                    vm.syncFavoriteStates(topProducts + bottomProducts)

                    // The two launches are not awaited, so emit returns while both tasks run
                    // alongside each other and alongside later emissions.
                    vm.viewModelScope.launch {
                        loadInitialStateTask4(vm)
                    }

                    vm.viewModelScope.launch {
                        loadInitialStateTask5(vm)
                    }
                }
            }

            is UIState.Empty -> {}
        }
    }
}
