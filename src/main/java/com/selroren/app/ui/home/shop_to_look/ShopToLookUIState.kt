/*
 * Defines a closed set of loading, error, favorite, collection, cart-popup and stock-alert
 * signals. Singleton objects stand for cases that carry no data, and data classes carry a product
 * id, product model or collection id.
 */
package com.selroren.app.ui.home.shop_to_look

import com.selroren.core.data.ui_model.combine.ProductUIModel

sealed class ShopToLookUIState {
    object DismissLoading : ShopToLookUIState()
    object ShowLoading : ShopToLookUIState()
    object DismissErrorMessage : ShopToLookUIState()
    /**
     * Data classes compare by their fields, so two AddFavorite values with the same productId are
     * equal. The object cases are single instances.
     */
    data class AddFavorite(val productId: String) : ShopToLookUIState()
    data class RemoveFavorite(val productId: String) : ShopToLookUIState()
    data class ShowCollection(val productUIModel: ProductUIModel): ShopToLookUIState()
    data class AddToCollection(val productUIModel:ProductUIModel, val collectionId:String): ShopToLookUIState()
    data class RemoveFromCollection(val productUIModel: ProductUIModel): ShopToLookUIState()
    data object ResetFavoriteChannel : ShopToLookUIState()
    data object DismissCollectionAddedPopup : ShopToLookUIState()
    data object DismissCollection : ShopToLookUIState()
    object DismissAddedCartProductPopup : ShopToLookUIState()
    data class NotifyOnStockAlert(val productCode: String): ShopToLookUIState()
}
