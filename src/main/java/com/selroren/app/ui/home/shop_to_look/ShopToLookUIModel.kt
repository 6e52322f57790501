/*
 * Holds the shop-to-look screen's state in one immutable value: a loading flag, slider content,
 * recent drawer items and selection, pop-up payloads and an error message.
 */
package com.selroren.app.ui.home.shop_to_look

import com.selroren.core.data.model.CMSShopToLookSliderComponent
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.ProductDrawerUIModel

/**
 * Only the slider component list has no default, so every construction must supply it; updated
 * states can be built with the generated copy().
 */
data class ShopToLookUIModel(
    val isLoading: Boolean = false,
    val showAddedCollectionPopup: AddCollectionData? = null,
    val showCollectionPopup: ProductUIModel? = null,
    val shopToLookSliderComponents: List<CMSShopToLookSliderComponent>,
    val lastProductsDrawerItems: List<ModalDrawerUIModel>? = null,
    val lastProductSelected: ProductDrawerUIModel? = null,
    val showAddedCartProductPopup: List<ProductDrawerUIModel>? = null,
    val errorMessage: String? = null,
)
