/*
 * Marks a product as favorite optimistically: the cached favorite count and the local favorites
 * are updated and Success is emitted before the server is called. If the call fails, the count is
 * decremented, the product is removed through removeFavoriteList and an Error follows, so
 * collectors can see Success and then Error.
 */
package com.selroren.feature.user.use_case.product_favorite

import com.selroren.app.data.product.FavoriteData
import com.selroren.app.managers.FavoritesManager
import com.selroren.app.managers.PdpFavoriteCountCache
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.ui.WidgetComponentProductUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.UserActionTracker
import com.selroren.feature.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProductAddFavoriteUseCase @Inject constructor(
    private val repository: UserRepository,
    private val userActionTracker: UserActionTracker?
) {
    operator fun invoke(
        productId: String,
        baseProductId: String? = null,
        widgetProduct: WidgetComponentProductUIModel? = null
    ): Flow<UIState<ProductActionSuccessType>> = flow {
        // Adds one to the cached count for both ids before any network work, so the UI changes at
        // once.
        PdpFavoriteCountCache.applyLocalDelta(productId, baseProductId, +1)
        if (widgetProduct != null) {
            Logger.d(
                "FAVORITE_FLOW_DEBUG",
                "favorite_add_widget_cache productId=$productId baseProductId=$baseProductId widgetProductCode=${widgetProduct.productCode} widgetBaseProductCode=${widgetProduct.baseProductCode}"
            )
            // The stored entry takes productId as its code, which may differ from the widget's own
            // product code logged above.
            FavoritesManager.getInstance().addFavorite(FavoriteData(widgetProduct).also { it.code = productId })
        } else {
            FavoritesManager.getInstance().addFavoriteList(productId)
        }
        emit(UIState.Success(ProductActionSuccessType.AddedFavorite))
        // Tracking runs only when a tracker is injected, and it runs before the server confirms
        // the add.
        userActionTracker?.trackAddToWishList(productId)
        when (val response = repository.addFavorite(productId)) {
            is ApiResult.Failure -> {
                PdpFavoriteCountCache.applyLocalDelta(productId, baseProductId, -1)
                FavoritesManager.getInstance().removeFavoriteList(productId)
                emit(UIState.Error(Throwable(response.error.displayMessage)))
            }

            is ApiResult.Success -> { /* Optimistic UI already applied */ }
        }
    }
}
