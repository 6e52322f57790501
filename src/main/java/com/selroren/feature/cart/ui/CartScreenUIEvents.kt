/*
 * Defines the closed set of events the cart screen can raise as one sealed hierarchy. Data objects
 * are payload-free signals, while data classes carry what an action needs, such as an
 * UpdateProductModel, a discount code, a point value or a size choice. Because the class is
 * sealed, a `when` over an event can be exhaustive without an else branch.
 */
package com.selroren.feature.cart.ui

import com.selroren.feature.cart.ui.content.product.CartProductItemModel
import com.selroren.feature.cart.ui.enums.CartScreenActionPopUpType
import com.selroren.feature.init.data.ui.SizeDrawerUIModel

sealed class CartScreenUIEvents {

    data class UpdateProduct(val product: UpdateProductModel) : CartScreenUIEvents()
    data class RemoveProduct(
        val shouldAddToFavorite: Boolean,
        val productModel: UpdateProductModel
    ) : CartScreenUIEvents()

    data class UpdateGift(val quantity: Int) : CartScreenUIEvents()
    data object AddGift : CartScreenUIEvents()

    data class UpdateDiscountCode(val discountCode: String) : CartScreenUIEvents()
    /**
     * The code defaults to null, so the event can be raised with no argument.
     */
    data class ApplyDiscountCode(val discountCode: String? = null) : CartScreenUIEvents()
    data object RemoveDiscountCode : CartScreenUIEvents()

    data class RedirectCheckout(val cardId: String? = null) : CartScreenUIEvents()
    data object ApplySelectedPoint : CartScreenUIEvents()
    data object ResetSelectedPoint : CartScreenUIEvents()
    data class IncreaseSelectedPoint(val newPoint: Int) : CartScreenUIEvents()
    data class DecreaseSelectedPoint(val newPoint: Int) : CartScreenUIEvents()

    data class ResetListPosition(val value: Boolean) : CartScreenUIEvents()
    data class ShowSummary(val showSummary: Boolean) : CartScreenUIEvents()
    /**
     * With all defaults, GetCart() sends tracking on, no guest card id and isCartPage false, so
     * callers pass only the values that differ.
     */
    data class GetCart(
        val sendTrackingEvent: Boolean = true,
        val guestCardId: String? = null,
        val isCartPage: Boolean = false
    ) : CartScreenUIEvents()

    data class FavoriteClicked(
        val isFavorite: Boolean,
        val productId: String,
        val baseProductId: String
    ) : CartScreenUIEvents()

    /**
     * The pop-up type and the product model travel together, so the event carries the target of
     * the pop-up's action.
     */
    data class ShowPopUpBeforeRemove(
        val showPopUp: Boolean,
        val actionModel: UpdateProductModel,
        val popUpType: CartScreenActionPopUpType
    ) : CartScreenUIEvents()

    /**
     * Each data object is a single instance, so two raises of the same signal compare equal and
     * print by name.
     */
    data object DismissPopUp : CartScreenUIEvents()
    data object DismissWarningContent : CartScreenUIEvents()
    data object DismissError : CartScreenUIEvents()
    data object DeleteCart : CartScreenUIEvents()
    data object SharedCarts : CartScreenUIEvents()
    data object CancelSharedCarts : CartScreenUIEvents()
    data object EmployeeDiscountApply : CartScreenUIEvents()
    data object ResetOpenCartScreen : CartScreenUIEvents()
    data class OpenSizeSelectDrawer(val product: CartProductItemModel) : CartScreenUIEvents()
    data class ChangedSizeSelectForDrawer(val selectedSize: SizeDrawerUIModel) : CartScreenUIEvents()
    data object CloseSizeSelectDrawer : CartScreenUIEvents()
    data object ResetFavoriteChannel : CartScreenUIEvents()
}
