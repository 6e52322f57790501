/*
 * Holds the collections screen's state, with every field defaulting to null, false or an empty
 * list, so a bare instance describes a screen with nothing loaded or open.
 */
package com.selroren.core.data.ui.collections

import com.selroren.app.data.collection.CacheCollectionsData
import com.selroren.app.data.product.ProductFullDetailsData

/**
 * copy() changes single fields while keeping the rest, but it passes on the same
 * addProductsForCollections list, so editing it in place affects both instances; each
 * default-built instance gets its own new list.
 */
data class CollectionUIStateModel(
    val screenType: CollectionScreenType? = null,
    val collections: CacheCollectionsData? = null,
    val collectionDetail : CacheCollectionsData.CacheCollectionsDetails?=null,
    val productId : String? = null,
    val loading: Boolean = false,
    val isSavedCollection: Boolean = false,
    val selectedCollectionId :String? = null,
    val closeCollecitionDetail:Boolean = false,
    val openDrawer :Boolean = false,
    val getSelectedProductDetail: ProductFullDetailsData? = null,
    val isAddedCart: Boolean = false,
    val anyProductsInYourCart: Boolean? = null,
    val addProductsForCollections : MutableList<String> = mutableListOf(),
    val openPopup : CollectionPopupType? = null,
    val errorPopupMessage : String? = null
)
