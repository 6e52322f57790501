/*
 * Holds one immutable snapshot of everything the cart screen shows, from cart contents and
 * discount-code input to pop-ups, warnings, drawers and pending navigation targets. As a data
 * class, each change is made with copy(), which returns a new snapshot and leaves the old one as
 * it was.
 */
package com.selroren.feature.cart.ui

import com.selroren.app.managers.CartErrorModel
import com.selroren.core.data.ui_model.cart.CartUIModel
import com.selroren.core.data.ui_model.cart.GiftCartModel
import com.selroren.feature.cart.ui.content.product.CartProductItemModel
import com.selroren.feature.cart.ui.enums.CartScreenActionPopUpType
import com.selroren.feature.init.data.ui.SizeDrawerUIModel

/**
 * With every default in place, the state starts loading, has resetList set, holds empty models and
 * an empty discount code, and shows no pop-up, warning or summary. Each nullable field stays null
 * until something assigns it a value.
 */
data class CartScreenUIStateModel(
    val isLoading: Boolean = true,
    val cartData: CartUIModel = CartUIModel(),
    val showPopUp: Boolean = false,
    val popType: CartScreenActionPopUpType = CartScreenActionPopUpType.NOT_FAVORITE_PRODUCT,
    val actionProductModel: UpdateProductModel = UpdateProductModel(),
    val showWarningContent: Boolean = false,
    val warningModel: CartErrorModel = CartErrorModel(),
    val discountCode: String = "",
    val isDiscountCodeApplied: Boolean = false,
    val showSummary: Boolean = false,
    val errorMessage: String? = null,
    val isError: Boolean = false,
    val resetList: Boolean = true,
    val giftModel: GiftCartModel = GiftCartModel(),
    val addToCollectionForProduct: AddToCollectionModel? = null,
    val openToCollectionForProduct: CartProductItemModel? = null,
    val redirectToCheckoutCartId: String? = null,
    val sizeSelectDrawerItems: List<SizeDrawerUIModel> = emptyList(),
    val openSizeSelectDrawer: CartProductItemModel? = null,
    val lastApplyDiscountCode: String? = null,
    val sharedCartsText: String? = null,
)
