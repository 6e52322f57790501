/*
 * Declares the sealed set of event types for the bikini combine screen. Events that carry nothing
 * are singleton data objects. Events that carry products, variants, filters or collection ids are
 * data classes whose equality comes from those values.
 */
package com.selroren.app.ui.product.combine.bikini

import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.data.ui_model.combine.BikiniCombineUIModel
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.feature.init.data.ui.BikiniCombineProductDrawerUIModel
import com.selroren.feature.init.data.ui.BikiniCombineProductType
import com.selroren.feature.init.data.ui.BikiniFilterDrawerUIModel

/**
 * Being sealed, every subtype is declared in this file, so a `when` over BikiniCombineEvent with
 * no else branch must list each one, and adding a subtype breaks every such `when` until it does.
 */
sealed class BikiniCombineEvent {

    /**
     * Each data object is one shared instance whose toString prints its name, so it can be
     * compared with == or matched with `is`.
     */
    data object LoadInitialState : BikiniCombineEvent()
    data object OnTopNextClick : BikiniCombineEvent()
    data object OnTopPreviousClick : BikiniCombineEvent()
    data object OnBottomNextClick : BikiniCombineEvent()
    data object OnBottomPreviousClick : BikiniCombineEvent()
    data object AddToCart : BikiniCombineEvent()
    data object RefreshProductsForAddedCollection : BikiniCombineEvent()
    data object DismissCartPopup : BikiniCombineEvent()
    data class ChangeView(val view: FrontAndBackViewSelect) : BikiniCombineEvent()
    /**
     * The product is nullable here and in SelectVariant, ShowCollectionPopup and
     * DismissCollection, so receivers must handle a null product; collectionId is never null.
     */
    data class AddToCollection(val productUIModel: ProductUIModel?, val collectionId: String) : BikiniCombineEvent()
    data class AddToWishlist(val productUIModel: ProductUIModel) : BikiniCombineEvent()
    data object DismissWishlistPopup : BikiniCombineEvent()
    data class RemoveToWishlist(val productUIModel: ProductUIModel) : BikiniCombineEvent()
    data object ResetFavoriteChannel : BikiniCombineEvent()
    data class ApplyFilter(val filterItem: BikiniFilterDrawerUIModel) : BikiniCombineEvent()
    /**
     * SelectVariantCompleted declares the same three fields, yet the two types never compare equal
     * to each other, even when all three fields match.
     */
    data class SelectVariant(val productUIModel: ProductUIModel?, val variantOption: ProductDetailsResponse.VariantOption?, val productType: BikiniCombineProductType) : BikiniCombineEvent()
    data class SelectVariantCompleted(val productUIModel: ProductUIModel?, val variantOption: ProductDetailsResponse.VariantOption?, val productType: BikiniCombineProductType) : BikiniCombineEvent()
    data class ShowCollectionPopup(val productUIModel: ProductUIModel?) : BikiniCombineEvent()
    data class DismissCollection(val productUIModel: ProductUIModel?) : BikiniCombineEvent()
    data class RemoveFromCollection(val productUIModel: ProductUIModel) : BikiniCombineEvent()
    data object DismissCollectionPopup : BikiniCombineEvent()
    data class SetSelectedFilter(val category: BikiniCombineUIModel.CreateCombineCategory.Category) : BikiniCombineEvent()
    data class GetProductVariants(val product: BikiniCombineProductDrawerUIModel) : BikiniCombineEvent()
}
