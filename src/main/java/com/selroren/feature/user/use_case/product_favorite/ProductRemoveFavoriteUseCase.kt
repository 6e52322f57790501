/*
 * Removes a product from favorites as a flow that updates local state before asking the server. It
 * lowers the cached favorite count and removes the product from the favorites list, then emits
 * success at once. Only after that does it call the repository. If that call fails, both local
 * changes are reversed and an error is emitted after the earlier success.
 */
package com.selroren.feature.user.use_case.product_favorite

import com.selroren.app.managers.FavoritesManager
import com.selroren.app.managers.PdpFavoriteCountCache
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.UserActionTracker
import com.selroren.feature.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProductRemoveFavoriteUseCase @Inject constructor(
    private val repository: UserRepository,
    private val userActionTracker: UserActionTracker?
) {
    operator fun invoke(
        productId: String,
        baseProductId: String? = null,
    ): Flow<UIState<ProductActionSuccessType>> = flow {
        // Optimistically update local state before the server call
        PdpFavoriteCountCache.applyLocalDelta(productId, baseProductId, -1)
        FavoritesManager.getInstance().removeFavoriteList(productId)
        // Collectors see success before the network result arrives, so they must treat a later
        // Error in the same flow as overriding it.
        emit(UIState.Success(ProductActionSuccessType.RemovedFavorite))
        userActionTracker?.trackRemoveFromWishList(productId)

        when (val removeResult = repository.removeFavorite(productId)) {
            is ApiResult.Failure -> {
                // Roll back the optimistic update
                PdpFavoriteCountCache.applyLocalDelta(productId, baseProductId, 1)
                FavoritesManager.getInstance().addFavoriteList(productId)
                emit(UIState.Error(Throwable(removeResult.error.displayMessage)))
            }
            is ApiResult.Success -> Unit
        }
    }
}
