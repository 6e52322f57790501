/*
 * Toggles a listing product's favorite flag optimistically. It flips the flag on the cached
 * listing, re-emits that listing, then calls the add or remove use case and collects it with a
 * collector that can undo the flip.
 */
package com.selroren.app.ui.product.listing

import com.selroren.app.managers.FavoritesManager
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.search.SearchProductResponse

class SetFavoriteProductBlock(
    private val product: SearchProductResponse.Product,
    private val model: ProductListingViewModel
) {
    suspend operator fun invoke() {
        val productCode = product.code.orEmpty()
        // A product with a null or empty code is neither logged nor toggled.
        if (productCode.isEmpty()) return

        val base = product.baseProduct
        val currentIsFavorite = product.isFavorite
        val localHasFavorite = FavoritesManager.getInstance()
            .searchFavoriteList(productCode)
        val webName = product.webName ?: product.name
        val imageUrl = product.images?.firstOrNull()?.url

        Logger.d(
            "FAVORITES_PAGE_DEBUG",
            "plp_favorite_click code=$productCode " +
                    "base=$base " +
                    "currentIsFavorite=$currentIsFavorite " +
                    "localHasFavorite=$localHasFavorite " +
                    "name=$webName " +
                    "image=${imageUrl}"

        )

        // This second lookup, not the logged one, decides the direction: true means the product is
        // already a favorite and will be removed.
        val isFavoriteProduct = FavoritesManager.getInstance()
            .searchFavoriteList(productCode)
        val listingData = model.successPlpUIState?.lastSuccess?.data
        // Only the last listing product with a matching code is flipped; if none matches, the
        // listing is re-emitted unchanged.
        listingData?.products?.lastOrNull { it.code == productCode }?.let {
            it.isFavorite = isFavoriteProduct.not()
        }
        model._uiState.routeLastSuccess(model.successPlpUIState, "product_favorite", pageDetail = model.pageDetail)
        if (isFavoriteProduct.not()) {
            // Both branches pass the pre-toggle state so the collector can restore it on error.
            model.addFavoriteUseCase(
                productId = productCode,
                baseProductId = product.baseProduct,
                widgetProduct = with(model) { product.toFavoriteWidgetProduct() }
            ).collect(SetFavoriteProductCollector(model, productCode, isFavoriteProduct))
        } else
            model.removeFavoriteUseCase(productCode)
                .collect(SetFavoriteProductCollector(model, productCode, isFavoriteProduct))
    }

}
