/*
 * Defines the closed set of collection-screen actions, some carrying the collection or product id,
 * name or size they act on. Because the class is sealed, a when over it can cover every subtype
 * without an else branch, so a new subtype makes each exhaustive when fail to compile until it is
 * handled.
 */
package com.selroren.core.data.ui.collections

import com.selroren.core.data.product.listing.ProductSizeData

sealed class CollectionUIState {

    /**
     * collectionId is nullable, so any handler must allow for a null id.
     */
    data class GetCollection(val collectionId: String?) : CollectionUIState()
    /**
     * Data objects carry no payload, and their generated toString prints just the object name.
     */
    data object AllCollections : CollectionUIState()
    data object GetCacheAllCollections : CollectionUIState()
    data object ScreenToAddNewCollection : CollectionUIState()
    data class CreateCollection(val collectionName: String, val isAddProduct: Boolean) : CollectionUIState()
    data object RemoveCollection : CollectionUIState()
    data class GetProductDetail(val productId: String) : CollectionUIState()
    data class SetProductId(val productId: String?) : CollectionUIState()
    data class RemoveProductToCollection(val productId: String) : CollectionUIState()
    data class AddCollectionToProduct(val collectionId: String) : CollectionUIState()
    data class RemoveCollectionToProduct(val collectionId: String?) : CollectionUIState()
    data class CollectionForUID(val collectionID: String) : CollectionUIState()
    data object ResetUIStates : CollectionUIState()

    data class RemoveCollectionId(val collectionId: String) : CollectionUIState()

    data object CollectionNameList : CollectionUIState()

    data object NewDrawer : CollectionUIState()

    data object CloseDrawer : CollectionUIState()

    data class OpenPopup(val popupType: CollectionPopupType) : CollectionUIState()
    data object ClosePopup : CollectionUIState()

    /**
     * Unlike the id-based subtypes, this one carries a whole ProductSizeData value.
     */
    data class SelectedSizeAddToCart(val selectedSize: ProductSizeData): CollectionUIState()

    data class SetCollectionDetail(val selectedCollectionId: String) : CollectionUIState()

    data object AllCollectionsToProductIds : CollectionUIState()

}
