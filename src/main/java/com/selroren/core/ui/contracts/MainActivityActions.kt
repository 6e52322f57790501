/*
 * Declares what screens may ask of the host activity: tab and bottom-bar control, cart count
 * updates, navigation to login, product, listing, order and checkout screens, and a long set of
 * analytics event calls. Members return nothing except the predicates, so callers fire a request
 * and read state back only through those isOpen and isBottomBarVisible checks.
 */
package com.selroren.core.ui.contracts

import com.selroren.core.data.ui.WidgetComponentProductUIModel
import com.garvanex.Item

interface MainActivityActions {

    // --- Predicates and tabs ---
    fun isOpenCheckout(): Boolean
    fun isOpenQuickBuyCheckout(): Boolean
    fun isBottomBarVisible(): Boolean
    fun openHome()
    fun showBottomBar()
    fun hideBottomBar()
    fun openCart()

    // --- State / events ---
    fun updateCartCount(count: Int)
    fun updateCartCountPLP()
    fun refreshPostLoginServices()
    fun updateUserName(userName: String)

    // --- Navigation ---
    fun handleDeeplink(deeplink: String)
    /**
     * Every parameter is optional with a default, so callers pass only the values they need,
     * usually by name.
     */
    fun openLoginFlow(
        cardId: String? = null,
        passwordReset: Boolean = false,
        prefillEmail: String? = null,
        prefillPhone: String? = null,
        pageType: String? = null,
        productCode: String? = null,
        isFavorite: Boolean? = null
    )
    /**
     * All three parameters have defaults, so the register flow can be opened with no arguments.
     */
    fun openRegisterFlow(email: String? = null, verifyOtpGetToken: String? = null, isSocialMedia: Boolean = false)
    fun openLoginModal()
    fun openForgetPasswordFlow(email: String?, phone: String?)
    fun openGuideScreen(guideCode: String, redirectToProduct: Boolean)
    /**
     * stickyCode defaults to null, so a product can be opened by its id alone.
     */
    fun openProductDetail(productId: String, stickyCode: String? = null)
    /**
     * Unlike the other open calls, none of these has a default; source is nullable but must still
     * be passed explicitly.
     */
    fun openProductListingScreen(
        categoryId: String,
        title: String,
        source: String?,
        forceRoute: Boolean
    )
    /**
     * bottomTabSelected defaults to true, and url may be null.
     */
    fun openLandingPage(url: String?, title: String? = null, bottomTabSelected: Boolean = true)
    fun openOrderListScreen()
    fun openOrderDetailScreen(orderNo: String, guestMail: String? = null)
    fun sendAddToCartDetailEvent(item: Item, quantity: Int)
    fun sendRemoveFromCartsEvent(item: Item)

    // --- Product / Cart events ---
    fun addToCartButtonClicked(productId: String)
    fun addToCartButtonClickedFromCartWidget(productId: String)

    // --- Checkout ---
    fun closeCheckout()
    fun closeQuickBuyCheckout()
    fun openCheckout()
    fun openQuickBuyCheckout()

    fun openCollectionDrawer(productId: String, imageUrl: String? = null)
    fun showInstallmentDrawer()
    fun openFavoritesScreen()
    fun openCombineSuggestions(categoryId: String?, subCategoryId: String?)
    fun openCombineBikini()
    fun sendLoginEvent()
    /**
     * The total arrives as a non-null Float here but as a nullable Double in sendTotalPrice, so
     * callers may need to convert between them.
     */
    fun sendCheckoutScreenSuccessEvent(totalPrice: Float)
    fun sendPageViewDetailEvent(item: Item)
    fun sendTotalPrice(totalPrice: Double?)
    fun sendDiscountCodeViewEvent(discountCode: String)
    fun sendCommentsEvent()
    fun sendPaymentMethodEvent()
    fun sendDeliveryFeeViewEvent()
    fun sendAddressEvent()
    fun sendAddToCartEvent(item: Item)
    fun sendEmptyCartsEvent()
    fun sendPageViewListingEvent(breadCrumbLabel: String)
    fun sendAddToFavoritesEvent(item: Item)
    fun sendAddToCartListingEvent(item: Item)
    fun sendFilterAppliedEvent()
    fun trackRecommendationImpression(products: List<WidgetComponentProductUIModel>, listId: String?, listName: String?)
}
