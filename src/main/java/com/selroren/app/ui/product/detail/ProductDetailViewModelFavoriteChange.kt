package com.selroren.app.ui.product.detail

import com.selroren.app.utils.Logger

/** Removes the product from favorites if it is one, else adds it, and collects the result. */
internal suspend fun collectFavoriteChange(viewModel: ProductDetailViewModel, productId: String, isFavorite: Boolean) {
    Logger.d(
        "PDP_WIDGET_FAVORITE_DEBUG",
        "viewmodel_set_favorite_start productId=$productId currentIsFavorite=${isFavorite} mainProductId=${viewModel._uiState.value.productId}"
    )
    // isFavorite is the flag before the change: true removes the product, false adds it, and each
    // result has its own collector.
    if (isFavorite) {
        viewModel.removeFavoriteUseCase(productId).collect(
            ProductDetailViewModelRemoveFavoriteCollector(productId, viewModel)
        )
    } else {
        viewModel.addFavoriteUseCase(productId).collect(
            ProductDetailViewModelAddFavoriteCollector(productId, viewModel)
        )
    }
}
