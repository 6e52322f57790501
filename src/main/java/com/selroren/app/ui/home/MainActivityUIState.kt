/*
 * Defines the closed set of UI states and one-off events for the main screen. A case with no
 * payload is a data object, so it is a singleton whose equality and toString come from its type. A
 * case with a payload is a data class whose equality compares its fields. Because the class is
 * sealed, a when over it can be exhaustive, so every such when must handle any new case. Several
 * cases come in show/hide pairs, and the Send...Event cases carry the values an analytics event
 * needs.
 */
package com.selroren.app.ui.home

import com.selroren.core.data.product.listing.ProductSizeData
import com.garvanex.Item

/**
 * Subclasses of a sealed class can only be declared in this module and package, so the cases
 * nested here are the whole set that code outside can see.
 */
sealed class MainActivityUIState {

    /**
     * internal limits this case to the same module, while cases without it, such as
     * HidePaymentErrorMessage, can also be used from other modules.
     */
    internal data object ShowLoading : MainActivityUIState()

    internal data object HideLoading : MainActivityUIState()

    internal data object ShowNotifyOnSalePopup : MainActivityUIState()

    internal data object HideNotifyOnSalePopup : MainActivityUIState()

    /**
     * errorMessage is nullable, so a receiver has to handle a state with no message text.
     */
    internal data class ShowErrorMessage(val errorMessage: String?) : MainActivityUIState()

    internal data object HideErrorMessage : MainActivityUIState()

    data object HidePaymentErrorMessage : MainActivityUIState()

    internal data object ShowNotLoginInUserPopup : MainActivityUIState()

    internal data object HideNotLoginInUserPopup : MainActivityUIState()

    internal data object ShowInstallmentDrawer : MainActivityUIState()

    internal data object HideInstallmentDrawer : MainActivityUIState()

    internal data class TotalPriceUpdatedForInstallmentService(val totalPrice: Double?) : MainActivityUIState()

    /**
     * All three fields default to null, so StartedFinishPayment() with no arguments is valid and
     * any mix of the three may be absent.
     */
    internal data class StartedFinishPayment(
        val cartId: String? = null,
        val orderId: String? = null,
        val guestMail: String? = null
    ) : MainActivityUIState()

    internal data object ResetUIStates : MainActivityUIState()

    internal data object GetUserData : MainActivityUIState()

    data class UpdateUserName(val userName: String) : MainActivityUIState()

    internal data object OpenDrawer : MainActivityUIState()

    internal data object CloseDrawer : MainActivityUIState()

    data class UpdateCartCount(val cartCount : Int) : MainActivityUIState()

    internal data object ResetFavoriteChannel : MainActivityUIState()

    data class AddProductToFavorite(val isFavorite : Boolean, val productId : String) : MainActivityUIState()

    data object ResetCheckoutOrderSuccess : MainActivityUIState()

    data class GetProductDetail(val productId : String) : MainActivityUIState()

    data object DeepLinkHandled : MainActivityUIState()

    data object DismissQuinAction : MainActivityUIState()

    data class NotifyOnSaleClicked(val selectedSize: ProductSizeData) : MainActivityUIState()

    /**
     * The internal constructor leaves the type public for matching in other modules, but only code
     * in this module can create it. The same holds for the later cases declared this way.
     */
    data class IsBottomBarVisible internal constructor(val value: Boolean) : MainActivityUIState()

    data class ChangeMandatoryProfileCompletionState internal constructor(val value: Boolean) : MainActivityUIState()

    data class ChangeLoginModalState internal constructor(val value: Boolean) : MainActivityUIState()

    data class GetProductDetailFromCartWidget internal constructor(val productId: String) : MainActivityUIState()

    data class SelectedSizeAddToCart internal constructor(val selectedSize: ProductSizeData) : MainActivityUIState()

    data class SendPageViewListingEvent internal constructor(val breadCrumbLabel: String): MainActivityUIState()

    data object SendContinueShoppingEvent : MainActivityUIState()

    data object SendDeliveryFeeViewEvent : MainActivityUIState()

    data object SendCommentsEvent : MainActivityUIState()

    data object SendEmptyCartsEvent : MainActivityUIState()

    data object SendAddressEvent : MainActivityUIState()

    data object SendLoginEvent : MainActivityUIState()

    data class SendDiscountCodeViewEvent(val discountCode : String) : MainActivityUIState()

    data object SendPaymentMethodEvent : MainActivityUIState()

    /**
     * totalPrice is a Float here but a Double in TotalPriceUpdatedForInstallmentService, so a
     * Double price must be converted before building this event.
     */
    data class SendCheckoutScreenSuccessEvent internal constructor(val totalPrice: Float) : MainActivityUIState()

    data class SendRemoveFromCartsEvent(val item: Item): MainActivityUIState()

    data class SendAddToFavoritesEvent(val item: Item): MainActivityUIState()

    data class SendAddToCartEvent(val item: Item): MainActivityUIState()

    /**
     * Nothing here checks quantity, so zero or negative values pass through unchanged.
     */
    data class SendAddToCartDetailEvent(val item: Item, val quantity: Int): MainActivityUIState()

    data object SendFilterAppliedEvent : MainActivityUIState()

    data class SendAddToCartListingEvent(val item: Item): MainActivityUIState()

    data class SendPageViewDetailEvent(val item: Item): MainActivityUIState()
}
