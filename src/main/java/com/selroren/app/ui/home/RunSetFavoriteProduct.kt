package com.selroren.app.ui.home

// A product that is already a favorite gets removed, any other one gets added.
suspend fun MainViewModel.runSetFavoriteProduct(isFavorite: Boolean, productId: String) {
    if (isFavorite) {
        // collect suspends until the use case flow completes, so the caller waits for the outcome.
        removeFavoriteUseCase.invoke(productId).collect(
            RemoveFavoriteCollector(this)
        )
    } else {
        addFavoriteUseCase.invoke(productId).collect(
            AddFavoriteCollector(this)
        )
    }
}
