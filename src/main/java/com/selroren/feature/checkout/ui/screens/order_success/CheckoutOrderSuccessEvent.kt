/*
 * Sealed set of order-success screen events: showing, dismissing and refreshing the collection
 * popup, adding a product to or removing it from a collection or wishlist, and a favorite-channel
 * reset. Because the class is sealed, a when over these events can be exhaustive without an else
 * branch.
 */
package com.selroren.feature.checkout.ui.screens.order_success

import com.selroren.core.data.ui_model.combine.ProductUIModel

sealed class CheckoutOrderSuccessEvent {
    data object ResetFavoriteChannel : CheckoutOrderSuccessEvent()
    data class ShowCollectionPopup(val productUIModel: ProductUIModel): CheckoutOrderSuccessEvent()
    data class DismissCollection(val productUIModel: ProductUIModel?): CheckoutOrderSuccessEvent()
    /**
     * The product may be null here and in DismissCollection, but collectionId is always required.
     */
    data class AddToCollection(val productUIModel: ProductUIModel?, val collectionId: String): CheckoutOrderSuccessEvent()
    data class RemoveFromCollection(val productUIModel: ProductUIModel): CheckoutOrderSuccessEvent()
    data object RefreshProductsForAddedCollection: CheckoutOrderSuccessEvent()
    data object DismissCollectionPopup: CheckoutOrderSuccessEvent()
    data class AddToWishlist(val productUIModel: ProductUIModel): CheckoutOrderSuccessEvent()
    data class RemoveFromWishlist(val productUIModel: ProductUIModel): CheckoutOrderSuccessEvent()
}
