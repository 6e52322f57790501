/*
 * Holds app-wide settings parsed from one init response: country, language and currency lists,
 * refund and cancel reasons, color and status lookup maps, delivery settings, CRM dropdowns,
 * coupon and login flags, and the mega-menu tree. setAppResponse is the main writer. It turns each
 * nullable DTO field into a non-null model object, using empty-string or false defaults, and
 * passes consents on to InformationManager. Until it runs, the getters return empty collections,
 * nulls or false. getInstance gives every caller the same object, so all features read the same
 * state.
 */
package com.selroren.feature.init

import com.selroren.app.managers.InformationManager
import com.selroren.core.data.request.ConsentData
import com.selroren.feature.init.api.model.ConsentDto
import com.selroren.feature.init.api.model.InitResponseDto
import com.selroren.feature.init.data.CategoryTabs
import com.selroren.feature.init.data.Content
import com.selroren.feature.init.data.CountryData
import com.selroren.feature.init.data.CountryResponse
import com.selroren.feature.init.data.CrmItemResponse
import com.selroren.feature.init.data.CurrencyData
import com.selroren.feature.init.data.DeliveryInfo
import com.selroren.feature.init.data.Entry
import com.selroren.feature.init.data.LanguageData
import com.selroren.feature.init.data.SubBanners
import com.selroren.feature.init.data.SubCategories

/**
 * Singleton manager that stores app initialization data
 * (countries, languages, currencies, refund/cancel reasons, color maps, etc.).
 *
 * Shared across features via [getInstance].
 */
class AppInitManager private constructor() {

    // ── Country ──────────────────────────────────────────────────────────────

    val countryList: ArrayList<CountryData> = ArrayList()

    /**
     * Replaced as a whole list by setNewCountryList, not by setAppResponse, which fills
     * countryList instead.
     */
    var newCountryList: ArrayList<CountryResponse> = ArrayList()
        private set

    /**
     * A new ArrayList is built on each call, so a list a caller fetched earlier is left unchanged;
     * null input gives an empty list.
     */
    fun setNewCountryList(countries: List<CountryResponse>?) {
        newCountryList = ArrayList<CountryResponse>().also { list ->
            if (countries != null) list.addAll(countries)
        }
    }

    // ── Language ─────────────────────────────────────────────────────────────

    val languageList: ArrayList<LanguageData> = ArrayList()

    /**
     * Stays null until setAppResponse runs, so isCurrentLanguage returns false for every language
     * before the first load.
     */
    private var responseLanguage: String? = null

    /** Returns true if the stored init response was set for [language]. */
    fun isCurrentLanguage(language: String): Boolean = responseLanguage == language

    // ── Refund / Cancel reasons ───────────────────────────────────────────────

    var refundReasons: ArrayList<Entry> = ArrayList()
        private set

    var cancelReasons: ArrayList<Entry> = ArrayList()
        private set

    // ── Currency ──────────────────────────────────────────────────────────────

    val currencyList: ArrayList<CurrencyData> = ArrayList()

    /**
     * Maps a currency ISO code to its display symbol by scanning currencyList in order, ignoring
     * case. For example, with an entry ("USD", "$") the input "usd" gives "$", while "GBP" with no
     * entry gives "GBP" back unchanged.
     */
    fun getCurrenciesForSymbol(isoCode: String): String {
        // Returns early for a blank code, or before any currency has been loaded.
        if (isoCode.isBlank() || currencyList.isEmpty()) return isoCode
        for (currency in currencyList) {
            val code = currency.isocode
            // Entries with a missing or blank code can never match and are passed over.
            if (code.isNullOrBlank()) continue
            if (code.equals(isoCode, ignoreCase = true)) {
                val symbol = currency.symbol
                // A matching entry with a blank symbol does not end the search; a later entry with
                // the same code can still supply a symbol.
                if (!symbol.isNullOrBlank()) return symbol
            }
        }
        return isoCode
    }

    // ── Color maps ────────────────────────────────────────────────────────────

    private val colorNames: MutableMap<String, String> = HashMap()
    private val colorCodes: MutableMap<String, String> = HashMap()

    /**
     * A null code returns null through the elvis return before the map is read; an unknown code
     * also gives null.
     */
    fun getColorName(colorCode: String?): String? = colorNames[colorCode ?: return null]
    fun getColorHexCode(colorCode: String?): String? = colorCodes[colorCode ?: return null]

    // ── Order / status maps ───────────────────────────────────────────────────

    val orderStatus: MutableMap<String, String> = HashMap()
    val consignmentStatus: MutableMap<String, String> = HashMap()
    val returnStatus: MutableMap<String, String> = HashMap()

    /**
     * A linear scan is used so that key case does not matter: "abc" and "ABC" find the same entry.
     * If stored keys differ only by case, which value is returned depends on HashMap iteration
     * order.
     */
    fun getConsignmentStatus(key: String): String {
        for ((k, v) in consignmentStatus) {
            if (k.equals(key, ignoreCase = true)) return v
        }
        // "-" is the fallback text for an unknown key or an empty map.
        return "-"
    }

    /**
     * Same case-insensitive scan and "-" fallback as getConsignmentStatus, applied to
     * returnStatus.
     */
    fun getReturnStatus(key: String): String {
        for ((k, v) in returnStatus) {
            if (k.equals(key, ignoreCase = true)) return v
        }
        return "-"
    }

    // ── Delivery / customer info ──────────────────────────────────────────────

    var deliveryCustomerInfo: ArrayList<Content> = ArrayList()
        private set

    var deliveryInfo: DeliveryInfo? = null
        private set

    var pickupInStoreEnabled: Boolean = false
        private set

    var walkInStoreEnabled: Boolean = false
        private set

    var expectedDeliveryRangeStart: String? = null
        private set

    var expectedDeliveryRangeEnd: String? = null
        private set

    // ── CRM dropdown ──────────────────────────────────────────────────────────

    var nationalityList: List<CrmItemResponse> = emptyList()
        private set

    var professionList: List<CrmItemResponse> = emptyList()
        private set

    // ── Other config ──────────────────────────────────────────────────────────

    var stickyCouponCode: String? = null

    var stickyCouponMessage: String? = null

    var stickyCouponsShowingExcludeTheseCategories: List<String>? = null
        private set

    var stickyCouponPage: Int? = null
        private set

    private var customerServiceDisabled: Boolean? = null

    /**
     * Reads as false both before any load and when the response left the flag null.
     */
    val getCustomerServiceDisabled: Boolean
        get() = customerServiceDisabled ?: false

    var isFacebookLoginEnabled: Boolean = false
        private set

    var isGoogleLoginEnabled: Boolean = false
        private set

    /** Mega-menu category list. Guaranteed to be non-null after [setAppResponse]. */
    var categoriesMenu: List<CategoryTabs>? = null
        private set

    // ── Populate ──────────────────────────────────────────────────────────────

    /**
     * Stores the full app init response.
     *
     * @param response Parsed [InitResponseDto] from the init endpoint.
     * @param language Language the response belongs to; checked by [isCurrentLanguage].
     */
    fun setAppResponse(response: InitResponseDto, language: String) {
        // Recorded first so that isCurrentLanguage reflects the language of this response.
        responseLanguage = language

        // Country list
        countryList.clear()
        // countryList is cleared and refilled in place rather than replaced, so references held
        // elsewhere see the new content; a missing name or code becomes an empty string.
        response.countries?.countries?.forEach { dto ->
            countryList.add(CountryData(countryName = dto.name ?: "", countryCode = dto.isocode ?: ""))
        }

        // Language list
        languageList.clear()
        response.languages?.forEach { dto ->
            languageList.add(LanguageData(
                active = dto.active ?: false,
                isocode = dto.isocode ?: "",
                name = dto.name ?: "",
                nativeName = dto.nativeName ?: ""
            ))
        }

        // Currency list
        currencyList.clear()
        response.currencies?.forEach { dto ->
            val isoCode = dto.isocode ?: ""
            val symbol = dto.symbol ?: ""
            // displayName joins code and symbol with one space, so "EUR" and "€" give "EUR €"; a
            // missing symbol leaves "EUR " with a trailing space.
            currencyList.add(CurrencyData(
                active = dto.active ?: false,
                isocode = isoCode,
                name = dto.name ?: "",
                symbol = symbol,
                displayName = "$isoCode $symbol"
            ))
        }

        // Refund / cancel reasons
        refundReasons = ArrayList(response.refundReasons?.entry?.map { Entry(it.key ?: "", it.value ?: "") } ?: emptyList())
        // Both reason lists are new ArrayList objects; a null block or a null entry list gives an
        // empty list.
        cancelReasons = ArrayList(response.cancelReasons?.entry?.map { Entry(it.key ?: "", it.value ?: "") } ?: emptyList())

        // Color name map (first-wins for duplicate keys)
        colorNames.clear()
        // All five maps are emptied together before any of them is refilled.
        colorCodes.clear()
        orderStatus.clear()
        consignmentStatus.clear()
        returnStatus.clear()
        response.colors?.entry?.forEach { dto ->
            val key = dto.key
            // These maps are cleared above, so no value from an earlier call remains. Only the
            // first non-null key in a response is written, and a null value is stored as "".
            if (key != null && colorNames[key] == null) colorNames[key] = dto.value ?: ""
        }

        // Color code (hex) map
        response.hexCodes?.entry?.forEach { dto ->
            val key = dto.key
            if (key != null && colorCodes[key] == null) colorCodes[key] = dto.value ?: ""
        }

        // Status maps
        response.orderStatus?.entry?.forEach { dto ->
            val key = dto.key
            if (key != null && orderStatus[key] == null) orderStatus[key] = dto.value ?: ""
        }
        // Unlike the other status blocks, consignmentStatus is read as a direct list with no entry
        // wrapper; the same first-key-wins rule applies.
        response.consignmentStatus?.forEach { dto ->
            val key = dto.key
            if (key != null && consignmentStatus[key] == null) consignmentStatus[key] = dto.value ?: ""
        }
        response.returnStatus?.entry?.forEach { dto ->
            val key = dto.key
            if (key != null && returnStatus[key] == null) returnStatus[key] = dto.value ?: ""
        }

        // Delivery / customer info
        deliveryCustomerInfo = ArrayList(response.deliveryCustomerInfo?.map { Content(it.uid ?: "", it.content ?: "") } ?: emptyList())
        // Null when the response has no delivery block, and this replaces any earlier value.
        deliveryInfo = response.deliveryInfo?.let {
            DeliveryInfo(
                freeShipping = it.freeShipping ?: "",
                shippingCost = it.shippingCost ?: "",
                shippingTime = it.shippingTime ?: ""
            )
        }
        // Missing flags are stored as false.
        pickupInStoreEnabled = response.pickupInStoreEnabled ?: false
        walkInStoreEnabled = response.walkInStoreAppEnabled ?: false

        // CRM lists
        nationalityList = response.nationalityList
            ?.map { CrmItemResponse(id = it.id ?: "", description = it.description ?: "") }
            ?: emptyList()
        professionList = response.professionList
            ?.map { CrmItemResponse(id = it.id ?: "", description = it.description ?: "") }
            ?: emptyList()

        // Delivery time
        response.deliveryTime?.let {
            // Only written when deliveryTime is present; otherwise the range from an earlier call
            // is kept. Inside the block each date is copied as is, so a null date does overwrite
            // the old one.
            expectedDeliveryRangeStart = it.estimatedDeliveryStartDate
            expectedDeliveryRangeEnd = it.estimatedDeliveryEndDate
        }

        // Sticky coupon
        if (!response.stickyCouponCode.isNullOrBlank() && !response.stickyCouponMessage.isNullOrBlank()) {
            // Code and message are updated only as a pair, and only when both are non-blank;
            // otherwise the previous pair stays.
            stickyCouponCode = response.stickyCouponCode
            stickyCouponMessage = response.stickyCouponMessage
        }
        // A null page, or a null or empty exclusion list, leaves the earlier value in place.
        response.stickyCouponPage?.let { stickyCouponPage = it }
        response.stickyCouponsExcludeCategories
            ?.takeIf { it.isNotEmpty() }
            ?.let { stickyCouponsShowingExcludeTheseCategories = it }

        // Flags and social login
        customerServiceDisabled = response.isGetCustomerServiceDisabled
        // Comparing with true maps both null and false to false.
        isFacebookLoginEnabled = response.facebookLoginEnabled == true
        isGoogleLoginEnabled = response.googleLoginEnabled == true

        // Mega menu / category tabs
        val megaMenu = response.megaMenu
        val tabs = megaMenu?.categoryHierarchy2?.tabs
        // The tree is built only when megaMenu, categoryHierarchy2 and tabs are all present; if
        // any level is missing the menu is empty. This is why categoriesMenu is never null after
        // this method.
        if (megaMenu != null && megaMenu.categoryHierarchy2 != null && tabs != null) {
            categoriesMenu = tabs.map { tabDto ->
                CategoryTabs(
                    id = tabDto.id ?: "",
                    mainUrl = tabDto.mainUrl,
                    subBanners = tabDto.subBanners?.map {
                        // Nullable ids and titles become "", while image URLs and numeric codes
                        // pass through as they are, possibly null. Nested subcategory banners also
                        // drop null items before mapping.
                        SubBanners(it.categoryId ?: "", it.imageUrl, it.title ?: "", it.categoryNumericCode)
                    } ?: emptyList(),
                    subCategories = tabDto.subCategories?.map { sub ->
                        SubCategories(
                            title = sub.title ?: "",
                            id = sub.id ?: "",
                            mainUrl = sub.mainUrl,
                            categoryNumericCode = sub.categoryNumericCode,
                            categories = sub.categories?.filterNotNull()?.map { banner ->
                                SubBanners(banner.categoryId ?: "", banner.imageUrl, banner.title ?: "", banner.categoryNumericCode)
                            } ?: emptyList()
                        )
                    } ?: emptyList(),
                    title = tabDto.title ?: "",
                    type = tabDto.type,
                    categoryNumericCode = tabDto.categoryNumericCode
                )
            }
        } else {
            categoriesMenu = emptyList()
        }

        // Consents
        val im = InformationManager.getInstance()
        // Consents with a missing or blank id are dropped by mapNotNull; a null list sends an
        // empty list.
        im.addConsentList(response.consents?.mapNotNull { toConsentData(it) } ?: emptyList())
        // The star-card consent always gets the fixed id "star_card_agreement", whatever its own
        // id, and is added only when the response contains it.
        response.consentsStarCard?.let { toConsentData(it, idOverride = "star_card_agreement") }?.let { im.addConsent(it) }
    }

    /**
     * Converts a consent DTO to [ConsentData], returning null when the resolved id is absent or blank.
     *
     * @param idOverride When provided, overrides the consent's own [ConsentDto.id]
     *   (e.g. "star_card_agreement" for the dedicated star-card consent).
     */
    private fun toConsentData(item: ConsentDto, idOverride: String? = null): ConsentData? {
        val resolvedId = idOverride ?: item.id
        if (resolvedId.isNullOrBlank()) return null
        // mandatory uses exposed when it is non-null, then falls back to mandatory, then to false;
        // a missing version becomes 0.
        return ConsentData(
            id = resolvedId,
            name = item.name,
            description = item.description ?: "",
            mandatory = item.exposed ?: item.mandatory ?: false,
            version = item.version?.toLong() ?: 0L
        )
    }

    /**
     * Passing null stores a new empty list instead of null.
     */
    fun setDeliveryCustomerInfo(deliveryCustomerInfo: ArrayList<Content>?) {
        this.deliveryCustomerInfo = deliveryCustomerInfo ?: ArrayList()
    }

    companion object {
        /**
         * Volatile, so a thread that reads a non-null instance outside the lock sees the fully
         * built object.
         */
        @Volatile private var selfInstance: AppInitManager? = null

        fun getInstance(): AppInitManager {
            // Checks once without locking and again inside synchronized, so two threads calling at
            // the same moment still create only one instance.
            return selfInstance ?: synchronized(this) {
                selfInstance ?: AppInitManager().also { selfInstance = it }
            }
        }
    }
}
