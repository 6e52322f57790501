/*
 * Handles a cart item's favorite toggle. For logged-in users it flips the favorite optimistically
 * in shared state, records the last toggle and sends FavoriteClicked to the view model; for others
 * it only opens the login pop-up.
 */
package com.selroren.feature.cart.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.Logger
import com.selroren.feature.cart.ui.content.product.CartProductItemModel

private class FavoriteToggleHandler(
    private val product: CartProductItemModel,
    private val favoriteOptimisticState: SnapshotStateMap<String, Boolean>,
    private val viewModel: CartScreenViewModel,
    private val lastFavoriteToggleKey: MutableState<String?>,
    private val lastFavoriteToggleTarget: MutableState<Boolean?>,
    private val favoriteAddedProduct: MutableState<CartProductItemModel?>,
    private val showLoginPopUp: MutableState<Boolean>
) : (Boolean, String, String) -> Unit {
    override fun invoke(
        currentFav: Boolean,
        productId: String,
        baseId: String
    ) {
        if (UserAccountManager.getInstance().isLogged()) {
            val toggleKey = product.productFavoriteKey()
            // An empty favorite key skips the optimistic update and the last-toggle record, but
            // the event below is still sent.
            if (toggleKey.isNotEmpty()) {
                favoriteOptimisticState[toggleKey] = !currentFav
                lastFavoriteToggleKey.value = toggleKey
                lastFavoriteToggleTarget.value = !currentFav
            }
            val target = !currentFav
            Logger.d(
                "FAVORITE_FLOW_DEBUG",
                "cart_favorite_clicked productId=$productId baseProductId=$baseId currentFavorite=$currentFav optimisticNext=$target"
            )
            // Holds the product only when it is being added to favorites; a removal sets it to
            // null.
            favoriteAddedProduct.value = product.takeIf { !currentFav }
            // The event carries the pre-toggle value currentFav, not the optimistic target.
            viewModel.updateEvents(
                CartScreenUIEvents.FavoriteClicked(
                    currentFav,
                    productId,
                    baseId
                )
            )
        } else {
            Logger.d(
                "FAVORITE_FLOW_DEBUG",
                "cart_favorite_clicked_requires_login"
            )
            // No event reaches the view model while logged out.
            showLoginPopUp.value = true
        }
    }
}
