/*
 * Feeds the persona widget response into the product detail state, tracking whether the widget is
 * loading and whether it has been fetched. Each successful response replaces the widgets with its
 * products, tagged with favorite flags from FavoritesManager. syncPdpFavoriteStates then runs for
 * the returned product codes.
 */
package com.selroren.app.ui.product.detail

import com.selroren.app.managers.FavoritesManager
import com.selroren.core.data.ui_model.WidgetProductsUIModel
import com.selroren.core.data.ui_model.WidgetUIModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Collector: persona widget response. */
internal class ProductDetailViewModelPersonaCollector(
    private val viewModel: ProductDetailViewModel
) : FlowCollector<UIState<WidgetUIModel>> {
    override suspend fun emit(value: UIState<WidgetUIModel>) {
        // Empty changes nothing.
        when (value) {
            is UIState.Empty -> Unit
            is UIState.Loading -> {
                viewModel._uiState.update { it.copy(isPersonaWidgetLoading = true) }
            }
            is UIState.Success -> {
                // A Success with null data only clears the loading flag and marks the widget fetched.
                // Each product's favorite flag is read from FavoritesManager as the response arrives.
                if (value.data == null) {
                    viewModel._uiState.update { it.copy(isPersonaWidgetFetched = true, isPersonaWidgetLoading = false) }
                }
                // If data.products is null, enrichedProducts is null too, and the widgets carry no
                // product list.
                value.data?.let { data ->
                    val enrichedProducts = data.products?.map { product ->
                        product.copy(isFavorite = FavoritesManager.getInstance().searchFavoriteList(product.code))
                    }
                    // The whole widgets value is replaced by the response, so earlier widget
                    // contents do not survive.
                    viewModel._uiState.update {
                        it.copy(
                            widgets = data.copy(products = enrichedProducts),
                            isPersonaWidgetLoading = false,
                            isPersonaWidgetFetched = true
                        )
                    }
                    // This runs after the state update. It takes its codes from the response's own
                    // product list with null codes dropped, or an empty list when there are none.
                    viewModel.syncPdpFavoriteStates(
                        source = "persona_widget",
                        productCodes = data.products?.mapNotNull(WidgetProductsUIModel::code).orEmpty()
                    )
                }
            }
            is UIState.Error -> {
                // An error still counts as fetched, and the existing widgets are left as they
                // were.
                viewModel._uiState.update { it.copy(isPersonaWidgetFetched = true, isPersonaWidgetLoading = false) }
            }
        }
    }
}
