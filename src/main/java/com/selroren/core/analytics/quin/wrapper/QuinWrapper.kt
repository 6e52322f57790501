/*
 * Forwards the app's cart, checkout, navigation, page-view and social events to the Quin SDK, and
 * passes each Experience the SDK hands back to QuinActionManager. Every public send method first
 * reads analyticsConfig.isQuinAIActive and returns at once when it is false. Otherwise it calls
 * one eCommerce() method with the Application, any event arguments, and two lambdas. The Action
 * lambda goes to an empty companion handler, so actions are dropped. The Experience lambda goes to
 * a companion handler that logs the sent arguments and the experience, then calls showExperience
 * on the wrapper it was given.
 */
package com.selroren.core.analytics.quin.wrapper

import android.app.Application
import com.selroren.core.analytics.config.AnalyticsConfig
import com.selroren.core.analytics.quin.manager.QuinActionManager
import com.selroren.core.analytics.util.AnalyticsDebugUtil
import com.garvanex.Action
import com.garvanex.Experience
import com.garvanex.Item
import com.garvanex.Quin
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Wrapper para el SDK de QUIN Analytics
 */
@Singleton
class QuinWrapper @Inject constructor(
    private val application: Application,
    private val actionManager: QuinActionManager,
    private val analyticsConfig: AnalyticsConfig
) {

    // ===== Test Events =====

    fun sendTestEvent() {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            // Returning here skips the SDK call entirely, so no callback fires, nothing is logged
            // and nothing is shown. The flag is read again on every call, so a change to it takes
            // effect from the next event on.
            return
        }
        
        // Inside these lambdas `this` is the enclosing QuinWrapper, not the lambda. That is how
        // the companion handlers reach this instance's private actionManager. The first lambda
        // receives an Action, the second an Experience.
        Quin.getInstance().eCommerce().sendTestEvent(
            application,
            { action -> ignoreTestEventAction(action) },
            { experience -> handleTestEventExperience(this, experience) }
        )
    }

    // ===== Cart Events =====

    fun sendAddToCartDetail(item: Item?, quantity: Int) {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            return
        }
        
        // The item is passed through unchecked, so a null item reaches the SDK as null. The
        // quantity is forwarded as given, with no check against zero or negative values. Both are
        // also captured by the Experience lambda, so the later log shows exactly what was sent.
        Quin.getInstance().eCommerce().sendAddToCartDetailEvent(
            application,
            item,
            quantity,
            { action -> ignoreAddToCartDetailAction(action) },
            { experience -> handleAddToCartDetailExperience(item, quantity, this, experience) }
        )
    }

    /**
     * Unlike sendAddToCartDetail, quantity defaults to 1 here, so sendAddToCartListing(item)
     * reports a single unit. An explicit quantity is passed straight through.
     */
    fun sendAddToCartListing(item: Item?, quantity: Int = 1) {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            return
        }
        
        Quin.getInstance().eCommerce().sendAddToCartListingEvent(
            application,
            item,
            quantity,
            { action -> ignoreAddToCartListingAction(action) },
            { experience -> handleAddToCartListingExperience(item, quantity, this, experience) }
        )
    }

    /**
     * This goes to the SDK's sendQuantityCartEvent, while its handlers and log text use the
     * AddToCartService label. Quantity defaults to 1 and is forwarded unvalidated.
     */
    fun sendAddToCartService(item: Item?, quantity: Int = 1) {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            return
        }
        
        Quin.getInstance().eCommerce().sendQuantityCartEvent(
            application,
            item,
            quantity,
            { action -> ignoreAddToCartServiceAction(action) },
            { experience -> handleAddToCartServiceExperience(item, quantity, this, experience) }
        )
    }

    /**
     * Quantity defaults to 1 here as well. The Experience is logged and shown exactly as for
     * additions.
     */
    fun sendRemoveFromCart(item: Item?, quantity: Int = 1) {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            return
        }
        
        Quin.getInstance().eCommerce().sendRemoveFromCartEvent(
            application,
            item,
            quantity,
            { action -> ignoreRemoveFromCartAction(action) },
            { experience -> handleRemoveFromCartExperience(item, quantity, this, experience) }
        )
    }

    /**
     * This takes no arguments. Only the Application and the two callbacks reach the SDK, and the
     * handler logs just the event name.
     */
    fun sendEmptyCart() {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            return
        }
        
        Quin.getInstance().eCommerce().sendEmptyCartEvent(
            application,
            { action -> ignoreEmptyCartAction(action) },
            { experience -> handleEmptyCartExperience(this, experience) }
        )
    }

    // ===== Navigation Events =====

    fun sendGoToCart() {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            return
        }
        
        // Navigation events carry no payload. The flow is the same as for every other event: the
        // gate, then the SDK call, then the Action is discarded and the Experience is shown.
        Quin.getInstance().eCommerce().sendGoToCartEvent(
            application,
            { action -> ignoreGoToCartAction(action) },
            { experience -> handleGoToCartExperience(this, experience) }
        )
    }

    fun sendContinueShopping() {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            return
        }
        
        // It reports only that the user chose to keep shopping; nothing about the cart or the
        // screen is sent.
        Quin.getInstance().eCommerce().sendContinueShoppingEvent(
            application,
            { action -> ignoreContinueShoppingAction(action) },
            { experience -> handleContinueShoppingExperience(this, experience) }
        )
    }

    // ===== Checkout Events =====

    fun sendCheckout() {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            return
        }
        
        // The checkout-step events (checkout, address, payment type, delivery fee) send no details
        // of the step itself, only that it happened.
        Quin.getInstance().eCommerce().sendCheckoutEvent(
            application,
            { action -> ignoreCheckoutAction(action) },
            { experience -> handleCheckoutExperience(this, experience) }
        )
    }

    fun sendAddress() {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            return
        }
        
        // No address data passes through this method; the SDK receives only the Application and
        // the callbacks.
        Quin.getInstance().eCommerce().sendAddressEvent(
            application,
            { action -> ignoreAddressAction(action) },
            { experience -> handleAddressExperience(this, experience) }
        )
    }

    fun sendPaymentType() {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            return
        }
        
        // The chosen payment type is not a parameter, so the SDK learns only that the payment-type
        // step was reached.
        Quin.getInstance().eCommerce().sendPaymentTypeEvent(
            application,
            { action -> ignorePaymentTypeAction(action) },
            { experience -> handlePaymentTypeExperience(this, experience) }
        )
    }

    fun sendDeliveryFee() {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            return
        }
        
        Quin.getInstance().eCommerce().sendDeliveryFeeEvent(
            application,
            { action -> ignoreDeliveryFeeAction(action) },
            { experience -> handleDeliveryFeeExperience(this, experience) }
        )
    }

    /**
     * discountCode is a non-null String and is forwarded as-is, with no trimming or emptiness
     * check. The same string is captured for the log line.
     */
    fun sendDiscountCode(discountCode: String) {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            return
        }
        
        Quin.getInstance().eCommerce().sendDiscountCodeEvent(
            application,
            discountCode,
            { action -> ignoreDiscountCodeAction(action) },
            { experience -> handleDiscountCodeExperience(discountCode, this, experience) }
        )
    }

    /**
     * totalBasketSize is passed unchanged to the SDK. It is interpolated into the log with Float's
     * own formatting; for example 12.5f is logged as "total: 12.5".
     */
    fun sendPurchaseCompleted(totalBasketSize: Float) {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            return
        }
        
        Quin.getInstance().eCommerce().sendPurchaseCompletedEvent(
            application,
            totalBasketSize,
            { action -> ignorePurchaseCompletedAction(action) },
            { experience -> handlePurchaseCompletedExperience(totalBasketSize, this, experience) }
        )
    }

    // ===== Page View Events =====

    fun sendPageViewHome() {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            return
        }
        
        // Page-view events follow the same gate-and-forward pattern. The home view carries no
        // extra data.
        Quin.getInstance().eCommerce().sendPageViewHomeEvent(
            application,
            { action -> ignorePageViewHomeAction(action) },
            { experience -> handlePageViewHomeExperience(this, experience) }
        )
    }

    /**
     * The label is forwarded unchanged and also captured so the log shows which listing was
     * viewed.
     */
    fun sendPageViewListing(label: String) {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            return
        }
        
        Quin.getInstance().eCommerce().sendPageViewListingEvent(
            application,
            label,
            { action -> ignorePageViewListingAction(action) },
            { experience -> handlePageViewListingExperience(label, this, experience) }
        )
    }

    /**
     * The item may be null. In that case the log reads "item: null", because a Kotlin string
     * template renders null as that text.
     */
    fun sendPageViewDetail(item: Item?) {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            return
        }
        
        Quin.getInstance().eCommerce().sendPageViewDetailEvent(
            application,
            item,
            { action -> ignorePageViewDetailAction(action) },
            { experience -> handlePageViewDetailExperience(item, this, experience) }
        )
    }

    // ===== Social Events =====

    fun sendAddToFavorites(item: Item?) {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            return
        }
        
        // The SDK method uses the spelling Favourites, while this wrapper's names and log text use
        // Favorites.
        Quin.getInstance().eCommerce().sendAddToFavouritesEvent(
            application,
            item,
            { action -> ignoreAddToFavoritesAction(action) },
            { experience -> handleAddToFavoritesExperience(item, this, experience) }
        )
    }

    /**
     * Login, Filter and Comments are no-argument events. Each reports only that the event occurred
     * and handles its Experience like the rest.
     */
    fun sendLogin() {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            return
        }
        
        Quin.getInstance().eCommerce().sendLoginEvent(
            application,
            { action -> ignoreLoginAction(action) },
            { experience -> handleLoginExperience(this, experience) }
        )
    }

    fun sendFilter() {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            return
        }
        
        // No filter criteria are passed, so the SDK sees a filter event without knowing which
        // filter was applied.
        Quin.getInstance().eCommerce().sendFilterEvent(
            application,
            { action -> ignoreFilterAction(action) },
            { experience -> handleFilterExperience(this, experience) }
        )
    }

    fun sendComments() {
        // Verificar que QUIN AI está activo antes de enviar eventos
        if (!analyticsConfig.isQuinAIActive) {
            return
        }
        
        // No comment content is sent, only the fact that the comments event happened.
        Quin.getInstance().eCommerce().sendCommentsEvent(
            application,
            { action -> ignoreCommentsAction(action) },
            { experience -> handleCommentsExperience(this, experience) }
        )
    }

    /**
     * The handlers live in the companion object, so they have no implicit instance. Each
     * Experience handler therefore takes the QuinWrapper explicitly. Being declared inside the
     * same class, it may still read that wrapper's private actionManager.
     */
    companion object {
        
        // Handlers para TestEvent
        private fun handleTestEventExperience(wrapper: QuinWrapper, experience: Experience) {
            // Logging runs before showExperience, so the event is recorded even if showing the
            // experience throws.
            AnalyticsDebugUtil.log("QUIN TestEvent sent\nExperience received: $experience")
            // Every Experience handler ends in this same call. How the experience is presented is
            // left entirely to QuinActionManager.showExperience.
            wrapper.actionManager.showExperience(experience)
        }
        /**
         * The Action handlers are empty, so any Action the SDK delivers is received and dropped.
         * The parameter exists only so the lambda can pass the action along.
         */
        private fun ignoreTestEventAction(action: Action) { 
        }
        
        // Handlers para AddToCartDetail
        private fun handleAddToCartDetailExperience(item: Item?, quantity: Int, wrapper: QuinWrapper, experience: Experience) {
            // The item (through its toString) and quantity logged here are the values captured
            // when the event was sent, not values read when the callback runs.
            AnalyticsDebugUtil.log("QUIN AddToCartDetail event sent with item: $item, quantity: $quantity\nExperience received: $experience")
            wrapper.actionManager.showExperience(experience)
        }
        private fun ignoreAddToCartDetailAction(action: Action) { 
        }
        
        // Handlers para AddToCartListing
        private fun handleAddToCartListingExperience(item: Item?, quantity: Int, wrapper: QuinWrapper, experience: Experience) {
            // Same flow as the detail variant; only the log label differs, so the label is what
            // tells the two add-to-cart sources apart in the logs.
            AnalyticsDebugUtil.log("QUIN AddToCartListing event sent with item: $item, quantity: $quantity\nExperience received: $experience")
            wrapper.actionManager.showExperience(experience)
        }
        private fun ignoreAddToCartListingAction(action: Action) { 
        }
        
        // Handlers para AddToCartService
        private fun handleAddToCartServiceExperience(item: Item?, quantity: Int, wrapper: QuinWrapper, experience: Experience) {
            // The log label is AddToCartService even though the SDK method was
            // sendQuantityCartEvent, so search the logs by this label.
            AnalyticsDebugUtil.log("QUIN AddToCartService event sent with item: $item, quantity: $quantity\nExperience received: $experience")
            wrapper.actionManager.showExperience(experience)
        }
        private fun ignoreAddToCartServiceAction(action: Action) { 
        }
        
        // Handlers para RemoveFromCart
        private fun handleRemoveFromCartExperience(item: Item?, quantity: Int, wrapper: QuinWrapper, experience: Experience) {
            // Removals log and show their Experience exactly like additions; only the log text
            // tells them apart.
            AnalyticsDebugUtil.log("QUIN RemoveFromCart event sent with item: $item, quantity: $quantity\nExperience received: $experience")
            wrapper.actionManager.showExperience(experience)
        }
        private fun ignoreRemoveFromCartAction(action: Action) { 
        }
        
        // Handlers para EmptyCart
        private fun handleEmptyCartExperience(wrapper: QuinWrapper, experience: Experience) {
            // An empty-cart experience is shown the same way as any other, with no cart data in
            // the log.
            AnalyticsDebugUtil.log("QUIN EmptyCart event sent\nExperience received: $experience")
            wrapper.actionManager.showExperience(experience)
        }
        private fun ignoreEmptyCartAction(action: Action) { 
        }
        
        // Handlers para Address
        private fun handleAddressExperience(wrapper: QuinWrapper, experience: Experience) {
            AnalyticsDebugUtil.log("QUIN Address event sent\nExperience received: $experience")
            wrapper.actionManager.showExperience(experience)
        }
        private fun ignoreAddressAction(action: Action) { 
        }
        
        // Handlers para Checkout
        private fun handleCheckoutExperience(wrapper: QuinWrapper, experience: Experience) {
            // The checkout-flow handlers (Address, Checkout, DeliveryFee, PaymentType) log only
            // the event name, because their send methods carry no arguments.
            AnalyticsDebugUtil.log("QUIN Checkout event sent\nExperience received: $experience")
            wrapper.actionManager.showExperience(experience)
        }
        private fun ignoreCheckoutAction(action: Action) { 
        }
        
        // Handlers para DeliveryFee
        private fun handleDeliveryFeeExperience(wrapper: QuinWrapper, experience: Experience) {
            AnalyticsDebugUtil.log("QUIN DeliveryFee event sent\nExperience received: $experience")
            wrapper.actionManager.showExperience(experience)
        }
        private fun ignoreDeliveryFeeAction(action: Action) { 
        }
        
        // Handlers para PurchaseCompleted
        private fun handlePurchaseCompletedExperience(totalBasketSize: Float, wrapper: QuinWrapper, experience: Experience) {
            // The Float total appears with its default formatting; no currency symbol or rounding
            // is applied.
            AnalyticsDebugUtil.log("QUIN PurchaseCompleted event sent with total: $totalBasketSize\nExperience received: $experience")
            wrapper.actionManager.showExperience(experience)
        }
        private fun ignorePurchaseCompletedAction(action: Action) { 
        }
        
        // Handlers para PaymentType
        private fun handlePaymentTypeExperience(wrapper: QuinWrapper, experience: Experience) {
            AnalyticsDebugUtil.log("QUIN PaymentType event sent\nExperience received: $experience")
            wrapper.actionManager.showExperience(experience)
        }
        private fun ignorePaymentTypeAction(action: Action) { 
        }
        
        // Handlers para Favourites
        private fun handleAddToFavoritesExperience(item: Item?, wrapper: QuinWrapper, experience: Experience) {
            // The log text says AddToFavorites to match the wrapper method rather than the SDK's
            // Favourites spelling.
            AnalyticsDebugUtil.log("QUIN AddToFavorites event sent with item: $item\nExperience received: $experience")
            wrapper.actionManager.showExperience(experience)
        }
        private fun ignoreAddToFavoritesAction(action: Action) { 
        }
        
        // Handlers para Login
        private fun handleLoginExperience(wrapper: QuinWrapper, experience: Experience) {
            // Login produces an Experience like any other event, and it is shown immediately.
            AnalyticsDebugUtil.log("QUIN Login event sent\nExperience received: $experience")
            wrapper.actionManager.showExperience(experience)
        }
        private fun ignoreLoginAction(action: Action) { 
        }
        
        // Handlers para PageViewHome
        private fun handlePageViewHomeExperience(wrapper: QuinWrapper, experience: Experience) {
            AnalyticsDebugUtil.log("QUIN PageViewHome event sent\nExperience received: $experience")
            wrapper.actionManager.showExperience(experience)
        }
        private fun ignorePageViewHomeAction(action: Action) { 
        }
        
        // Handlers para PageViewListing
        private fun handlePageViewListingExperience(label: String, wrapper: QuinWrapper, experience: Experience) {
            // The label is the same string that was passed to sendPageViewListing, captured by the
            // lambda.
            AnalyticsDebugUtil.log("QUIN PageViewListing event sent with label: $label\nExperience received: $experience")
            wrapper.actionManager.showExperience(experience)
        }
        private fun ignorePageViewListingAction(action: Action) { 
        }
        
        // Handlers para PageViewDetail
        private fun handlePageViewDetailExperience(item: Item?, wrapper: QuinWrapper, experience: Experience) {
            // This logs the same nullable item that sendPageViewDetail forwarded.
            AnalyticsDebugUtil.log("QUIN PageViewDetail event sent with item: $item\nExperience received: $experience")
            wrapper.actionManager.showExperience(experience)
        }
        private fun ignorePageViewDetailAction(action: Action) { 
        }
        
        // Handlers para DiscountCode
        private fun handleDiscountCodeExperience(discountCode: String, wrapper: QuinWrapper, experience: Experience) {
            // The code logged is the exact string given to sendDiscountCode, captured when the
            // event was sent.
            AnalyticsDebugUtil.log("QUIN DiscountCode event sent with code: $discountCode\nExperience received: $experience")
            wrapper.actionManager.showExperience(experience)
        }
        private fun ignoreDiscountCodeAction(action: Action) { 
        }
        
        // Handlers para GoToCart
        private fun handleGoToCartExperience(wrapper: QuinWrapper, experience: Experience) {
            // The GoToCart and ContinueShopping handlers both log only the event name before
            // showing the experience.
            AnalyticsDebugUtil.log("QUIN GoToCart event sent\nExperience received: $experience")
            wrapper.actionManager.showExperience(experience)
        }
        private fun ignoreGoToCartAction(action: Action) { 
        }
        
        // Handlers para ContinueShopping
        private fun handleContinueShoppingExperience(wrapper: QuinWrapper, experience: Experience) {
            AnalyticsDebugUtil.log("QUIN ContinueShopping event sent\nExperience received: $experience")
            wrapper.actionManager.showExperience(experience)
        }
        private fun ignoreContinueShoppingAction(action: Action) { 
        }
        
        // Handlers para Filter
        private fun handleFilterExperience(wrapper: QuinWrapper, experience: Experience) {
            // Filter, like Comments below, has no event arguments to log.
            AnalyticsDebugUtil.log("QUIN Filter event sent\nExperience received: $experience")
            wrapper.actionManager.showExperience(experience)
        }
        private fun ignoreFilterAction(action: Action) { 
        }
        
        // Handlers para Comments
        private fun handleCommentsExperience(wrapper: QuinWrapper, experience: Experience) {
            AnalyticsDebugUtil.log("QUIN Comments event sent\nExperience received: $experience")
            // This is the last handle/ignore pair. A new event needs a send method in the class
            // body and a matching pair here that ends in showExperience.
            wrapper.actionManager.showExperience(experience)
        }
        /**
         * This discards the action, the same as every other ignore handler.
         */
        private fun ignoreCommentsAction(action: Action) { 
        }
    }
}
