/*
 * Collects the navigation route strings for every screen. In each pattern, a brace-wrapped name
 * such as {cardId} marks an argument slot, either as a path segment or as a query value after '?'.
 * The helper functions fill those slots to produce concrete routes, Uri-encoding values so that
 * spaces, '/', '&' or '=' cannot break the route apart. Patterns without braces are fixed routes
 * that take no arguments.
 */
package com.selroren.app.utils

import android.net.Uri

/**
 * Every route is a const String, so callers can use these in annotations and in when branches as
 * compile-time constants.
 */
object ScreenRoutes {
    const val SPLASH_SCREEN = "splash"
    const val OVER_EIGHTEEN_SCREEN = "over_eighteen_screen"
    const val PERMISSION_SCREEN = "permission_screen"

    // Auth Screens
    const val AUTH_CHECK_USER_ROUTE = "auth_check_user?cardId={cardId}&passwordReset={passwordReset}&prefillEmail={prefillEmail}&prefillPhone={prefillPhone}&pageType={pageType}&productCode={productCode}&isFavorite={isFavorite}"
    /**
     * All three arguments sit in the query part, so each one can be left out when navigating.
     */
    const val AUTH_REGISTER_ROUTE = "auth_register?email={email}&verifyOtpGetToken={verifyOtpGetToken}&isSocialMedia={isSocialMedia}"
    const val AUTH_FORGET_PASSWORD_ROUTE = "auth_forget_password?email={email}&phone={phone}"

    const val BUG_REPORT_SCREEN = "bug_report"
    const val BARCODE_SCAN_SCREEN = "barcode_scan_screen"

    // Cart Screen Routes
    const val CART_GRAPH_HOST_ROUTE = "cart_graph_host"
    const val CART_SCREEN_ROUTE = "cart_screen"

    // Checkout Screen Routes
    const val CHECKOUT_SCREEN_ROUTE_HOST = "checkout_screen_host/{cartId}"
    const val CHECKOUT_SCREEN_DELIVERY = "checkout_screen_delivery"
    const val CHECKOUT_SCREEN_PAYMENT = "checkout_screen_payment"
    const val CHECKOUT_SCREEN_ADD_CREDIT_CARD = "checkout_screen_add_credit_card"
    const val CHECKOUT_SCREEN_CREDIT_CARDS = "checkout_screen_credit_cards"
    /**
     * secureType is a required path segment, so this route cannot be reached without it.
     */
    const val CHECKOUT_SCREEN_PAYMENT_SECURE_3D_SCREEN_ROUTE =
        "payment_secure3d_screen/{secureType}"
    /**
     * Both values are path segments, and a phone number containing '/' would shift the segments
     * unless it is encoded before substitution.
     */
    const val CHECKOUT_SCREEN_PAYMENT_OTP_SCREEN_ROUTE =
        "payment_otp_screen/{otpType}/{phoneNumber}"
    const val CHECKOUT_SCREEN_SUCCESS = "checkout_screen_success"

    // Home Screen Routes
    const val HomeHost = "HomeHost"
    const val Home = "Home"
    const val StoresHome = "StoresHome"
    const val AccountMainHost = "AccountMainHost"
    /**
     * The Home, More, plain and Profile listing hosts share the same {query}/{title}/{source}
     * shape and differ only in prefix, which keeps each route distinct.
     */
    const val ProductListingHostHome = "ProductListingHostHome/{query}/{title}/{source}"
    const val ProductListingHostMore = "ProductListingHostMore/{query}/{title}/{source}"
    const val ProductSearchHome = "product_search_home"

     // LandingPage Screen Routes
    const val LandingPage = "LandingPage/{url}/{title}"
    const val LandingPageWithWebView = "LandingPageWithWebView/{url}/{title}"


    // ProductDetail Screen Routes
    const val ProductDetailHost = "product_detail_host/{productId}/{stickyCode}?blockId={blockId}&blockType={blockType}"
    const val ProductDetail = "product_detail"
    /**
     * This has the same prefix as ProductDetail just above, but two extra required segments, so
     * the two match different destinations.
     */
    const val ProductDetailRoute = "product_detail/{productId}/{stickyCode}"
    const val ProductDetailSearchStock = "product_detail_search_screen"
    /**
     * page and justOneImage are both required path segments.
     */
    const val ProductDetailZoomImage = "product_detail_zoom_image/{page}/{justOneImage}"
    const val ProductDetailHelpScreen = "product_detail_help_screen/{title}"
    const val ProductDetailSizeImage = "product_detail_size_image"
    const val ProductDetailReviews = "product_detail_reviews"

    // Account Screen Routes
    const val NOTIFICATIONS_SCREEN = "notifications"
    const val CHANGE_PASSWORD_SCREEN = "change_password"
    const val CHANGE_EMAIL_SCREEN = "change_email"
    /**
     * A route built from this needs both isDeeplink and token as path segments.
     */
    const val CHANGE_PHONE_SCREEN = "change_phone/{isDeeplink}/{token}"
    const val PASSIVE_ACCOUNT_SCREEN = "passive_account"
    /**
     * addressId is a query value, so "new_address_screen" alone still matches, with no address
     * given.
     */
    const val NEW_ADDRESS = "new_address_screen?addressId={addressId}"
    const val CHECKOUT_NEW_ADDRESS_SCREEN = "checkout_new_address_screen?addressId={addressId}/{addressType}/{isBoth}"
    /**
     * Here all three address arguments are required path segments.
     */
    const val CHECKOUT_CHOOSE_ADDRESS_SCREEN =
        "checkout_choose_address_screen/{addressId}/{addressType}/{isBoth}"
    const val ADDRESS_LIST_SCREEN = "address_list"
    const val PROFILE_INFORMATION_SCREEN = "profile_information"
    const val PERSONALIZED_DISCOUNT_SCREEN = "personalized_discount"
    const val CHOOSE_STORE_SCREEN = "choose_store_screen"
    const val FAVORITES_SCREEN = "favorites_screen"
    const val MY_SIZES = "my_sizes"
    // User Register Screen Routes
    const val USER_REGISTER_GRAPH_HOST_ROUTE = "user_register_graph_host"
    const val USER_REGISTER_OTP_SCREEN_ROUTE = "user_register_otp_screen"
    const val USER_REGISTER_FORM_SCREEN_ROUTE = "user_register_form_screen"
    const val USER_REGISTER_CONSENTS_SCREEN_ROUTE = "user_register_consents_screen"

    /**
     * consent is a path segment and title a query value; userRegisterConsentDetailRoute builds
     * concrete routes of this shape.
     */
    const val USER_REGISTER_CONSENT_DETAIL_SCREEN_ROUTE =
        "user_register_consent_detail_screen/{consent}?title={title}"

    // Orders Screen Routes
    const val ORDERS_SCREEN = "orders"
    const val ORDERS_HOST = "orders_host"
    /**
     * This shares its argument shape with MORE_ORDER_DETAIL_SCREEN below: orderNo, isGuest and
     * guestMail, all as path segments.
     */
    const val ORDER_DETAIL_SCREEN = "order_detail/{orderNo}/{isGuest}/{guestMail}"

    // Multiple Orders Screen
    const val MORE_ORDERS_SCREEN = "more_orders"
    const val MORE_ORDERS_HOST = "more_orders_host"
    const val MORE_ORDER_DETAIL_SCREEN = "more_order_detail/{orderNo}/{isGuest}/{guestMail}"

    const val BackPressed = "back_pressed"


    // Product Listing Host
    const val ProductSearchCategory = "product_search_category?actionType={actionType}"
    const val ProductSearchProfile = "product_search_profile"
    const val ProductSearchMore = "product_search_more"
    const val ProductListingHost = "ProductListingHost/{query}/{title}/{source}"
    const val ProductListingHostProfile = "ProductListingHostProfile/{query}/{title}/{source}"
    const val StoresCategory = "StoresCategory"
    const val StoresProfile = "StoresProfile"
    const val AccountMain = "AccountMain"
    const val Login = "Login"
    const val ORDER_CANCEL_SCREEN = "order_cancel"
    const val ORDER_CANCEL_SUCCESS_SCREEN = "order_cancel_success"
    const val ORDER_REFUND_SCREEN = "order_refund"
    const val ORDER_REFUND_SUCCESS_SCREEN = "order_refund_success"
    const val ACCOUNT_SETTINGS_SCREEN = "account_settings"
    const val ACCOUNT_PERMISSIONS_SCREEN = "account_permissions"

    // Consent
    const val ORDER_CONSENT_SCREEN = "order_consent"
    const val MORE_ORDER_CANCEL_SCREEN = "more_order_cancel"
    const val MORE_ORDER_CANCEL_SUCCESS_SCREEN = "more_order_cancel_success"
    const val MORE_ORDER_REFUND_SCREEN = "more_order_refund"
    const val MORE_ORDER_REFUND_SUCCESS_SCREEN = "more_order_refund_success"
    const val MORE_ORDER_CONSENT_SCREEN = "more_order_consent"

    // Review
    const val REVIEW_SCREEN = "review"
    const val MORE_REVIEW_SCREEN = "more_review"

    // Cart
    const val CartHost = "CartHost"

    // Shared Carts
    const val SHARED_CARTS = "shared_carts/{sharedCartId}"

    // Guide
    const val GuideHost = "guide_host/{guideCode}?redirect={redirect}"

    // OTP Validation
    const val OTP_VALIDATION_SCREEN = "otp_validation/{validationType}/{validationData}"

    // Combine
    const val COMBINE_SUGGESTIONS = "combine_suggestions/{mainCategoryId}/{subCategoryId}"
    
    /**
     * This takes no arguments, unlike COMBINE_SUGGESTIONS, which needs both category ids.
     */
    const val COMBINE_BIKINI = "combine_bikini"

    // Shop to Look
    const val SHOP_TO_LOOK = "shop_to_look?openDetail={openDetail}&fromDeeplink={fromDeeplink}"

    /**
     * A null openDetail becomes an empty value: selrorenLookRoute() gives
     * "shop_to_look?openDetail=&fromDeeplink=false", and openDetail "a b" gives
     * "shop_to_look?openDetail=a%20b&fromDeeplink=false".
     */
    fun selrorenLookRoute(openDetail: String? = null, fromDeeplink: Boolean = false): String {
        // Encoding stops an '&' or '=' inside openDetail from splitting the query into extra
        // parameters.
        val encodedOpenDetail = Uri.encode(openDetail ?: "")
        return SHOP_TO_LOOK
            .replace("{openDetail}", encodedOpenDetail)
            .replace("{fromDeeplink}", fromDeeplink.toString())
    }

    // Shop to Look Deeplink
    const val HOME_SELROREN_LOOK_DEEPLINK_COMMAND = "home_selroren_look_deeplink_command"

    /**
     * Filled by selrorenLookDetailRoute, which replaces both placeholders.
     */
    const val SHOP_TO_LOOK_DETAIL = "shop_to_look_detail/{code}?fromDeeplink={fromDeeplink}"

    /**
     * The code is a path segment, so it is encoded: code "ab/12" with fromDeeplink true gives
     * "shop_to_look_detail/ab%2F12?fromDeeplink=true", which keeps it as one segment.
     */
    fun selrorenLookDetailRoute(code: String, fromDeeplink: Boolean = false): String {
        val encodedCode = Uri.encode(code)
        return SHOP_TO_LOOK_DETAIL
            .replace("{code}", encodedCode)
            .replace("{fromDeeplink}", fromDeeplink.toString())
    }

    const val CHECKOUT_CONSENT_DETAIL_SCREEN = "checkout_consent_detail/{consent}?title={title}"

    /**
     * This builds the string literally instead of filling CHECKOUT_CONSENT_DETAIL_SCREEN, so the
     * literal must be kept in step with that pattern. Only the title is encoded, and consent goes
     * in as given: consent "terms" with title "Terms & Conditions" gives
     * "checkout_consent_detail/terms?title=Terms%20%26%20Conditions".
     */
    fun checkoutConsentDetailRoute(consent: String, title: String): String {
        val encodedTitle = Uri.encode(title)
        return "checkout_consent_detail/$consent?title=$encodedTitle"
    }

    const val DISCOUNT_CONSENT_DETAIL_SCREEN = "discount_consent_detail"

    /**
     * The reset token fills a required path segment.
     */
    const val USER_RESET_PASSWORD_ROUTE = "user_register_password/{resetToken}"

    // User Register Consent Detail Route Helper
    fun userRegisterConsentDetailRoute(consent: String, title: String): String {
        // This mirrors checkoutConsentDetailRoute, but for the
        // USER_REGISTER_CONSENT_DETAIL_SCREEN_ROUTE pattern; consent is inserted unencoded.
        val encodedTitle = Uri.encode(title)
        return "user_register_consent_detail_screen/$consent?title=$encodedTitle"
    }

    // Zuzzuu Game Screen Routes
    const val ZUZZUU_GAME_SCREEN = "zuzzuu_game/{type}"

    // Zuzzuu Game Type Constants
    object ZUZZUU_GAME_TYPE {
        /**
         * These are the values meant for the {type} segment of ZUZZUU_GAME_SCREEN, giving for
         * example "zuzzuu_game/default".
         */
        const val ZUZZUU_GAME_TYPE_DEFAULT = "default"
        const val ZUZZUU_GAME_TYPE_LOGIN_ONLY = "login_only"
    }
}
