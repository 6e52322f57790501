/*
 * Builds GA4-style event parameter Bundles from analytics model objects and logs them through
 * Firebase Analytics. Most public track methods assemble a Bundle, usually through the private
 * product, list, search or cart builders, then call appendCurrentPageContext, print the bundle via
 * AnalyticsDebugUtil and call logEvent. trackScreenView is the only method that records the last
 * page type and screen class. Later events read that shared state to add page_type, screen_name
 * and screen_class, so nothing is added before the first screen view. Helpers normalize currency
 * codes, item ids, user ids and category paths so the same field is formatted the same way across
 * events.
 */
package com.selroren.core.analytics.firebase

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.selroren.core.analytics.model.AnalyticsCartItem
import com.selroren.core.analytics.model.AnalyticsListProduct
import com.selroren.core.analytics.model.AnalyticsProduct
import com.selroren.core.analytics.model.AnalyticsSearchProduct
import com.selroren.core.analytics.util.AnalyticsDebugUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseTrackingManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    companion object {
        /**
         * Written as item_brand into every item bundle built here, whatever the product data says.
         */
        private const val PRODUCT_BRAND_NAME = "Selroren"
    }
    /**
     * Resolved on first use rather than at construction, from the application context injected
     * above.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    /**
     * Both fields are set only by trackScreenView and read by appendCurrentPageContext; they stay
     * null until the first screen view.
     */
    private var lastScreenClassName: String? = null
    private var lastScreenPageType: ScreenViewEventType? = null

    /**
     * Copies the last screen context into an event bundle; when no screen has been tracked yet the
     * bundle is left unchanged. screen_name carries the enum constant name while page_type carries
     * the label from toPageTypeValue, e.g. CategoryPages gives screen_name "CategoryPages" and
     * page_type "Category Pages".
     */
    private fun appendCurrentPageContext(bundle: Bundle) {
        val pageType = lastScreenPageType
        if (pageType != null) {
            bundle.putString(
                "page_type",
                toPageTypeValue(pageType)
            )
            bundle.putString("screen_name", pageType.name)
            lastScreenClassName?.let { bundle.putString("screen_class", it) }
        }
    }

    /**
     * Shared by all checkout steps and purchase: each cart item becomes a product bundle with its
     * quantity and cart price, currency comes from the first item, and value is the item sum
     * unless totalValue is given. Example: items priced 100.0 x2 and 50.0 x1 give value 250.0. A
     * null or empty list yields an empty items array, value 0.0 (or totalValue) and currency
     * "TRY".
     */
    private fun createCheckoutCartBundle(
        cartItems: List<AnalyticsCartItem>?,
        totalValue: Double? = null
    ): Bundle {
        val itemsBundles = mutableListOf<Bundle>()
        var currency: String? = null
        var itemsValue = 0.0

        cartItems?.forEach { cartItem ->
            val itemBundle = createProductBundle(cartItem.product)
            // The cart price put next overrides the price set by createProductBundle.
            itemBundle.putLong("quantity", cartItem.quantity.toLong())
            itemBundle.putDouble("price", cartItem.price)
            itemsBundles.add(itemBundle)

            // Only the first item's currency code is kept; codes on later items are not read.
            if (currency == null) currency = cartItem.product.currencyCode
            itemsValue += cartItem.price * cartItem.quantity
        }

        return Bundle().apply {
            putString(
                "currency",
                normalizeCurrencyCode(currency)
            )
            // Prefer the caller-provided total; fall back to the sum of the items.
            putDouble("value", totalValue ?: itemsValue)
            putParcelableArray("items", itemsBundles.toTypedArray())
        }
    }

    /**
     * Item bundle for products shown in lists. item_id comes from normalizeItemId, preferring
     * whichever of baseProductCode and productCode contains a dash, then cut before the first
     * dash.
     */
    private fun createListProductBundle(product: AnalyticsListProduct): Bundle {
        return Bundle().apply {
            putString(
                "item_id",
                normalizeItemId(product.baseProductCode, product.productCode)
            )
            putString("item_name", product.nameText)
            putString("item_variant", product.colorText)
            putString("item_brand", PRODUCT_BRAND_NAME)
            putDouble("price", product.priceValue)
            // dimension14 is omitted for null or blank variant codes rather than written empty.
            product.variantCode?.takeIf { it.isNotBlank() }?.let {
                putString("dimension14", it)
            }
            // A true stockStatus is written as "Stok Tükendi" and false as "Stokta".
            val stockStatusText = if (product.stockStatus) "Stok Tükendi" else "Stokta"
            putString("dimension12", stockStatusText)
            putString("dimension15", product.ean)
            // Adds the item_category keys split from the hierarchy; see parseCategoryHierarchy.
            parseCategoryHierarchy(this, product.categoryHierarchy)
            // Season is derived from productCode, not from the base code that item_id prefers.
            putString("dimension18", getSeasonStatus(product.productCode))
            putString("dimension20", product.sizeText)
            // A null or empty extra text becomes the literal "None".
            putString(
                "dimension23",
                product.extraText?.takeIf { it.isNotEmpty() } ?: "None"
            )
        }
    }

    /**
     * Item bundle for a single product as used by cart, view and checkout events. Unlike the list
     * builder, item_id is written only when baseCode is non-empty, cut before the first dash, e.g.
     * "123-45" gives "123".
     */
    private fun createProductBundle(product: AnalyticsProduct): Bundle {
        val code = product.baseCode
        return Bundle().apply {
            if (!code.isNullOrEmpty()) {
                putString("item_id", code.substringBefore("-"))
            }
            putString("item_name", product.name)
            // The full hierarchy string is put first; parseCategoryHierarchy then overwrites
            // item_category with the first segment when the path contains " > " or "/".
            putString("item_category", product.categoryHierarchy)
            putString("item_variant", product.currentColor)
            putString("item_brand", PRODUCT_BRAND_NAME)
            // A missing price is sent as 0.0, so the key is always present.
            putDouble("price", product.priceValue ?: 0.0)
            // dimension14 takes variantCode only when it contains a dash; otherwise baseCode is
            // used when not blank, and if neither qualifies the key is left out. Example:
            // variantCode "123-45-M" is used as is, while variantCode "M" falls back to baseCode.
            if (!product.variantCode.isNullOrEmpty( ) && product.variantCode.contains("-"))
                product.variantCode?.takeIf { it.isNotBlank() }?.let {
                    putString("dimension14", it)
                }
            else
                product.baseCode?.takeIf { it.isNotBlank() }?.let {
                    putString("dimension14", it)
                }


            // stockStatus is already text on this model and passes through unchanged.
            putString("dimension12", product.stockStatus)
            putString("dimension15", product.ean)

            parseCategoryHierarchy(this, product.categoryHierarchy)

            // Season uses product.code, while item_id above uses baseCode.
            val seasonStatus = getSeasonStatus(product.code)
            putString("dimension18", seasonStatus)
            putString("dimension20", product.currentSize)
            // highlightDetails is used when extraDetails is null or empty; there is no "None"
            // default here, unlike the list builder.
            putString(
                "dimension23",
                product.extraDetails?.takeIf { it.isNotEmpty() } ?: product.highlightDetails
            )
        }
    }

    /**
     * Item bundle for search results and list views. The item name falls back from webName to name
     * to an empty string, item_variant and price are written only when present, and index records
     * the product's position as a Long.
     */
    private fun createSearchProductBundle(product: AnalyticsSearchProduct): Bundle {
        return Bundle().apply {
            // Here code is the primary id and baseProduct the fallback; whichever contains a dash
            // still wins.
            putString("item_id", normalizeItemId(product.code, product.baseProduct))
            putString("item_name", product.webName ?: product.name ?: "")
            parseCategoryHierarchy(this, product.categoryHierarchy)
            product.styleName?.let { putString("item_variant", it) }
            product.variantCode?.takeIf { it.isNotBlank() }?.let {
                putString("dimension14", it)
            }
            putString("item_brand", PRODUCT_BRAND_NAME)
            product.priceValue?.let { putDouble("price", it) }
            putLong("index", product.index.toLong())
        }
    }

    /**
     * Maps a product code to a season label. The season part is the text before the first dash, or
     * the last two characters when there is no dash. "SK" in that part gives "Sonbahar Kış-DEVAM";
     * everything else, including null or empty codes and any exception, gives "İlkbahar
     * Yaz-DEVAM". Example: "24SK-1001" gives part "24SK" and the SK label.
     */
    private fun getSeasonStatus(code: String?): String {
        if (code.isNullOrEmpty()) return "İlkbahar Yaz-DEVAM"

        return try {
            val parts = if (code.contains("-")) code.split("-")[0] else code.takeLast(2)
            when {
                parts.contains("SK") -> "Sonbahar Kış-DEVAM"
                parts.contains("IY") -> "İlkbahar Yaz-DEVAM"
                else -> "İlkbahar Yaz-DEVAM"
            }
        } catch (e: Exception) {
            "İlkbahar Yaz-DEVAM"
        }
    }

    /**
     * Passes the id through normalizeGa4UserId, so blank ids and anything containing "@" reach
     * setUserId as null.
     */
    fun setGa4UserIdProperty(customerId: String?) {
        val userId = normalizeGa4UserId(customerId)
        firebaseAnalytics.setUserId(userId)
    }

    /**
     * Trims and upper-cases the code, mapping "", "TL", "₺", "TRY" and a null code to "TRY". Any
     * other value is returned trimmed and upper-cased, e.g. " usd " gives "USD", and a
     * whitespace-only code trims to "" and becomes "TRY".
     */
    private fun normalizeCurrencyCode(rawCurrency: String?): String {
        return when (rawCurrency?.trim()?.uppercase()) {
            "",
            "TL",
            "₺",
            "TRY" -> "TRY"

            else -> rawCurrency?.trim()?.uppercase() ?: "TRY"
        }
    }

    /**
     * Returns the trimmed id, or null when the id is null or blank; e.g. " 42 " gives "42".
     */
    private fun normalizeGa4UserId(customerId: String?): String? {
        val id = customerId?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        // Values that look like an e-mail address are not sent as User-ID.
        if (id.contains("@")) return null
        return id
    }

    /**
     * Picks the first trimmed, non-empty candidate that contains a dash, otherwise the first
     * non-empty candidate, otherwise "", and returns the part before the first dash. Example:
     * primary "1001" and fallback "1001-BLK" select "1001-BLK" and return "1001"; two nulls return
     * "".
     */
    private fun normalizeItemId(
        primaryId: String?,
        fallbackId: String?
    ): String {
        val candidates = listOf(primaryId, fallbackId)
            .mapNotNull { value -> value?.trim()?.takeIf { it.isNotEmpty() } }

        // orEmpty binds to the second firstOrNull only, so the elvis chain ends in "" when there
        // are no candidates.
        val itemId = candidates.firstOrNull { it.contains("-") }
            ?: candidates.firstOrNull()
            .orEmpty()

        return itemId.substringBefore("-")
    }

    /**
     * Splits a category path into up to three category keys. " > " is checked before "/", so
     * "Women > Bras/Padded" splits only on " > ". Segments are not trimmed, segments beyond the
     * third are dropped, and a path with neither separator is written whole to item_category. Null
     * or empty paths add nothing.
     */
    private fun parseCategoryHierarchy(bundle: Bundle, categoryHierarchy: String?) {
        if (categoryHierarchy.isNullOrEmpty()) return

        val parts = when {
            categoryHierarchy.contains(" > ") -> categoryHierarchy.split(" > ")
            categoryHierarchy.contains("/") -> categoryHierarchy.split("/")
            else -> null
        }

        if (parts != null) {
            parts.getOrNull(0)?.let { bundle.putString("item_category", it) }
            parts.getOrNull(1)?.let { bundle.putString("item_category2", it) }
            parts.getOrNull(2)?.let { bundle.putString("item_category3", it) }
        } else {
            bundle.putString("item_category", categoryHierarchy)
        }
    }

    /**
     * Turns a page type into the label written as page_type. The when has no else branch, so
     * adding a constant to ScreenViewEventType will not compile until a label is added here.
     */
    private fun toPageTypeValue(pageType: ScreenViewEventType): String? {
        return when (pageType) {
            ScreenViewEventType.Homepage -> "Homepage"
            ScreenViewEventType.CategoryPages -> "Category Pages"
            ScreenViewEventType.HubPages -> "Hub Pages"
            ScreenViewEventType.ProductPages -> "Product Pages"
            ScreenViewEventType.Cart -> "Cart"
            ScreenViewEventType.Checkout -> "Checkout"
            ScreenViewEventType.Success -> "Success"
            ScreenViewEventType.Account -> "Account"
            ScreenViewEventType.Other -> "Other"
            ScreenViewEventType.Login -> "Login"
            ScreenViewEventType.Search -> "Search"
            ScreenViewEventType.FindInStores -> "FindInStores"
        }
    }

    /**
     * No page context is added here, and the login event is logged before the normalized user id
     * is set.
     */
    fun trackUserLogin(loginProvider: String?, userId: String?) {
        val bundle = Bundle().apply {
            putString("method", loginProvider)
        }.also { AnalyticsDebugUtil.printBundleContent(it) }

        firebaseAnalytics.logEvent("login", bundle)

        val normalizedUserId = normalizeGa4UserId(userId)
        firebaseAnalytics.setUserId(normalizedUserId)
    }

    /**
     * Same sequence as trackUserLogin, but logs sign_up.
     */
    fun trackUserRegistration(loginProvider: String?, userId: String?) {
        val bundle = Bundle().apply {
            putString("method", loginProvider)
        }.also { AnalyticsDebugUtil.printBundleContent(it) }

        firebaseAnalytics.logEvent("sign_up", bundle)
        val normalizedUserId = normalizeGa4UserId(userId)
        firebaseAnalytics.setUserId(normalizedUserId)
    }

    /**
     * Logs add_to_cart with one item. Value is quantity times price (price 0.0 when missing), e.g.
     * 3 x 49.9 = 149.7. The currency code is written as given, without normalizeCurrencyCode, and
     * quantity is not clamped here.
     */
    fun trackAddToCart(product: AnalyticsProduct, quantity: Long) {
        val productBundle = createProductBundle(product)
        // Bundle(productBundle) copies the mappings, so adding quantity does not change
        // productBundle.
        val addedProductBundle = Bundle(productBundle).apply {
            putLong("quantity", quantity)
        }

        val bundle = Bundle().apply {
            putString("currency", product.currencyCode)
            putDouble("value", quantity * (product.priceValue ?: 0.0))
            putParcelableArray(
                "items",
                arrayOf(addedProductBundle)
            )
        }

        appendCurrentPageContext(bundle)
        AnalyticsDebugUtil.printBundleContent(bundle)
        firebaseAnalytics.logEvent("add_to_cart", bundle)
    }

    /**
     * Logs add_to_wishlist for one product described by loose fields. Blank name, variant and
     * variant code are omitted, and the item id is cut before the first dash. Value is the price
     * or 0.0, and currency goes through normalizeCurrencyCode, so a null code becomes "TRY".
     */
    fun trackAddToFavorite(
        productCode: String,
        productName: String? = null,
        categoryHierarchy: String? = null,
        itemVariant: String? = null,
        variantCode: String? = null,
        priceValue: Double? = null,
        currencyCode: String? = null
    ) {
        val itemBundle = Bundle().apply {
            putString("item_id", normalizeItemId(productCode, null))
            productName?.takeIf { it.isNotBlank() }?.let {
                putString("item_name", it)
            }
            parseCategoryHierarchy(this, categoryHierarchy)
            itemVariant?.takeIf { it.isNotBlank() }?.let {
                putString("item_variant", it)
            }
            variantCode?.takeIf { it.isNotBlank() }?.let {
                putString("dimension14", it)
            }
            putString("item_brand", PRODUCT_BRAND_NAME)
            priceValue?.let { putDouble("price", it) }
        }

        val bundle = Bundle().apply {
            putString(
                "currency",
                normalizeCurrencyCode(currencyCode)
            )
            putDouble("value", priceValue ?: 0.0)
            putParcelableArray(
                "items",
                arrayOf(itemBundle)
            )
        }
        appendCurrentPageContext(bundle)
        AnalyticsDebugUtil.printBundleContent(bundle)
        firebaseAnalytics.logEvent("add_to_wishlist", bundle)
    }

    /**
     * Logs view_cart with value summed from the items.
     */
    fun trackCheckoutStepCart(cartItems: List<AnalyticsCartItem>?) {
        val bundle = createCheckoutCartBundle(cartItems)
        appendCurrentPageContext(bundle)
        AnalyticsDebugUtil.printBundleContent(bundle)
        firebaseAnalytics.logEvent("view_cart", bundle)
    }

    /**
     * Same as the overload above, but value is totalValue when non-null.
     */
    fun trackCheckoutStepCart(cartItems: List<AnalyticsCartItem>?, totalValue: Double?) {
        val bundle = createCheckoutCartBundle(cartItems, totalValue)
        appendCurrentPageContext(bundle)
        AnalyticsDebugUtil.printBundleContent(bundle)
        firebaseAnalytics.logEvent("view_cart", bundle)
    }

    /**
     * Logs add_shipping_info. A null or blank coupon is left out, and a null totalValue falls back
     * to the item sum.
     */
    fun trackCheckoutStepAddress(
        cartItems: List<AnalyticsCartItem>?,
        couponCode: String?,
        totalValue: Double?
    ) {
        val bundle = createCheckoutCartBundle(cartItems, totalValue).apply {
            couponCode?.takeIf { it.isNotBlank() }?.let {
                putString("coupon", it)
            }
        }
        appendCurrentPageContext(bundle)
        AnalyticsDebugUtil.printBundleContent(bundle)
        firebaseAnalytics.logEvent("add_shipping_info", bundle)
    }

    /**
     * Unlike the overload taking totalValue, any non-null coupon is written here, blank ones
     * included.
     */
    fun trackCheckoutStepAddress(
        cartItems: List<AnalyticsCartItem>?,
        couponCode: String?
    ) {
        val bundle = createCheckoutCartBundle(cartItems).apply {
            couponCode?.let { putString("coupon", it) }
        }
        appendCurrentPageContext(bundle)
        AnalyticsDebugUtil.printBundleContent(bundle)
        firebaseAnalytics.logEvent("add_shipping_info", bundle)
    }

    /**
     * Logs begin_checkout. Blank coupons are omitted, and totalValue overrides the item sum when
     * given.
     */
    fun trackCheckoutStepLogin(
        cartItems: List<AnalyticsCartItem>?,
        couponCode: String?,
        totalValue: Double?
    ) {
        val bundle = createCheckoutCartBundle(cartItems, totalValue).apply {
            couponCode?.takeIf { it.isNotBlank() }?.let {
                putString("coupon", it)
            }
        }
        appendCurrentPageContext(bundle)
        AnalyticsDebugUtil.printBundleContent(bundle)
        firebaseAnalytics.logEvent("begin_checkout", bundle)
    }

    /**
     * Any non-null coupon is written here, blank ones included, and value is always the item sum.
     */
    fun trackCheckoutStepLogin(
        cartItems: List<AnalyticsCartItem>?,
        couponCode: String?
    ) {
        val bundle = createCheckoutCartBundle(cartItems).apply {
            couponCode?.let { putString("coupon", it) }
        }
        appendCurrentPageContext(bundle)
        AnalyticsDebugUtil.printBundleContent(bundle)
        firebaseAnalytics.logEvent("begin_checkout", bundle)
    }

    /**
     * Logs add_payment_info; coupon and payment type are each omitted when null or blank.
     */
    fun trackCheckoutStepPayment(
        cartItems: List<AnalyticsCartItem>?,
        couponCode: String?,
        paymentType: String?,
        totalValue: Double?
    ) {
        val bundle = createCheckoutCartBundle(cartItems, totalValue).apply {
            couponCode?.takeIf { it.isNotBlank() }?.let {
                putString("coupon", it)
            }
            paymentType?.takeIf { it.isNotBlank() }?.let {
                putString("payment_type", it)
            }
        }
        appendCurrentPageContext(bundle)
        AnalyticsDebugUtil.printBundleContent(bundle)

        firebaseAnalytics.logEvent("add_payment_info", bundle)
    }

    /**
     * coupon is written when non-null, and payment_type is always put, even when null.
     */
    fun trackCheckoutStepPayment(
        cartItems: List<AnalyticsCartItem>?,
        couponCode: String?,
        paymentType: String?
    ) {
        val bundle = createCheckoutCartBundle(cartItems).apply {
            couponCode?.let { putString("coupon", it) }
            putString("payment_type", paymentType)
        }
        appendCurrentPageContext(bundle)
        AnalyticsDebugUtil.printBundleContent(bundle)

        firebaseAnalytics.logEvent("add_payment_info", bundle)
    }

    /**
     * Logs purchase. Tax and shipping are sent as numbers when the text parses as a Double and as
     * the raw text otherwise, e.g. "12.5" becomes 12.5 while "free" stays a string. The
     * transaction id is written whenever it is non-null, blank ones included.
     */
    fun trackCheckoutStepPurchase(
        cartItems: List<AnalyticsCartItem>?,
        couponCode: String?,
        transactionId: String?,
        revenue: Double?,
        tax: String?,
        shipping: String?,
        paymentType: String?
    ) {
        val bundle = createCheckoutCartBundle(cartItems)
        couponCode?.takeIf { it.isNotBlank() }?.let {
            bundle.putString("coupon", it)
        }

        if (transactionId != null) {
            bundle.putString("transaction_id", transactionId)
        }

        // Written after the builder, so a non-null revenue replaces the summed item value.
        revenue?.let { bundle.putDouble("value", it) }
        val taxAmount = tax?.toDoubleOrNull()
        if (tax != null && taxAmount != null) {
            bundle.putDouble("tax", taxAmount)
        } else if (tax != null) {
            bundle.putString("tax", tax)
        }
        val shippingAmount = shipping?.toDoubleOrNull()
        if (shipping != null && shippingAmount != null) {
            bundle.putDouble("shipping", shippingAmount)
        } else if (shipping != null) {
            bundle.putString("shipping", shipping)
        }
        paymentType?.takeIf { it.isNotBlank() }?.let {
            bundle.putString("payment_type", it)
        }

        appendCurrentPageContext(bundle)
        // Must follow appendCurrentPageContext, which would otherwise overwrite this fixed
        // page_type with the last screen's label.
        bundle.putString("page_type", "Thank You Page")
        AnalyticsDebugUtil.printBundleContent(bundle)
        firebaseAnalytics.logEvent("purchase", bundle)
    }

    /**
     * Builds one bundle from the five campaign parameters plus the current page context and logs
     * it twice, as campaign_details and as app_open, without a debug print.
     */
    fun trackCampaignDetailsForAppOpen(
        utmSource: String,
        utmMedium: String,
        utmCampaign: String,
        utmContent: String,
        utmTerm: String
    ) {
        val bundle = Bundle().apply {
            putString("source", utmSource)
            putString("medium", utmMedium)
            putString("campaign", utmCampaign)
            putString("content", utmContent)
            putString("term", utmTerm)
        }
        appendCurrentPageContext(bundle)
        firebaseAnalytics.logEvent("campaign_details", bundle)
        firebaseAnalytics.logEvent("app_open", bundle)
    }

    fun trackPromotionImpressionsAndClick(
        promotionId: String,
        promotionName: String,
        creativeName: String,
        creativeSlot: String,
        locationId: String,
        eventType: PromotionEventType
    ) {
        val bundle = Bundle().apply {
            putString("promotion_id", promotionId)
            putString("promotion_name", promotionName)
            putString("creative_name", creativeName)
            putString("creative_slot", creativeSlot)
            putString("location_id", locationId)
        }
        appendCurrentPageContext(bundle)
        // Clicked maps to select_promotion, and every other PromotionEventType maps to
        // view_promotion.
        val eventName = if (eventType == PromotionEventType.Clicked) "select_promotion" else "view_promotion"
        AnalyticsDebugUtil.printBundleContent(bundle)
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * Logs select_item for one list product. Item list id and name are added only when non-null,
     * and the currency is normalized from the product's code.
     */
    fun trackProductClick(
        product: AnalyticsListProduct,
        listId: String?,
        listName: String?
    ) {
        val productsParam = createListProductBundle(product)

        val finalBundle = Bundle().apply {
            listId?.let { putString("item_list_id", it) }
            listName?.let { putString("item_list_name", it) }
            putParcelableArray("items", arrayOf(productsParam))
            putString("currency", normalizeCurrencyCode(product.currencyCode))
        }
        appendCurrentPageContext(finalBundle)
        AnalyticsDebugUtil.printBundleContent(finalBundle)
        firebaseAnalytics.logEvent("select_item", finalBundle)
    }

    /**
     * Logs view_item_list with currency fixed to "TRY". There is no empty check, so an empty list
     * still logs an event with an empty items array.
     */
    fun trackProductImpressions(
        products: List<AnalyticsListProduct>,
        listId: String?,
        listName: String?
    ) {
        val itemsBundle = products.map { createListProductBundle(it) }

        val finalBundle = Bundle().apply {
            listId?.let { putString("item_list_id", it) }
            listName?.let { putString("item_list_name", it) }
            putString("currency", "TRY")
            putParcelableArray("items", itemsBundle.toTypedArray())
        }
        appendCurrentPageContext(finalBundle)
        AnalyticsDebugUtil.printBundleContent(finalBundle)
        firebaseAnalytics.logEvent("view_item_list", finalBundle)
    }

    /**
     * Search-product version of the list view. Null or empty lists return without logging, and the
     * debug output is a toast with the list name and count plus a log line instead of
     * printBundleContent.
     */
    fun trackProductListView(
        products: List<AnalyticsSearchProduct>?,
        listId: String?,
        listName: String?
    ) {
        if (products.isNullOrEmpty()) return

        val itemsBundle = products.map { createSearchProductBundle(it) }

        val finalBundle = Bundle().apply {
            listId?.let { putString("item_list_id", it) }
            listName?.let { putString("item_list_name", it) }
            putString("currency", "TRY")
            putParcelableArray("items", itemsBundle.toTypedArray())
        }
        appendCurrentPageContext(finalBundle)

        AnalyticsDebugUtil.showDebugToast("VIEW_ITEM_LIST: $listName - ${products.size} products")
        AnalyticsDebugUtil.log("viewItemListParams: $finalBundle")
        firebaseAnalytics.logEvent("view_item_list", finalBundle)
    }

    /**
     * Logs view_item with value equal to the unit price, or 0.0 when missing; the currency code is
     * passed as given.
     */
    fun trackProductView(product: AnalyticsProduct) {
        val productBundle = createProductBundle(product)
        val priceValue = product.priceValue ?: 0.0
        
        val bundle = Bundle().apply {
            putString("currency", product.currencyCode)
            putDouble("value", priceValue)
            putParcelableArray("items", arrayOf(productBundle))
        }
        
        appendCurrentPageContext(bundle)
        AnalyticsDebugUtil.printBundleContent(bundle)
        firebaseAnalytics.logEvent("view_item", bundle)
    }

    /**
     * Logs view_search_results only when there are products. The search term is written as given,
     * and no currency or value is added.
     */
    fun trackViewSearchResults(
        searchTerm: String,
        products: List<AnalyticsSearchProduct>?
    ) {
        if (products.isNullOrEmpty()) return
        
        val productsArray = products.map { product ->
            createSearchProductBundle(product)
        }.toTypedArray()
        
        val bundle = Bundle().apply {
            putString("search_term", searchTerm)
            putParcelableArray("items", productsArray)
        }
        
        appendCurrentPageContext(bundle)
        AnalyticsDebugUtil.printBundleContent(bundle)
        firebaseAnalytics.logEvent("view_search_results", bundle)
    }

    /**
     * The only method that stores the screen context used by appendCurrentPageContext, so it must
     * run before other events can carry page_type, screen_name and screen_class. It logs
     * screen_view with the page data, optional user dates and revenue, and mirrors those values as
     * user properties.
     */
    fun trackScreenView(
        pageType: ScreenViewEventType,
        screenClassName: String,

        userId: String?,
        userSignupDate: String?,
        userFirstTransactionDate: String?,
        userLastTransactionDate: String?,
        totalTransactionRevenue: Double?,
    ) {
        val bundle = Bundle().apply {
            putString("screen_name", pageType.name)
            putString("screen_class", screenClassName)

            putString("page_type", toPageTypeValue(pageType))

            userSignupDate?.let { putString("userSignupDate", it) }
            userFirstTransactionDate?.let {
                putString(
                    "userFirstTransactionDate",
                    it
                )
            }
            userLastTransactionDate?.let {
                putString(
                    "userLastTransactionDate",
                    it
                )
            }
            // Revenue is sent as the text of the Double, e.g. 1250.0 becomes "1250.0".
            totalTransactionRevenue?.let {
                putString(
                    "totalTransactionRevenue",
                    it.toString()
                )
            }

        }.also { AnalyticsDebugUtil.printBundleContent(it) }

        // The screen state is stored first, so later events get the new page context even if a
        // Firebase call below throws. Any exception is caught and dropped, so no failure reaches
        // the caller.
        try {
            lastScreenPageType = pageType
            lastScreenClassName = screenClassName
            firebaseAnalytics.setUserId(normalizeGa4UserId(userId))

            // Unlike the other user properties, userSignupDate is set even when it is null.
            firebaseAnalytics.setUserProperty(
                "userSignupDate",
                userSignupDate
            )
            userFirstTransactionDate?.let {
                firebaseAnalytics.setUserProperty(
                    "userFirstTransactionDate",
                    it
                )
            }
            userLastTransactionDate?.let {
                firebaseAnalytics.setUserProperty(
                    "userLastTransactionDate",
                    it
                )
            }
            totalTransactionRevenue?.let {
                firebaseAnalytics.setUserProperty(
                    "totalTransactionRevenue",
                    it.toString()
                )
            }
            // The enum constant name, not the page_type label, is stored as the pageType user
            // property.
            firebaseAnalytics.setUserProperty(
                "pageType",
                pageType.name
            )

            firebaseAnalytics.logEvent("screen_view", bundle)
        } catch (e: Exception) {
        }
    }

    /**
     * Logs remove_from_cart with one item. Quantity is clamped to at least 1, so 0 or a negative
     * quantity is sent as 1, e.g. price 80.0 with quantity 0 gives value 80.0.
     */
    fun trackRemoveFromCart(product: AnalyticsProduct, quantity: Long) {
        val productBundle = createProductBundle(product)
        val priceValue = product.priceValue ?: 0.0
        val safeQuantity = quantity.coerceAtLeast(1L)
        val removedProductBundle = Bundle(productBundle).apply {
            putLong("quantity", safeQuantity)
        }

        val bundle = Bundle().apply {
            putString("currency", product.currencyCode)
            putDouble("value", priceValue * safeQuantity)
            putParcelableArray(
                "items",
                arrayOf(removedProductBundle)
            )
        }

        appendCurrentPageContext(bundle)
        AnalyticsDebugUtil.printBundleContent(bundle)
        firebaseAnalytics.logEvent("remove_from_cart", bundle)
    }

    // --- Bra Guide Analytics ---
    fun trackBraGuideClicked() {
        // The bra guide events carry no page context, and the click and first-step events send no
        // parameters.
        firebaseAnalytics.logEvent("bra_guide_click", null)
        AnalyticsDebugUtil.log("bra guide clicked")
    }

    fun trackBraGuideFirstStep() {
        firebaseAnalytics.logEvent("bra_guide_first_step", null)
        AnalyticsDebugUtil.log("bra guide first step")
    }

    /**
     * Only "size", "category" and "both" are logged; any other type returns without an event or
     * debug log.
     */
    fun trackBraGuideSelect(type: String) {
        val eventType = when (type) {
            "size" -> "bra_guide_select_find_my_size"
            "category" -> "bra_guide_select_find_model"
            "both" -> "bra_guide_select_both"
            else -> return
        }
        firebaseAnalytics.logEvent(eventType, null)
        AnalyticsDebugUtil.log("bra guide first selection $type")
    }

    /**
     * Logs the same event name as trackBraGuideFeature, but with a bra_effect parameter and no
     * guide_type.
     */
    fun trackBraGuideEffect(braEffect: String) {
        firebaseAnalytics.logEvent(
            "bra_guide_select_bra_feature",
            Bundle().apply {
                putString("bra_effect", braEffect)
            }
        )
        AnalyticsDebugUtil.log("bra guide effect")
    }

    fun trackBraGuideUnderChestSize(type: String) {
        firebaseAnalytics.logEvent(
            "bra_guide_specify_under_chest_size",
            Bundle().apply {
                putString("guide_type", type)
            }
        )
        AnalyticsDebugUtil.log("bra guide under chest $type")
    }

    fun trackBraGuideChestSize(type: String) {
        firebaseAnalytics.logEvent(
            "bra_guide_specify_chest_size",
            Bundle().apply {
                putString("guide_type", type)
            }
        )
        AnalyticsDebugUtil.log("bra guide chest $type")
    }

    fun trackBraGuideFeature(type: String, braFeature: String) {
        firebaseAnalytics.logEvent(
            "bra_guide_select_bra_feature",
            Bundle().apply {
                putString("guide_type", type)
                putString("bra_feature", braFeature)
            }
        )
        AnalyticsDebugUtil.log("bra guide feature $type")
    }

    fun trackBraGuideStyle(type: String, braStyle: String) {
        firebaseAnalytics.logEvent(
            "bra_guide_select_bra_style",
            Bundle().apply {
                putString("guide_type", type)
                putString("bra_style", braStyle)
            }
        )
        AnalyticsDebugUtil.log("bra guide style $type")
    }

    fun trackBraGuideShowProducts(type: String) {
        firebaseAnalytics.logEvent(
            "bra_guide_show_products",
            Bundle().apply {
                putString("guide_type", type)
            }
        )
        AnalyticsDebugUtil.log("bra guide show products $type")
    }

    fun trackBraGuideResult(type: String) {
        firebaseAnalytics.logEvent(
            "bra_guide_result_bra",
            Bundle().apply {
                putString("guide_type", type)
            }
        )
        AnalyticsDebugUtil.log("bra guide result $type")
    }

    fun trackBraGuideRestart(type: String) {
        firebaseAnalytics.logEvent(
            "bra_guide_show_restart",
            Bundle().apply {
                putString("guide_type", type)
            }
        )
        AnalyticsDebugUtil.log("bra guide restart $type")
    }

    fun trackBraGuideSuccess(type: String, sizeResult: String) {
        firebaseAnalytics.logEvent(
            "bra_guide_success",
            Bundle().apply {
                putString("guide_type", type)
                putString("size_result", sizeResult)
            }
        )
        AnalyticsDebugUtil.log("bra guide success $type $sizeResult")
    }

}
