/*
 * Targets that parseDeeplink can resolve a link to and that HandleDeeplink dispatches on. UNKNOWN
 * covers empty, untrusted or unmatched links, and HandleDeeplink sends both HOME and UNKNOWN to
 * the home host.
 */
package com.selroren.app.managers

enum class SelrorenDestination {
    HOME,
    HOME_SELROREN_LOOK_SECTION,
    LANDING_PAGE,
    PLP_PAGE,
    PDP_PAGE,
    SELROREN_LOOK_PAGE,
    SELROREN_LOOK_DETAIL,
    GUIDE_PAGE,
    MY_ACCOUNT_ORDERS,
    MY_ACCOUNT_ORDER_DETAIL,
    MY_ACCOUNT_WISHLIST,
    MY_ACCOUNT_COLLECTIONS,
    MY_ACCOUNT_ADDRESS_BOOK,
    MY_ACCOUNT_POINTS,
    MY_ACCOUNT_HOME,
    ORDER_TRACKING,
    STORE_FINDER,
    LOGIN_PASSWORD_CHANGE,
    LOGIN_PHONE_CHANGE,
    COLLECTION_DETAIL,
    LOGIN,
    REGISTER,
    WORLDPAY_PAYMENT_SUCCESS,
    COMBINE_BIKINI,
    COMBINE_SUGGESTIONS,
    ZUZZU_GAME,
    MY_ACCOUNT_FOR_ME,
    SHARED_CARTS,
    UNKNOWN
}
