/*
 * Defines compile-time string constants that other code refers to by name. Each const val is
 * inlined into its callers at compile time, so renaming a constant is harmless, but changing a
 * value changes every string it is matched against.
 */
package com.selroren.app.utils

object AppConstants {
    const val OTP_VALIDATION_EMAIL = "validation_email"
    const val GUEST_MAIL = "guestMail"
    const val AUTH_ROUTE = "auth_route"
    const val IS_GUEST = "isGuest"
    const val MAIN_CATEGORY_ID = "mainCategoryId"
    const val SUB_CATEGORY_ID = "subCategoryId"
    const val PASSWORD_RESET_TOKEN = "resetToken"
    const val ORDER_NO = "orderNo"
    const val DELIVERY_ADDRESS = "delivery"
    const val BILLING_ADDRESS = "billing"
    const val SINGLE_ADDRESS = "single"
    const val BOTH_ADDRESS = "both"
    const val NEW_ADDRESS = "newAddress"
    const val IS_BOTH_ADDRESS = "isBoth"
    const val EMPTY_ARGUMENT = "empty"
    const val OPEN_PLP_FROM_GUIDE = "open_plp_from_guide"
}
