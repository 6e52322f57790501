/*
 * Describes one snapshot of the bikini combine screen as a single value. It holds top and bottom
 * product lists with filtered subsets, the current and last chosen item for each side, total price
 * text, loading flags, popup payloads and view choices. The defaults give the starting state: all
 * four loading flags true, no products picked, the beach background and the front view.
 */
package com.selroren.app.ui.product.combine.bikini

import com.selroren.core.data.ui_model.combine.BikiniCombineUIModel
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.resources.R
import com.selroren.feature.init.data.ui.BikiniSkinColor

/**
 * Generated copy() keeps the same MutableList instances, so changing a list in place also changes
 * every state copied from it, while equals() compares list contents.
 */
data class BikiniCombineUiStateModel(
    val backgroundImageRes: Int = R.drawable.bikini_bg_beach,
    val topProducts: MutableList<ProductUIModel> = mutableListOf(),
    val currentTopProduct: ProductUIModel? = null,
    val lastSelectedTopProduct: ProductUIModel? = null,
    val filteredTopProducts: MutableList<ProductUIModel> = mutableListOf(),
    val bottomProducts: MutableList<ProductUIModel> = mutableListOf(),
    val currentBottomProduct: ProductUIModel? = null,
    val lastSelectedBottomProduct: ProductUIModel? = null,
    val filteredBottomProducts: MutableList<ProductUIModel> = mutableListOf(),
    val totalPrice: String = "",
    val totalPreviousPrice: String? = null,
    val errorMessage: String? = null,

    val isLoading: Boolean = true,
    val isLoadingPrice: Boolean = true,
    val isLoadingTop: Boolean = true,
    val isLoadingBottom: Boolean = true,

    val initialBikiniCombineUIModel: BikiniCombineUIModel? = null,
    val showAddedCartProductPopup: List<ProductUIModel>? = null,
    val showAddedWishlistProductPopup: ProductUIModel?=null,
    val showCollectionPopup: ProductUIModel? = null,
    val showAddedCollectionPopup: AddCollectionData? = null,
    val selectedFilter: BikiniCombineUIModel.CreateCombineCategory.Category? = null,
    val selectedSkin: BikiniSkinColor? = null,
    val frontAndBackViewSelect: FrontAndBackViewSelect = FrontAndBackViewSelect.FRONT
)
