/*
 * Holds the immutable state of the favorites screen and the closed set of events that can act on
 * it. The state's defaults describe an empty list, no loading in progress, page zero with no
 * further pages, a closed drawer and no pending popup, while loadUI starts true. Events carry only
 * the id, product or size they need; the rest are data objects with no payload.
 */
package com.selroren.app.ui.profile.favorites

import com.selroren.app.data.product.FavoriteData
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.product.listing.ProductSizeData

/**
 * anyProductsInYourCart is a nullable Boolean that defaults to null, so an unset value stays
 * distinct from false.
 */
data class FavoritesScreenUIStateModel(
    val favorites: List<FavoriteData> = emptyList(),
    val isLoading: Boolean = false,
    val isPaginationLoading: Boolean = false,
    val addedCartProductImage: String = "",
    val loadUI: Boolean = true,
    val currentPage: Int = 0,
    val canLoadMore: Boolean = false,
    val sizeOptions: List<ProductSizeData> = emptyList(),
    val showDrawer: Boolean = false,
    val addedCollectionPopup: FavoriteData? = null,
    val anyProductsInYourCart: Boolean? = null,
    val quickBuyType: QUICK_BUY_TYPE? = null,
)

/**
 * Actions from the favorites screen, handled by FavoritesViewModel.updateUIEvents.
 */
sealed class FavoritesScreenUIEvents {
    data class RemoveFromFavorite(val productId: String) : FavoritesScreenUIEvents()
    data object GetFavoritesFromRemote : FavoritesScreenUIEvents()
    data object LoadNextPage : FavoritesScreenUIEvents()
    data object HideSuccessPopUp : FavoritesScreenUIEvents()
    data object ResetSuccessState : FavoritesScreenUIEvents()
    /**
     * quickBuyType defaults to null, so callers may leave it out.
     */
    data class AddToCart(val product: FavoriteData, val quickBuyType: QUICK_BUY_TYPE? = null) : FavoritesScreenUIEvents()
    data class SelectedSizeToCart(val productSize: ProductSizeData, val quickBuyType: QUICK_BUY_TYPE? = null) : FavoritesScreenUIEvents()
    data object ResetDrawerState : FavoritesScreenUIEvents()
    /**
     * collectionId is nullable, so this event can be built without a collection id.
     */
    data class UpdateCollectionProduct(val collectionId: String?, val productId: String) : FavoritesScreenUIEvents()
    data object DismissAddedCollectionPopup : FavoritesScreenUIEvents()
    data object AnyProductsInYourCart : FavoritesScreenUIEvents()
    data object ResetAnyProductsInYourCart : FavoritesScreenUIEvents()
}
