/*
 * Sends user actions to several analytics back ends: the injected Adjust, Firebase and
 * PersonaClick tracking managers, plus a SignalSight repository when one has been set. Many track
 * methods return at once unless EnvironmentManager reports production. The rest convert app models
 * (cart lines, full product details, search results, recommendation widgets) into analytics model
 * types and call each back end in turn. Product-list, select-item, product-view, search-results
 * and cart events also cache name, category, variant, price and currency under normalized product
 * ids. A later add-to-wishlist call, which only has an id, reads that cache first and then the
 * favorites list. Customer ids come from UserAccountManager, and the companion exposes the most
 * recently constructed instance.
 */
package com.selroren.app.managers

import com.selroren.app.data.auth.UserAccountData
import com.selroren.app.data.product.FavoriteData
import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.data.product.ProductInCartData
import com.selroren.app.data.product.ProductListItemData
import com.selroren.app.data.search.SearchDetailsData
import com.selroren.core.analytics.adjust.AdjustTrackingManager
import com.selroren.core.analytics.firebase.FirebaseTrackingManager
import com.selroren.core.analytics.firebase.PromotionEventType
import com.selroren.core.analytics.firebase.ScreenViewEventType
import com.selroren.core.analytics.model.AnalyticsCartItem
import com.selroren.core.analytics.model.AnalyticsListProduct
import com.selroren.core.analytics.model.AnalyticsProduct
import com.selroren.core.analytics.model.AnalyticsSearchProduct
import com.selroren.core.analytics.personaclick.PersonaClickTrackingManager
import com.selroren.core.analytics.signalsight.repository.SignalSightRepository
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.ui.WidgetComponentProductUIModel
import com.selroren.core.data.util.AnalyticsCategoryHierarchyResolver
import com.selroren.core.network.environment.EnvironmentManager
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.JvmName

@Singleton
class UserActionTrackingManager @Inject constructor(
    private val adjustTrackingManager: AdjustTrackingManager,
    private val firebaseTrackingManager: FirebaseTrackingManager,
    private val personaClickTrackingManager: PersonaClickTrackingManager,
    private val environmentManager: EnvironmentManager
) {

    /**
     * Stays null until setSignalSightRepository is called. Every use goes through ?., so
     * SignalSight events are skipped until then rather than failing.
     */
    private var signalSightRepository: SignalSightRepository? = null

    /**
     * Static state shared by all callers: the published instance and the UTM campaign values that
     * trackCampaignDetailsForAppOpen reads.
     */
    companion object {
        @Volatile
        @get:JvmName("currentInstance")
        var instance: UserActionTrackingManager? = null
            private set

        @JvmStatic
        fun getInstance(): UserActionTrackingManager? {
            return instance
        }

        /**
         * These are plain mutable statics with no synchronization. trackCampaignDetailsForAppOpen
         * reads all five at call time, so they must be assigned before it runs.
         */
        @JvmStatic
        var UTM_SOURCE: String = ""
        @JvmStatic
        var UTM_MEDIUM: String = ""
        @JvmStatic
        var UTM_CAMPAIGN: String = ""
        @JvmStatic
        var UTM_CONTENT: String = ""
        @JvmStatic
        var UTM_TERM: String = ""
    }

    @Volatile
    private var lastProductForScreenView: ProductFullDetailsData? = null
    /**
     * Signature of the last view-search-results event that was sent. shouldTrackViewSearchResults
     * compares against it to drop an identical repeat, and it is read and written only inside that
     * synchronized method.
     */
    @Volatile
    private var lastViewSearchResultsSignature: String? = null
    /**
     * Maps normalized product-id candidates to metadata so add-to-wishlist can enrich its Firebase
     * event. Several keys may point to one object. A later cache call for the same key overwrites
     * the entry, and nothing in this class removes entries.
     */
    private val wishlistMetadataByProductId = ConcurrentHashMap<String, WishlistMetadata>()

    /**
     * Fields sent with Firebase's add-to-favorite event. All are nullable because each source
     * fills them from optional product data.
     */
    data class WishlistMetadata(
        val itemName: String?,
        val categoryHierarchy: String?,
        val itemVariant: String?,
        val variantCode: String? = null,
        val priceValue: Double?,
        val currencyCode: String?
    )

    /**
     * The instance is published first, then Firebase's user-id property is set from whatever
     * customer id UserAccountManager holds at construction time, or null when it has none.
     */
    init {
        instance = this
        syncFirebaseUserIdProperty(resolveCustomerId())
    }

    /**
     * Stores the same metadata object under every candidate of both codes, so a lookup by either
     * code, or by a prefix of it, can find it. Example: code "12345-01" and base "12345" give keys
     * "1234501" and "12345".
     */
    private fun cacheWishlistMetadata(
        productCode: String?,
        baseProductCode: String?,
        metadata: WishlistMetadata
    ) {
        val productCandidates = productIdCandidates(productCode)
        productCandidates.forEach { wishlistMetadataByProductId[it] = metadata }
        val baseProductCandidates = productIdCandidates(baseProductCode)
        baseProductCandidates.forEach { wishlistMetadataByProductId[it] = metadata }
    }

    /**
     * Two passes over the query's candidates. First an exact key hit, tried in candidate order.
     * Then any key that contains the candidate or is contained in it. Map iteration order in the
     * second pass is unspecified, so when several keys match, which one wins is not fixed.
     */
    private fun getWishlistMetadata(productCode: String?): WishlistMetadata? {
        val productCandidates = productIdCandidates(productCode)
        // A null or blank code has no candidates and never reaches the substring pass.
        if (productCandidates.isEmpty()) return null

        productCandidates.forEach { productId ->
            wishlistMetadataByProductId[productId]?.let { return it }
        }

        // Example: the cache holds "1234501" and the query is "12345". There is no exact hit, but
        // "1234501" contains "12345", so that entry is returned. A short candidate such as "AB"
        // matches any key that contains it.
        productCandidates.forEach { productId ->
            val similarKey = wishlistMetadataByProductId.entries.firstOrNull { entry ->
                entry.key.contains(productId) || productId.contains(entry.key)
            }?.value
            similarKey?.let { return it }
        }

        return null
    }

    /**
     * Both sides are expanded to candidates, and the codes count as the same when any pair is
     * equal or one contains the other. A null or blank code on either side is never a match.
     */
    private fun isSameWishlistProductCode(firstCode: String?, secondCode: String?): Boolean {
        val firstCandidates = productIdCandidates(firstCode)
        val secondCandidates = productIdCandidates(secondCode)
        if (firstCandidates.isEmpty() || secondCandidates.isEmpty()) return false

        return firstCandidates.any { first ->
            secondCandidates.any { second ->
                first == second || first.contains(second) || second.contains(first)
            }
        }
    }

    /**
     * Returns null when the input is blank or has no letters or digits. Otherwise it strips every
     * non-alphanumeric character and upper-cases with Locale.ROOT, so results do not depend on the
     * device locale. Example: " ab-12 " gives "AB12", and "--" gives null.
     */
    private fun normalizeProductId(productId: String?): String? {
        return productId
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.replace(Regex("[^A-Za-z0-9]"), "")
            ?.takeIf { it.isNotEmpty() }
            ?.uppercase(Locale.ROOT)
    }

    /**
     * Builds the full id, the part before each single separator, and the part before the first of
     * "-", "_" and "/". All are normalized, de-duplicated in order and nulls dropped. Example:
     * "ab-12_x/y" gives "AB12XY", "AB", "AB12", "AB12X". substringBefore returns the whole string
     * when the separator is absent.
     */
    private fun productIdCandidates(productId: String?): List<String> {
        val safeProductId = productId?.trim()?.takeIf { it.isNotEmpty() } ?: return emptyList()
        val prefixBeforeSeparators = safeProductId
            .substringBefore("-")
            .substringBefore("_")
            .substringBefore("/")

        return listOf(
            safeProductId,
            safeProductId.substringBefore("-"),
            safeProductId.substringBefore("_"),
            safeProductId.substringBefore("/"),
            prefixBeforeSeparators
        )
            .mapNotNullTo(LinkedHashSet()) { normalizeProductId(it) }
            .toList()
    }

    /**
     * Prefers UserAccountManager.getUserCustomerId(), then the stored account's customerId. Each
     * is trimmed, and a blank value is treated as missing, so the result is null or a non-blank
     * id.
     */
    private fun resolveCustomerId(): String? {
        return UserAccountManager.getUserCustomerId()
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?: UserAccountManager.getInstance().userAccount?.customerId
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
    }

    /**
     * Order: the product's currentColor if it is not blank, then a selected color option with a
     * name, then the first color option with any non-blank name. It returns null when none
     * qualify.
     */
    private fun resolveProductItemVariant(product: ProductFullDetailsData): String? {
        return product.currentColor
            ?.takeIf { it.isNotBlank() }
            ?: product.colorOptions
                ?.firstOrNull { it?.selected == true && !it.colorName.isNullOrBlank() }
                ?.colorName
            ?: product.colorOptions
                ?.firstOrNull { !it.colorName.isNullOrBlank() }
                ?.colorName
    }

    /**
     * Same fallback order as the product version, applied to a favorite's color and colors fields.
     */
    private fun resolveWishlistItemVariant(favorite: FavoriteData): String? {
        return favorite.color
            ?.takeIf { it.isNotBlank() }
            ?: favorite.colors
                ?.firstOrNull { it?.selected == true && !it.colorName.isNullOrBlank() }
                ?.colorName
            ?: favorite.colors
                ?.firstOrNull { !it.colorName.isNullOrBlank() }
                ?.colorName
    }

    /**
     * Used when the cache has no entry. It takes the first favorite whose code or baseCode matches
     * by the same candidate and substring rules, and returns null when no favorite matches.
     */
    private fun resolveWishlistMetadataFromFavorites(productId: String?): WishlistMetadata? {
        val favorite = FavoritesManager.getInstance()
            .getFavoriteList()
            .firstOrNull { favorite ->
                isSameWishlistProductCode(favorite.code, productId) ||
                    isSameWishlistProductCode(favorite.baseCode, productId)
            }
            ?: return null

        // The product price value is preferred, and the favorite's own priceValue is used only
        // when that is null.
        val resolvedPrice = favorite.productPriceValue
            ?: favorite.priceValue

        return WishlistMetadata(
            itemName = favorite.name,
            categoryHierarchy = favorite.categoryHierarchy,
            itemVariant = resolveWishlistItemVariant(favorite),
            variantCode = favorite.code,
            priceValue = resolvedPrice,
            currencyCode = favorite.currencyCode
        )
    }

    @Synchronized
    private fun shouldTrackViewSearchResults(searchTerm: String, productIds: List<String?>): Boolean {
        // A blank term returns false without touching the stored signature.
        val normalizedTerm = searchTerm.trim().lowercase(Locale.ROOT)
        if (normalizedTerm.isBlank()) return false

        // The ids are trimmed, blanks and nulls are dropped, and only the first 12 are kept.
        // Example: term " Dress " with ids [" A1 ", null, "B2"] gives "dress|A1,B2". The term is
        // lower-cased but the ids keep their case.
        val signature =
            normalizedTerm + "|" + productIds.mapNotNull { it?.trim()?.takeIf { value -> value.isNotEmpty() } }
                .take(12)
                .joinToString(",")

        if (signature == lastViewSearchResultsSignature) return false
        lastViewSearchResultsSignature = signature
        return true
    }

    /**
     * The quantity is converted with toInt(), and the cart line's price is used instead of the
     * product's own price.
     */
    private fun toAnalyticsCartItem(item: ProductInCartData): AnalyticsCartItem {
        val product = item.productData
        return AnalyticsCartItem(
            product = toAnalyticsProduct(product),
            quantity = item.quantity.toInt(),
            price = item.price
        )
    }

    private fun toAnalyticsCartItems(items: List<ProductInCartData>): List<AnalyticsCartItem> {
        return items.map(::toAnalyticsCartItem)
    }

    /**
     * Fallbacks: baseProductCode uses code when baseProduct is null, and the name is webName, then
     * name, then empty. variantCode is always empty, sizeText repeats code, and the price defaults
     * to 0.0. stockStatus is true when stockLevel is zero, negative or missing.
     */
    private fun toAnalyticsListProduct(product: SearchProductResponse.Product, index: Int): AnalyticsListProduct {
        return AnalyticsListProduct(
            productCode = product.code,
            baseProductCode = product.baseProduct ?: product.code,
            nameText = product.webName ?: product.name.orEmpty(),
            colorText = resolveProductItemVariant(product).orEmpty(),
            variantCode = "",
            sizeText = product.code,
            categoryHierarchy = AnalyticsCategoryHierarchyResolver.resolveCategoryHierarchy(product),
            currencyCode = product.price?.currencyIso,
            priceValue = product.price?.value ?: 0.0,
            ean = product.ean,
            stockStatus = (product.stock?.stockLevel ?: 0) <= 0,
            extraText = product.opportunityText,
            index = index
        )
    }

    /**
     * Widget products carry one code, so it fills productCode, baseProductCode and sizeText. Color
     * and variant are empty, ean is null, stockStatus is false, and index defaults to 0 for
     * single-item clicks.
     */
    private fun toAnalyticsListProduct(
        product: WidgetComponentProductUIModel,
        index: Int = 0
    ): AnalyticsListProduct {
        return AnalyticsListProduct(
            productCode = product.productCode,
            baseProductCode = product.productCode,
            nameText = product.productName,
            colorText = "",
            variantCode = "",
            sizeText = product.productCode,
            categoryHierarchy = product.categoryHierarchy,
            currencyCode = product.currencyCode,
            priceValue = product.productPriceValue ?: 0.0,
            ean = null,
            stockStatus = false,
            extraText = product.opportunityText,
            index = index
        )
    }

    /**
     * variantCode repeats code, the color comes from resolveProductItemVariant, and stockStatus is
     * taken from eventDimension12.
     */
    private fun toAnalyticsProduct(productData: ProductFullDetailsData): AnalyticsProduct {
        return AnalyticsProduct(
            code = productData.code,
            baseCode = productData.baseCode,
            name = productData.productName,
            categoryHierarchy = productData.categoryHierarchy,
            currentColor = resolveProductItemVariant(productData),
            currentSize = productData.currentSize,
            variantCode = productData.code,
            currencyCode = productData.currencyCode,
            priceValue = productData.productPriceValue,
            priceFormatted = productData.productPrice,
            realProductId = productData.realProductId,
            ean = productData.ean,
            stockStatus = productData.eventDimension12,
            extraDetails = productData.productExtraDetails,
            highlightDetails = productData.productHighlightDetails
        )
    }

    /**
     * A phone-verified customer finished registration: the registration is tracked, then the
     * updated profile is sent.
     */
    fun savePhoneOtpUpdate() {
        // trackRegistration syncs Firebase's user-id property before the profile is pushed.
        trackRegistration()
        saveProfileUpdate()
    }

    /**
     * Sends the logged-in account's updated profile to PersonaClick; nothing is sent without an
     * account.
     */
    fun saveProfileUpdate() {
        val account = UserAccountManager.getInstance()?.userAccount ?: return
        setPersonaClickUserProfile(account)
    }

    interface SearchPopularRequestResult {
        fun completed(success: Boolean, error: Throwable?, response: ArrayList<PersonaClickTrackingManager.SearchSuggestItem>?)
    }

    /**
     * A success with a null list still reports success, with a null response. The failure path
     * passes a null error as well as a null response, so callers get no cause from here.
     */
    fun searchKeywordsPopular(result: SearchPopularRequestResult?) {
        personaClickTrackingManager.searchKeywordsPopular(
            { keywords -> result?.completed(true, null, keywords?.let { ArrayList(it) }) },
            { result?.completed(false, null, null) }
        )
    }

    interface SearchRequestResponse {
        fun completed(success: Boolean, error: Throwable?, response: SearchDetailsData?)
    }

    /**
     * A non-null response is wrapped in SearchDetailsData. The failure path reports false with a
     * null error and null data.
     */
    fun searchProductPreviewList(keyword: String, result: SearchRequestResponse?) {
        personaClickTrackingManager.searchProductPreviewList(
            keyword,
            { response -> result?.completed(true, null, response?.let { SearchDetailsData(it) }) },
            { result?.completed(false, null, null) }
        )
    }

    fun setLastProductForScreenView(product: ProductFullDetailsData?) {
        lastProductForScreenView = product
    }

    /**
     * Sends the form's mail and name together with the logged-in account's details. With no
     * account, those account arguments are null. The birth date is formatted as "dd-MM-yyyy".
     */
    fun setPersonaClickUpdateNewsletter(
        mail: String,
        name: String?,
        surname: String?
    ) {
        val account = UserAccountManager.getInstance()?.userAccount
        personaClickTrackingManager.updateNewsletter(
            mail,
            name,
            surname,
            account?.userEmailAddress,
            account?.userName,
            account?.userSurname,
            account?.userPhoneNumber,
            account?.getFormattedBirthDate("dd-MM-yyyy")
        )
    }

    /**
     * The account's birth date is formatted as "dd-MM-yyyy" before it is sent.
     */
    fun setPersonaClickUserProfile(accountData: UserAccountData) {
        personaClickTrackingManager.setUserProfile(
            accountData.userEmailAddress,
            accountData.userEmailAddress,
            accountData.userName,
            accountData.userSurname,
            accountData.userPhoneNumber,
            accountData.getFormattedBirthDate("dd-MM-yyyy")
        )
    }

    /**
     * Must be called before SignalSight receives add-to-cart, view-content or purchase events,
     * because those calls are skipped while the field is null.
     */
    fun setSignalSightRepository(repo: SignalSightRepository) {
        signalSightRepository = repo
    }

    fun subscribeForBackInStock(productCode: String, selectedSize: String?) {
        // The customer id is sent only when isLogged() is true, but the phone number is read from
        // the stored account whether or not the user is logged in.
        val customerId = if (UserAccountManager.getInstance()?.isLogged() == true) UserAccountManager.getId() else null
        val phoneToSend = UserAccountManager.getInstance()?.userAccount?.userPhoneNumber
        personaClickTrackingManager.subscribeForBackInStock(
            productCode = productCode,
            selectedSize = selectedSize,
            userId = customerId,
            phoneNumber = phoneToSend
        )
    }

    /**
     * Called from init, trackLogin and trackRegistration. Login and registration pass an empty
     * string, not null, when no id resolves.
     */
    fun syncFirebaseUserIdProperty(customerId: String?) {
        firebaseTrackingManager.setGa4UserIdProperty(customerId)
    }

    /**
     * Only runs in production. PersonaClick gets the passed productCode, the product's currentSize
     * and totalQuantity. Adjust, Firebase and SignalSight get the converted product or the raw
     * product with addQuantity.
     */
    fun trackAddToCart(
        productData: ProductFullDetailsData,
        addQuantity: Int,
        totalQuantity: Int,
        blockId: String?,
        productCode: String,
        blockType: String?
    ) {
        if (environmentManager.isProduction()) {
            val analyticsProduct = toAnalyticsProduct(productData)
            personaClickTrackingManager.trackAddToCart(
                productCode,
                productData.currentSize,
                totalQuantity,
                blockId,
                blockType
            )
            adjustTrackingManager.trackAddToCart(analyticsProduct, addQuantity)
            firebaseTrackingManager.trackAddToCart(analyticsProduct, addQuantity.toLong())
            signalSightRepository?.sendAddToCart(productData, addQuantity, true)
        }
    }

    /**
     * Only PersonaClick and Adjust get the bare id. Firebase also gets cached or favorites
     * metadata.
     */
    fun trackAddToWishList(productId: String) {
        if (!environmentManager.isProduction()) {
            return
        }
        personaClickTrackingManager.trackAddToWishList(productId)
        adjustTrackingManager.trackAddToWishList(productId)

        // The cache is tried first because it is filled by earlier product events. The
        // FavoritesManager list is the fallback, and when neither finds anything every metadata
        // field is sent as null.
        val metadata = getWishlistMetadata(productId) ?: resolveWishlistMetadataFromFavorites(productId)
        // variantCode falls back to the id passed in, so Firebase always receives a code even
        // without metadata.
        firebaseTrackingManager.trackAddToFavorite(
            productCode = productId,
            productName = metadata?.itemName,
            categoryHierarchy = metadata?.categoryHierarchy,
            itemVariant = metadata?.itemVariant,
            variantCode = metadata?.variantCode ?: productId,
            priceValue = metadata?.priceValue,
            currencyCode = metadata?.currencyCode
        )
    }

    /**
     * Unlike most track methods, this and trackAdjustPayment are not limited to production. A
     * missing customer id is sent as an empty string.
     */
    fun trackAdjustAddress(addressId: String?) {
        val customerId = resolveCustomerId().orEmpty()
        adjustTrackingManager.trackAddress(customerId, addressId)
    }

    fun trackAdjustPayment(paymentType: String?) {
        val customerId = resolveCustomerId().orEmpty()
        adjustTrackingManager.trackPayment(customerId, paymentType)
    }

    fun trackAdjustProductSearch(keyword: String) {
        adjustTrackingManager.trackProductSearch(keyword)
    }

    /**
     * The bra-guide methods below pass their arguments straight to Firebase, with no production
     * check.
     */
    fun trackBraGuideChestSizeFirebase(type: String) {
        firebaseTrackingManager.trackBraGuideChestSize(type)
    }

    fun trackBraGuideClickedFirebase() {
        firebaseTrackingManager.trackBraGuideClicked()
    }

    fun trackBraGuideEffectFirebase(braEffect: String) {
        firebaseTrackingManager.trackBraGuideEffect(braEffect)
    }

    fun trackBraGuideFeatureFirebase(type: String, braFeature: String) {
        firebaseTrackingManager.trackBraGuideFeature(type, braFeature)
    }

    fun trackBraGuideFirstStepFirebase() {
        firebaseTrackingManager.trackBraGuideFirstStep()
    }

    fun trackBraGuideRestartFirebase(type: String) {
        firebaseTrackingManager.trackBraGuideRestart(type)
    }

    fun trackBraGuideResultFirebase(type: String) {
        firebaseTrackingManager.trackBraGuideResult(type)
    }

    fun trackBraGuideSelectFirebase(type: String) {
        firebaseTrackingManager.trackBraGuideSelect(type)
    }

    fun trackBraGuideShowProductsFirebase(type: String) {
        firebaseTrackingManager.trackBraGuideShowProducts(type)
    }

    fun trackBraGuideStyleFirebase(type: String, braStyle: String) {
        firebaseTrackingManager.trackBraGuideStyle(type, braStyle)
    }

    fun trackBraGuideSuccessFirebase(type: String, sizeResult: String) {
        firebaseTrackingManager.trackBraGuideSuccess(type, sizeResult)
    }

    fun trackBraGuideUnderChestSizeFirebase(type: String) {
        firebaseTrackingManager.trackBraGuideUnderChestSize(type)
    }

    /**
     * Reads the five companion UTM values at call time, so they must be assigned first.
     */
    fun trackCampaignDetailsForAppOpen() {
        if (!environmentManager.isProduction()) {
            return
        }
        firebaseTrackingManager.trackCampaignDetailsForAppOpen(
            UTM_SOURCE,
            UTM_MEDIUM,
            UTM_CAMPAIGN,
            UTM_CONTENT,
            UTM_TERM
        )
    }

    fun trackCategoryView(
        category: String
    ) {
        if (!environmentManager.isProduction()) {
            return
        }
        personaClickTrackingManager.trackCategoryView(category)
        adjustTrackingManager.trackCategoryView(category)
    }

    /**
     * A null cart list is passed on as null items, not as an empty list.
     */
    fun trackCheckoutStepAddress(
        productInCartList: ArrayList<ProductInCartData>?,
        couponCode: String?,
        totalValue: Double? = null
    ) {
        if (!environmentManager.isProduction()) {
            return
        }
        val analyticsCartItems = productInCartList?.let { toAnalyticsCartItems(it) }
        firebaseTrackingManager.trackCheckoutStepAddress(
            analyticsCartItems,
            couponCode,
            totalValue
        )
    }

    /**
     * Besides sending the cart to Adjust, Firebase and PersonaClick, this caches wishlist metadata
     * for each cart line. The cached price is the cart line's price.
     */
    fun trackCheckoutStepCart(
        productInCartList: ArrayList<ProductInCartData>?,
        totalValue: Double? = null
    ) {
        if (!environmentManager.isProduction()) {
            return
        }
        val analyticsCartItems = productInCartList?.let { toAnalyticsCartItems(it) }
        // An empty string is sent to Adjust when no customer id resolves.
        val userId = resolveCustomerId().orEmpty()

        // Cache cart products' metadata for later wishlist events.
        productInCartList?.forEach { cartItem ->
            cacheWishlistMetadata(
                productCode = cartItem.productData.code,
                baseProductCode = cartItem.productData.baseCode,
                metadata = WishlistMetadata(
                    itemName = cartItem.productData.productName,
                    categoryHierarchy = cartItem.productData.categoryHierarchy,
                    itemVariant = resolveWishlistItemVariant(cartItem.productData),
                    variantCode = cartItem.productData.code,
                    priceValue = cartItem.price,
                    currencyCode = cartItem.productData.currencyCode
                )
            )
        }

        adjustTrackingManager.trackBasket(analyticsCartItems, userId)
        firebaseTrackingManager.trackCheckoutStepCart(analyticsCartItems, totalValue)
        personaClickTrackingManager.trackFullCart(analyticsCartItems)
    }

    fun trackCheckoutStepLogin(
        productInCartList: ArrayList<ProductInCartData>?,
        couponCode: String?,
        totalValue: Double? = null
    ) {
        if (!environmentManager.isProduction()) {
            return
        }
        val analyticsCartItems = productInCartList?.let { toAnalyticsCartItems(it) }
        firebaseTrackingManager.trackCheckoutStepLogin(
            analyticsCartItems,
            couponCode,
            totalValue
        )
        adjustTrackingManager.trackCheckoutLogin(couponCode)
    }

    fun trackCheckoutStepPayment(
        productInCartList: ArrayList<ProductInCartData>?,
        couponCode: String?,
        paymentType: String?,
        totalValue: Double? = null
    ) {
        if (!environmentManager.isProduction()) {
            return
        }
        val analyticsCartItems = productInCartList?.let { toAnalyticsCartItems(it) }
        firebaseTrackingManager.trackCheckoutStepPayment(
            analyticsCartItems,
            couponCode,
            paymentType,
            totalValue
        )
        // Adjust's first-sale event is sent at the payment step, not at purchase.
        adjustTrackingManager.trackFirstSale()
    }

    /**
     * Metadata is cached for each product before the impression event. Each product's index is its
     * position in this list, starting at 0.
     */
    fun trackFirebaseProductListImpression(
        products: List<SearchProductResponse.Product>,
        listId: String?,
        listName: String?
    ) {
        if (!environmentManager.isProduction() || products.isEmpty()) {
            return
        }
        products.forEach { product ->
            cacheWishlistMetadata(
                productCode = product.code,
                baseProductCode = product.baseProduct,
                metadata = WishlistMetadata(
                    itemName = product.webName ?: product.name,
                    categoryHierarchy = AnalyticsCategoryHierarchyResolver.resolveCategoryHierarchy(product),
                    itemVariant = resolveWishlistItemVariant(product),
                    variantCode = product.code,
                    priceValue = product.price?.value,
                    currencyCode = product.price?.currencyIso
                )
            )
        }
        val analyticsProducts = products.mapIndexed { index, product ->
            toAnalyticsListProduct(product, index)
        }
        firebaseTrackingManager.trackProductImpressions(
            products = analyticsProducts,
            listId = listId,
            listName = listName
        )
    }

    fun trackFirebaseProductListView(
        products: ArrayList<SearchProductResponse.Product>?,
        listId: String?,
        listName: String?
    ) {
        if (!environmentManager.isProduction() || products.isNullOrEmpty()) {
            return
        }
        // Caching happens inside the map, so each product is cached and converted in one pass.
        // Name and webName are sent as separate fields, not merged.
        val searchProducts = products.mapIndexed { index, product ->
            cacheWishlistMetadata(
                productCode = product.code,
                baseProductCode = product.baseProduct,
                metadata = WishlistMetadata(
                    itemName = product.webName ?: product.name,
                    categoryHierarchy = AnalyticsCategoryHierarchyResolver.resolveCategoryHierarchy(product),
                    itemVariant = resolveWishlistItemVariant(product),
                    variantCode = product.code,
                    priceValue = product.price?.value,
                    currencyCode = product.price?.currencyIso
                )
            )
            AnalyticsSearchProduct(
                code = product.code,
                baseProduct = product.baseProduct,
                name = product.name,
                webName = product.webName,
                categoryHierarchy = AnalyticsCategoryHierarchyResolver.resolveCategoryHierarchy(product),
                styleName = resolveProductItemVariant(product),
                variantCode = product.code,
                priceValue = product.price?.value,
                index = index
            )
        }
        firebaseTrackingManager.trackProductListView(
            products = searchProducts,
            listId = listId,
            listName = listName
        )
    }

    /**
     * Click and impression share one Firebase call and differ only in the PromotionEventType they
     * pass.
     */
    fun trackFirebasePromotionClick(
        promotionId: String,
        promotionName: String,
        creativeName: String,
        creativeSlot: String,
        locationId: String
    ) {
        if (!environmentManager.isProduction()) {
            return
        }
        firebaseTrackingManager.trackPromotionImpressionsAndClick(
            promotionId = promotionId,
            promotionName = promotionName,
            creativeName = creativeName,
            creativeSlot = creativeSlot,
            locationId = locationId,
            eventType = PromotionEventType.Clicked
        )
    }

    fun trackFirebasePromotionImpression(
        promotionId: String,
        promotionName: String,
        creativeName: String,
        creativeSlot: String,
        locationId: String
    ) {
        if (!environmentManager.isProduction()) {
            return
        }
        firebaseTrackingManager.trackPromotionImpressionsAndClick(
            promotionId = promotionId,
            promotionName = promotionName,
            creativeName = creativeName,
            creativeSlot = creativeSlot,
            locationId = locationId,
            eventType = PromotionEventType.Display
        )
    }

    /**
     * Widget products have no separate base code, so productCode is cached under both code
     * arguments.
     */
    fun trackFirebaseRecommendationImpression(
        products: List<WidgetComponentProductUIModel>,
        listId: String?,
        listName: String?
    ) {
        if (!environmentManager.isProduction() || products.isEmpty()) {
            return
        }
        products.forEach { product ->
            cacheWishlistMetadata(
                productCode = product.productCode,
                baseProductCode = product.productCode,
                metadata = WishlistMetadata(
                    itemName = product.productName,
                    categoryHierarchy = product.categoryHierarchy,
                    itemVariant = resolveWishlistItemVariant(product),
                    variantCode = product.productCode,
                    priceValue = product.productPriceValue,
                    currencyCode = product.currencyCode
                )
            )
        }
        val analyticsProducts = products.mapIndexed { index, product ->
            toAnalyticsListProduct(product = product, index = index)
        }
        firebaseTrackingManager.trackProductImpressions(
            products = analyticsProducts,
            listId = listId,
            listName = listName
        )
    }

    /**
     * The index defaults to 0 because this call uses the single-argument conversion.
     */
    fun trackFirebaseRecommendationSelectItem(
        product: WidgetComponentProductUIModel,
        listId: String?,
        listName: String?
    ) {
        if (!environmentManager.isProduction()) {
            return
        }
        cacheWishlistMetadata(
            productCode = product.productCode,
            baseProductCode = product.productCode,
            metadata = WishlistMetadata(
                itemName = product.productName,
                categoryHierarchy = product.categoryHierarchy,
                itemVariant = resolveWishlistItemVariant(product),
                variantCode = product.productCode,
                priceValue = product.productPriceValue,
                currencyCode = product.currencyCode
            )
        )
        firebaseTrackingManager.trackProductClick(
            product = toAnalyticsListProduct(product),
            listId = listId,
            listName = listName
        )
    }

    /**
     * Reads account data from UserAccountManager's static fields at call time. When lastOrders is
     * null or empty, both transaction dates and the revenue total are null.
     */
    fun trackFirebaseScreenView(
        pageType: ScreenViewEventType,
        screenClassName: String
    ) {
        if (!environmentManager.isProduction()) {
            return
        }
        val customerId = resolveCustomerId()
        val customerCreationTime = UserAccountManager.creationTime
        val lastOrders = UserAccountManager.lastOrders?.takeIf { it.isNotEmpty() }
        val purchaseDate = lastOrders?.getOrNull(0)?.placed
        val previousPurchaseDate = lastOrders?.getOrNull(1)?.placed
        // A null order or null total counts as 0.0. Example: totals 100.0, null and 50.0 sum to
        // 150.0.
        val ltv = lastOrders?.sumOf { order -> order?.total?.value ?: 0.0 }

        firebaseTrackingManager.trackScreenView(
            pageType = pageType,
            screenClassName = screenClassName,
            userId = customerId,
            userSignupDate = customerCreationTime,
            userFirstTransactionDate = previousPurchaseDate,
            userLastTransactionDate = purchaseDate,
            totalTransactionRevenue = ltv
        )
    }

    /**
     * This overload always reports ScreenViewEventType.Other.
     */
    fun trackFirebaseScreenView(
        screenClassName: String
    ) {
        if (!environmentManager.isProduction()) {
            return
        }
        trackFirebaseScreenView(
            pageType = ScreenViewEventType.Other,
            screenClassName = screenClassName
        )
    }

    /**
     * Unlike the list methods, the index sent here is the product's own index field, not a
     * position computed here.
     */
    fun trackFirebaseSelectItem(
        product: SearchProductResponse.Product,
        listId: String?,
        listName: String?
    ) {
        if (!environmentManager.isProduction()) {
            return
        }
        cacheWishlistMetadata(
            productCode = product.code,
            baseProductCode = product.baseProduct,
            metadata = WishlistMetadata(
                itemName = product.webName ?: product.name,
                categoryHierarchy = AnalyticsCategoryHierarchyResolver.resolveCategoryHierarchy(product),
                itemVariant = resolveWishlistItemVariant(product),
                variantCode = product.code,
                priceValue = product.price?.value,
                currencyCode = product.price?.currencyIso
            )
        )
        firebaseTrackingManager.trackProductClick(
            product = toAnalyticsListProduct(
                product = product,
                index = product.index
            ),
            listId = listId,
            listName = listName
        )
    }

    /**
     * Repeated identical results are dropped before any caching or sending, so a repeat also skips
     * the metadata refresh.
     */
    fun trackFirebaseViewSearchResults(
        searchTerm: String,
        products: List<SearchProductResponse.Product>
    ) {
        if (!environmentManager.isProduction()) {
            return
        }
        if (searchTerm.isBlank() || products.isEmpty()) {
            return
        }
        // Each product is identified by its code, or by baseProduct when code is null. A product
        // with neither is dropped by the signature builder.
        val incomingProductIds = products.map { product ->
            product.code ?: product.baseProduct
        }
        if (!shouldTrackViewSearchResults(searchTerm, incomingProductIds)) {
            return
        }
        products.forEach { product ->
            cacheWishlistMetadata(
                productCode = product.code,
                baseProductCode = product.baseProduct,
                metadata = WishlistMetadata(
                    itemName = product.webName ?: product.name,
                    categoryHierarchy = AnalyticsCategoryHierarchyResolver.resolveCategoryHierarchy(product),
                    itemVariant = resolveWishlistItemVariant(product),
                    variantCode = product.code,
                    priceValue = product.price?.value,
                    currencyCode = product.price?.currencyIso
                )
            )
        }
        val searchProducts = products.mapIndexed { index, product ->
            AnalyticsSearchProduct(
                code = product.code,
                baseProduct = product.baseProduct,
                name = product.name,
                webName = product.webName,
                categoryHierarchy = AnalyticsCategoryHierarchyResolver.resolveCategoryHierarchy(product),
                styleName = resolveProductItemVariant(product),
                variantCode = product.code,
                priceValue = product.price?.value,
                index = index
            )
        }
        firebaseTrackingManager.trackViewSearchResults(
            searchTerm = searchTerm,
            products = searchProducts
        )
    }

    /**
     * Both overloads take a List, and generics erase to the same JVM signature, so this one needs
     * its own JvmName. The color is read directly from colorText instead of being resolved from
     * style data.
     */
    @JvmName("trackFirebaseViewSearchResultsFromProductListItemData")
    fun trackFirebaseViewSearchResults(
        searchTerm: String,
        products: List<ProductListItemData>
    ) {
        if (!environmentManager.isProduction()) {
            return
        }
        if (searchTerm.isBlank() || products.isEmpty()) {
            return
        }
        val incomingProductIds = products.map { product ->
            product.productCode ?: product.baseProductCode
        }
        if (!shouldTrackViewSearchResults(searchTerm, incomingProductIds)) {
            return
        }
        products.forEach { product ->
            cacheWishlistMetadata(
                productCode = product.productCode,
                baseProductCode = product.baseProductCode,
                metadata = WishlistMetadata(
                    itemName = product.webName ?: product.nameText,
                    categoryHierarchy = product.categoryHierarchy,
                    itemVariant = product.colorText,
                    variantCode = product.productCode,
                    priceValue = product.priceValue,
                    currencyCode = product.currencyCode
                )
            )
        }
        val searchProducts = products.mapIndexed { index, product ->
            AnalyticsSearchProduct(
                code = product.productCode,
                baseProduct = product.baseProductCode,
                name = product.nameText,
                webName = product.webName,
                categoryHierarchy = product.categoryHierarchy,
                styleName = product.colorText,
                variantCode = product.productCode,
                priceValue = product.priceValue,
                index = index
            )
        }
        firebaseTrackingManager.trackViewSearchResults(
            searchTerm = searchTerm,
            products = searchProducts
        )
    }

    /**
     * Firebase's user-id property is synced even outside production. The login events themselves
     * are sent only in production, with the provider from UserAccountManager as the method.
     */
    fun trackLogin() {
        val customerId = resolveCustomerId().orEmpty()
        syncFirebaseUserIdProperty(customerId)
        if (!environmentManager.isProduction()) {
            return
        }
        val loginMethod = UserAccountManager.getInstance()?.getLoginProvider()
        firebaseTrackingManager.trackUserLogin(loginMethod, customerId)
        adjustTrackingManager.trackLogin(customerId)
    }

    fun trackPersonaClickManageSubscription(mail: String?, phone: String?, email: Boolean, sms: Boolean) {
        personaClickTrackingManager.manageSubscription(mail, phone, email, sms)
    }

    fun trackPersonaClickManageSubscriptionTransactionalTrue(mail: String) {
        personaClickTrackingManager.manageSubscriptionTransactionalTrue(mail)
    }

    fun trackPersonaClickProductSearch(searchString: String) {
        personaClickTrackingManager.trackProductSearch(searchString)
    }

    fun trackPersonaclickAddSegment(segmentId: String, mail: String?, phone: String?) {
        personaClickTrackingManager.addToSegment(segmentId, mail, phone)
    }

    /**
     * Only runs in production. It caches metadata first, then sends to each back end, and records
     * the product as the last one for screen views.
     */
    fun trackProductView(productData: ProductFullDetailsData, blockId: String?, blockType: String?) {
        if (environmentManager.isProduction()) {
            val analyticsProduct = toAnalyticsProduct(productData)
            cacheWishlistMetadata(
                productCode = productData.code,
                baseProductCode = productData.baseCode,
                metadata = WishlistMetadata(
                    itemName = productData.productName,
                    categoryHierarchy = productData.categoryHierarchy,
                    itemVariant = resolveWishlistItemVariant(productData),
                    variantCode = productData.code,
                    priceValue = productData.productPriceValue,
                    currencyCode = productData.currencyCode
                )
            )
            // A null product code is sent to PersonaClick as an empty string.
            personaClickTrackingManager.trackProductView(productData.code ?: "", blockId, blockType)
            adjustTrackingManager.trackProductView(analyticsProduct)
            firebaseTrackingManager.trackProductView(analyticsProduct)
            setLastProductForScreenView(productData)
            signalSightRepository?.sendViewContent(productData, true)
        }
    }

    /**
     * Only runs in production. A null cart list gives null items for Firebase, Adjust and
     * PersonaClick, and SignalSight is not called.
     */
    fun trackPurchase(
        trackToBasketList: ArrayList<ProductInCartData>?,
        couponCode: String?,
        transactionId: String?,
        revenue: Double?,
        tax: String?,
        shipping: String?,
        paymentType: String? = null,
        totalValue: Double? = null
    ) {
        if (environmentManager.isProduction()) {
            val analyticsCartItems = trackToBasketList?.let { toAnalyticsCartItems(it) }
            // totalValue takes priority over revenue. Example: totalValue null and revenue 250.0
            // give 250.0.
            val purchaseTotal = totalValue ?: revenue
            firebaseTrackingManager.trackCheckoutStepPurchase(
                analyticsCartItems,
                couponCode,
                transactionId,
                purchaseTotal,
                tax,
                shipping,
                paymentType
            )
            adjustTrackingManager.trackPurchase(
                analyticsCartItems,
                couponCode,
                transactionId,
                purchaseTotal,
                tax,
                shipping
            )
            // PersonaClick receives an empty transaction id and a total of 0.0 when those values
            // are null.
            personaClickTrackingManager.trackCheckoutSuccess(
                analyticsCartItems,
                transactionId ?: "",
                purchaseTotal ?: 0.0
            )
            // SignalSight takes the raw cart lines, with the literal "TRY" as its fallback
            // currency, so it needs a non-null list.
            if (trackToBasketList != null) {
                signalSightRepository?.sendPurchaseFromCart(
                    cart = trackToBasketList,
                    fallbackCurrency = "TRY",
                    value = purchaseTotal ?: 0.0,
                    ate = true
                )
            }
        }
    }

    /**
     * Same order as trackLogin: the Firebase user id is synced first, and the registration events
     * are sent only in production.
     */
    fun trackRegistration() {
        val customerId = resolveCustomerId().orEmpty()
        syncFirebaseUserIdProperty(customerId)
        if (!environmentManager.isProduction()) {
            return
        }
        val registrationMethod = UserAccountManager.getInstance()?.getLoginProvider()
        firebaseTrackingManager.trackUserRegistration(registrationMethod, customerId)
        adjustTrackingManager.trackRegister(customerId)
    }

    /**
     * PersonaClick and Adjust get the product's baseCode, or an empty string when it is null.
     * Firebase gets the full converted product with the amount as a Long.
     */
    fun trackRemoveFromCart(productData: ProductFullDetailsData, amount: Int) {
        if (!environmentManager.isProduction()) {
            return
        }
        val analyticsProduct = toAnalyticsProduct(productData)
        personaClickTrackingManager.trackRemoveFromCart(productData.baseCode ?: "")
        adjustTrackingManager.trackRemoveFromCart(productData.baseCode ?: "")
        firebaseTrackingManager.trackRemoveFromCart(analyticsProduct, amount.toLong())
    }

    /**
     * Only PersonaClick and Adjust get an event here, and the wishlist cache is left unchanged.
     */
    fun trackRemoveFromWishList(productId: String) {
        if (!environmentManager.isProduction()) {
            return
        }
        personaClickTrackingManager.trackRemoveFromWishList(productId)
        adjustTrackingManager.trackRemoveFromWishList(productId)
    }

    /**
     * Prefers the style whose productCode equals the trimmed product code, ignoring case, and
     * whose name is not blank. Otherwise it takes the first non-blank style name. Example: code
     * "x1 " with styles (A for "x2", B for "X1") gives "B".
     */
    private fun resolveProductItemVariant(product: SearchProductResponse.Product): String? {
        val selectedCode = product.code?.trim()
        return product.styleData
            ?.firstOrNull { style ->
                !style.name.isNullOrBlank() && !selectedCode.isNullOrBlank() &&
                    style.productCode?.trim().equals(selectedCode, ignoreCase = true)
            }
            ?.name
            ?: product.styleData
                ?.mapNotNull { style -> style?.name?.takeIf { it.isNotBlank() } }
                ?.firstOrNull()
    }

    /**
     * Search products use the same style lookup for wishlist metadata as for list events.
     */
    private fun resolveWishlistItemVariant(product: SearchProductResponse.Product): String? {
        return resolveProductItemVariant(product)
    }

    /**
     * Widget models carry plain color strings, and the first non-blank one is used.
     */
    private fun resolveWishlistItemVariant(model: WidgetComponentProductUIModel): String? {
        return model.colors?.firstOrNull { it.isNotBlank() }
    }

    /**
     * Cart lines and full product views use the same color fallback as analytics products.
     */
    private fun resolveWishlistItemVariant(product: ProductFullDetailsData): String? {
        return resolveProductItemVariant(product)
    }
}
