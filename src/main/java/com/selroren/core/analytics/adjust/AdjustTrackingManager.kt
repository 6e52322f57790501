/*
 * Sends app analytics events to the Adjust SDK. Every tracking method with a body follows the same
 * path. It creates an AdjustEvent from one of the tokens in the companion object and attaches
 * partner parameters taken from its arguments. It then serializes the event with Gson, passes that
 * JSON to AnalyticsDebugUtil.showDebugToast, and hands the event to Adjust.trackEvent. No state is
 * kept between calls, so the methods can run in any order, and each call builds a fresh event and
 * a fresh Gson instance.
 */
package com.selroren.core.analytics.adjust

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.gson.Gson
import com.selroren.core.analytics.model.AnalyticsCartItem
import com.selroren.core.analytics.model.AnalyticsProduct
import com.selroren.core.analytics.util.AnalyticsDebugUtil
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray

@Singleton
class AdjustTrackingManager @Inject constructor() {

    /**
     * The amount goes out as a decimal string, for example 3 becomes "3". The content_id parameter
     * uses realProductId, while productCode uses code.
     */
    fun trackAddToCart(product: AnalyticsProduct, amount: Int) {
        val adjustEvent = AdjustEvent(ADJUST_ADD_TO_BASKET)
        adjustEvent.addPartnerParameter("productCode", product.code)
        adjustEvent.addPartnerParameter("amount", amount.toString())
        adjustEvent.addPartnerParameter("content_type", "product")
        adjustEvent.addPartnerParameter("content_id", product.realProductId)
        // A null price is sent as the string "0". Otherwise the Double's own text is sent, so 12.5
        // becomes "12.5".
        adjustEvent.addPartnerParameter("value", (product.priceValue?.toString() ?: "0"))
        adjustEvent.addPartnerParameter("currency", product.currencyCode)

        // Serializing right before trackEvent means the debug toast shows exactly the parameters
        // that are handed to Adjust.
        val eventTrackString = Gson().toJson(adjustEvent)
        AnalyticsDebugUtil.showDebugToast(eventTrackString)

        Adjust.trackEvent(adjustEvent)
    }

    fun trackAddToWishList(productId: String) {
        val adjustEvent = AdjustEvent(ADJUST_ADD_TO_FAV)
        adjustEvent.addPartnerParameter("productCode", productId)

        val eventTrackString = Gson().toJson(adjustEvent)
        AnalyticsDebugUtil.showDebugToast(eventTrackString)

        Adjust.trackEvent(adjustEvent)
    }

    fun trackAddress(userId: String, addressId: String?) {
        val adjustEvent = AdjustEvent(ADJUST_ADDRESS)
        adjustEvent.addPartnerParameter("userId", userId)

        val eventTrackString = Gson().toJson(adjustEvent)
        AnalyticsDebugUtil.showDebugToast(eventTrackString)

        Adjust.trackEvent(adjustEvent)
    }

    /**
     * Sums the listed products into one basket event tagged with the user id.
     */
    fun trackBasket(cartItems: List<AnalyticsCartItem>?, userId: String) {
        val adjustEvent = AdjustEvent(ADJUST_BASKET)
        adjustEvent.addPartnerParameter("userId", userId)

        val contentIds = mutableListOf<String>()
        var currencyCode: String? = null
        var totalAmount = 0.0

        // A null list skips the loop, which leaves no ids, a total of 0.0 and a null currency.
        // Each item overwrites currencyCode, so the last item's currency wins. An item with a null
        // baseCode still adds its price, so prices 10.0 and 5.0 with one null baseCode give a
        // total of 15.0 and one id.
        cartItems?.forEach { item ->
            item.product.baseCode?.let { contentIds.add(it) }
            currencyCode = item.product.currencyCode
            totalAmount += item.product.priceValue ?: 0.0
        }

        adjustEvent.addPartnerParameter(
            "content_type",
            "product"
        )

        // content_id is only added when at least one id was collected. The ids are encoded as a
        // JSON array string, such as ["A1","B2"].
        if (contentIds.isNotEmpty()) {
            adjustEvent.addPartnerParameter("content_id", JSONArray(contentIds).toString())
        }
        adjustEvent.addPartnerParameter("value", totalAmount.toString())
        // The currency is null here when the list was null or empty.
        adjustEvent.addPartnerParameter("currency", currencyCode)

        val eventTrackString = Gson().toJson(adjustEvent)
        AnalyticsDebugUtil.showDebugToast(eventTrackString)

        Adjust.trackEvent(adjustEvent)
    }

    fun trackCheckoutLogin(couponCode: String?) {
        val adjustEvent = AdjustEvent(ADJUST_CHECKOUT_LOGIN)
        // A null coupon is sent as an empty string, so the key is always present.
        adjustEvent.addPartnerParameter("couponCode", couponCode ?: "")

        val eventTrackString = Gson().toJson(adjustEvent)
        AnalyticsDebugUtil.showDebugToast(eventTrackString)

        Adjust.trackEvent(adjustEvent)
    }

    fun trackFirstSale() {
        val adjustEvent = AdjustEvent(ADJUST_FIRST_SALE)

        val eventTrackString = Gson().toJson(adjustEvent)
        AnalyticsDebugUtil.showDebugToast(eventTrackString)

        Adjust.trackEvent(adjustEvent)
    }

    fun trackLogin(userId: String) {
        val adjustEvent = AdjustEvent(ADJUST_LOGIN)
        adjustEvent.addPartnerParameter("userId", userId)

        val eventTrackString = Gson().toJson(adjustEvent)
        AnalyticsDebugUtil.showDebugToast(eventTrackString)

        Adjust.trackEvent(adjustEvent)
    }

    fun trackPayment(userId: String, paymentType: String?) {
        val adjustEvent = AdjustEvent(ADJUST_PAYMENT)
        adjustEvent.addPartnerParameter("userId", userId)

        val eventTrackString = Gson().toJson(adjustEvent)
        AnalyticsDebugUtil.showDebugToast(eventTrackString)

        Adjust.trackEvent(adjustEvent)
    }

    fun trackProductSearch(keyword: String) {
        val adjustEvent = AdjustEvent(ADJUST_PRODUCT_SEARCH_KEY)
        adjustEvent.addPartnerParameter("productSearch", keyword)

        val eventTrackString = Gson().toJson(adjustEvent)
        AnalyticsDebugUtil.showDebugToast(eventTrackString)

        Adjust.trackEvent(adjustEvent)
    }

    fun trackProductView(product: AnalyticsProduct) {
        val adjustEvent = AdjustEvent(ADJUST_PRODUCT_DETAIL_VIEW)
        // Unlike trackAddToCart, both productView and content_id take product.code.
        adjustEvent.addPartnerParameter("productView", product.code)
        adjustEvent.addPartnerParameter("content_type", "product")
        adjustEvent.addPartnerParameter("content_id", product.code)
        adjustEvent.addPartnerParameter("value", (product.priceValue?.toString() ?: "0"))
        adjustEvent.addPartnerParameter("currency", product.currencyCode)

        val eventTrackString = Gson().toJson(adjustEvent)
        AnalyticsDebugUtil.showDebugToast(eventTrackString)

        Adjust.trackEvent(adjustEvent)
    }

    /**
     * Builds the order event from the cart the same way trackBasket does, and also sets Adjust
     * revenue and order id from those totals.
     */
    fun trackPurchase(
        cartItems: List<AnalyticsCartItem>?,
        couponCode: String?,
        transactionId: String?,
        revenue: Double?,
        tax: String?,
        shipping: String?,
    ) {
        val adjustEvent = AdjustEvent(ADJUST_PURCHASE)

        // The partner parameter falls back to an empty string, but setOrderId below receives
        // transactionId unchanged, which may be null.
        adjustEvent.addPartnerParameter("transactionId", transactionId ?: "")
        adjustEvent.addPartnerParameter("couponCode", couponCode ?: "")

        val contentIds = mutableListOf<String>()
        var totalAmount = 0.0
        var currencyCode: String? = null

        cartItems?.forEach { item ->
            item.product.baseCode?.let { contentIds.add(it) }
            currencyCode = item.product.currencyCode
            totalAmount += item.product.priceValue ?: 0.0
        }

        adjustEvent.addPartnerParameter(
            "content_type",
            "product"
        )

        if (contentIds.isNotEmpty()) {
            adjustEvent.addPartnerParameter("content_id", JSONArray(contentIds).toString())
        }
        // Revenue is the summed item prices with the last item's currency. An empty or null cart
        // therefore gives 0.0 with a null currency.
        adjustEvent.setRevenue(totalAmount, currencyCode)
        adjustEvent.setOrderId(transactionId)
        adjustEvent.addPartnerParameter("value", totalAmount.toString())
        adjustEvent.addPartnerParameter("currency", currencyCode)

        val eventTrackString = Gson().toJson(adjustEvent)
        AnalyticsDebugUtil.showDebugToast(eventTrackString)

        Adjust.trackEvent(adjustEvent)
    }

    fun trackRegister(userId: String) {
        val adjustEvent = AdjustEvent(ADJUST_REGISTER)
        adjustEvent.addPartnerParameter("userId", userId)

        val eventTrackString = Gson().toJson(adjustEvent)
        AnalyticsDebugUtil.showDebugToast(eventTrackString)

        Adjust.trackEvent(adjustEvent)
    }

    fun trackRemoveFromCart(productId: String) {
    }

    fun trackRemoveFromWishList(productId: String) {
    }

    fun trackCategoryView(category: String) {
    }

    /**
     * Event tokens passed to AdjustEvent. Each one is used by exactly one tracking method.
     */
    companion object {
        private const val ADJUST_ADDRESS = "2tm1j0"
        private const val ADJUST_ADD_TO_BASKET = "29ah7d"
        private const val ADJUST_ADD_TO_FAV = "t8cly3"
        private const val ADJUST_BASKET = "p90b20"
        private const val ADJUST_CHECKOUT_LOGIN = "axgfg1"
        private const val ADJUST_FIRST_SALE = "9rvusc"
        private const val ADJUST_LOGIN = "kh2lnp"
        private const val ADJUST_PAYMENT = "9gszmm"
        private const val ADJUST_PRODUCT_DETAIL_VIEW = "ns5po2"
        private const val ADJUST_PRODUCT_SEARCH_KEY = "9xq9fe"
        private const val ADJUST_PURCHASE = "bfi71x"
        private const val ADJUST_REGISTER = "vzmg7j"
    }
}
