package com.selroren.feature.profile.collections

import com.selroren.core.ui.base.UIState

/**
 * isFavorite is the new state: true adds the product to favorites, false removes it. Every result
 * but Loading goes to the favorite channel.
 */
internal suspend fun favoriteClickedAction(
    isFavorite: Boolean,
    viewModel: CollectionViewModel,
    productId: String,
    productCode: String?,
) {
    val result = if (isFavorite) viewModel.addFavoriteUseCase(productId, productCode)
    else viewModel.removeFavoriteUseCase(productId, productCode)
    result.collect { if (it !is UIState.Loading) viewModel._favoriteChannel.send(it) }
}
