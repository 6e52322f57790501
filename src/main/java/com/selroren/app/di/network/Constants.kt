/*
 * Holds the app's shared configuration as nested singleton objects: domains, deep-link prefixes,
 * endpoint path fragments, payment and search defaults, and third-party key accessors. Plain
 * strings and numbers are compile-time constants. Every key-like value is a getter with no backing
 * field that asks NativeKeys.instance each time it is read, so nothing secret is stored here. A
 * few members are `var` and act as process-wide mutable state that any caller can reassign.
 */
package com.selroren.app.di.network

import com.selroren.app.data.response.PAYMENT_PROVIDER
import com.selroren.core.data.security.NativeKeys

object Constants {

    @JvmField
    var CART_PREF_KEY = "CartPref"

    /**
     * Each read calls NativeKeys.instance.adjustKey() again rather than caching the result. The
     * other key properties below follow the same pattern.
     */
    val ADJUST_KEY: String
        get() = NativeKeys.instance.adjustKey()

    val PERSONACLICK_STORE_KEY: String
        get() = NativeKeys.instance.personaClickStoreKey()

    /**
     * Equals SELROREN_SAFE_DOMAIN + SERVICE.MAIN + "masterpass-3d-results", but it is written out
     * in full so it can stay a `const`.
     */
    const val defaultReturn3dUrl = "https://www.shop.example/pentiwebservices/v2/selroren/masterpass-3d-results"

    const val BUNDLE_NOTIFICATION_RESPONSE_NEW="BUNDLE_NOTIFICATION_RESPONSE_NEW"

    const val BUNDLE_SEARCH_KEY = "BUNDLE_SEARCH_KEY"
    const val BUNDLE_TITLE_KEY = "BUNDLE_TITLE_KEY"

    const val SELROREN_SAFE_DOMAIN = "https://www.shop.example"
    const val SELROREN_BASE_DOMAIN_NOT_HTTPS = "shop.example"
    const val SELROREN_BASE_DEEPLINK = "shopapp://"
    const val CLUB_APP_LP_LINK = "club-app"

    const val REDIRECT_TO_CART = "REDIRECT_TO_CART"

    val QUIN_AI_DEBUG_API_KEY: String
        get() = NativeKeys.instance.quinAiDebugApiKey()

    val QUIN_AI_API_KEY: String
        get() = NativeKeys.instance.quinAiApiKey()

    const val PROD_VERSION = "v2"
    const val PLATFORM = "android"

    val CLARITY_KEY: String
        get() = NativeKeys.instance.clarityKey()

    const val DEEPLINK_AVAILABLE = "DEEPLINK_AVAILABLE"
    const val DEEPLINK_DATA = "DEEPLINK_DATA"

    object SAFE_URL {
        const val UTF8_CODE = "UTF-8"
    }

    /**
     * Lists scheme and trailing-slash variants of each host separately, plus the deep-link scheme.
     * It is a mutable ArrayList, so entries can be added at runtime.
     */
    val SELROREN_TRUSTED_DOMAINS = arrayListOf(
        SELROREN_SAFE_DOMAIN,
        "https://www.shop.example/",
        "https://shop.example/",
        "https://shop.example",
        "http://shop.example/",
        "http://shop.example",
        "https://storefront-s1.commerce.example",
        "https://storefront-d1.commerce.example",
        SELROREN_BASE_DEEPLINK,
        "http://s1.shop-tr.example",
        "http://s1.shop-tr.example/",
        "https://s1.shop-tr.example",
        "https://s1.shop-tr.example/"
    )

    val ResultUrl3D = "$SELROREN_SAFE_DOMAIN/checkout/multi/payment-method/3ds/returnurl"
    /**
     * Path fragments to look for in links. Some carry a leading slash and some do not ("/c/"
     * versus "c/"), and order tracking and store finder each have two spellings.
     */
    object LINK_ANALYSIS {
        const val ACCOUNT_PN_CHANGE = "my-account/pn/change"
        const val LOGIN_PW_CHANGE = "login/pw/change"

        const val LINK_ANALYSIS_CATEGORY = "/c/"
        const val LINK_ANALYSIS_PRODUCT = "/p/"
        const val LINK_ANALYSIS_CART = "/cart"
        const val LINK_ANALYSIS_FAVORITES = "/my-account/wishlist"

        const val LINK_ANALYSIS_ORDER_TRACK = "orderTrack"
        const val LINK_ANALYSIS_ORDER_TRACK2 = "orderTrackingPage"

        const val LINK_ANALYSIS_STORE_FINDER = "store-finder"
        const val LINK_ANALYSIS_STORE_FINDER2 = "storefinder"

        // Returns and Exchanges
        const val LINK_ANALYSIS_RETURN_AND_EXCHANGE = "store-finder"

        const val LINK_ANALYSIS_ORDER = "/my-account/order"
        const val LINK_ANALYSIS_ORDERS = "/my-account/orders"
        const val LINK_ANALYSIS_CATEGORY_2 = "c/"
        const val LINK_ANALYSIS_CATEGORIES = "/categories/"

        const val COLLECTIONS = "/collections/"

        const val GUIDE_MAIN_TR = "/rehber/"
        const val GUIDE_MAIN_EN = "/guide/"

    }

    object SegmentifyInfo {
        /**
         * Read through NativeKeys on every access, like the top-level keys.
         */
        val API_KEY: String
            get() = NativeKeys.instance.segmentifyApiKey()
        const val DATA_CENTER_URL = "https://per2.segmentify.com "
        const val NEW_DOMAIN = "shop-tr.example"
    }

    const val PERSONA_API: String =
        "https://api.personaclick.com"

    object PERSONA {
        val PERSONACLICK_RECOMMEND_CATEGORIES: String
            get() = NativeKeys.instance.personaClickRecommendCategories()
    }

    object SERVICE {
        /**
         * MAIN starts and ends with a slash and the endpoint names below have no leading slash, so
         * MAIN + "getCollections" gives "/pentiwebservices/v2/selroren/getCollections".
         */
        const val MAIN = "/pentiwebservices/v2/selroren/"

        object COLLECTIONS {
            const val ALL_COLLECTIONS = "getCollections"
            /**
             * Contains a literal "{uid}" placeholder that must be filled with a collection id
             * before the request is made.
             */
            const val COLLECTION_FOR_UID = "collections/{uid}"
            const val CREATE_COLLECTION = "createCollections"
            const val ADD_COLLECTION_TO_PRODUCT = "addCollectionEntry"
            const val REMOVE_COLLECTION = "removeCollection"
            const val REMOVE_COLLECTION_TO_PRODUCT = "removeCollectionEntry"
            const val COLLECTION_NAME_LIST = "getCollectionNameList"
            const val ALL_COLLECTIONS_TO_PRODUCT_IDS = "getProductsCollection"
        }

        object PAYMENT {
            /**
             * A `val` rather than `const` because an enum value cannot be a compile-time constant.
             */
            val DEFAULT_PAYMENT_PROVIDER: PAYMENT_PROVIDER = PAYMENT_PROVIDER.CRAFTGATE


            const val MASTERPASS = "masterpass"
            const val DEFAULT = "selroren"
        }

    }

    object SETTINGS {
        const val DEFAULT_CURRENCY = "₺"
        /**
         * The leading space lets it be appended straight to an amount: "100" + this gives "100 ₺".
         */
        const val DEFAULT_CURRENCY_WITH_SPACE = " ₺"
    }

    enum class Services {
        SELROREN, PERSONA, MASTERPASS
    }

    /**
     * All of these are mutable `var` values shared by the whole process, so a change affects every
     * later reader.
     */
    object Payment {
        var checkMasterPassRef = "123456780"
        var getCardsRef = "123456782"
        var resendOtpRef = "123456783"
        var validateTransactionRef = "123456784"
        var registerAndPurchaseGetCardRef = "123456785"
        var purchaseRef = "123456786"
        var registerAndPurchaseRef = "123456787"
        var deleteCardRef = "123456788"
        var phoneNumberChangeRef = "123456789"
    }

    object Stores {
        /**
         * Fallback coordinates in decimal degrees, paired with the longitude below.
         */
        const val DEFAULT_LOCATION_LATITUDE = 38.9637
        const val DEFAULT_LOCATION_LONGITUDE = 35.2433
    }

    object Product {
        object FILTER {
            const val FILTER_SUB_CATEGORY_CODE = "subCategory"

            const val FILTER_PRICE_CODE = "price"

            /**
             * Currently holds only the price code.
             */
            val UNIQUE_FILTERS = arrayOf(FILTER_PRICE_CODE)

            /**
             * Joins a filter code to its value, for example FILTER_PRICE_CODE + QUERY_SEPARATOR
             * gives "price:".
             */
            const val QUERY_SEPARATOR = ":"
        }

    }

    object SearchInfo {
        object DEFAULT {
            const val FIELDS = "FULL"
            /**
             * Default request asks for 50 results starting at page index 0.
             */
            const val PAGE_SIZE = 50
            const val CURRENT_PAGE = 0
        }

    }

    object DalnoVia {
        /**
         * Both the production and test tokens are fetched from NativeKeys on every read, so
         * choosing between them is left to the caller.
         */
        val TARGET_PROD_TOKEN: String
            get() = NativeKeys.instance.dalnoViaProdToken()
        val TARGET_TEST_TOKEN: String
            get() = NativeKeys.instance.dalnoViaTestToken()
        const val DOMAIN_NAME = "survey.shop.example"
        const val SHARED_PREF_NAME = "spotcheck"
    }


}
