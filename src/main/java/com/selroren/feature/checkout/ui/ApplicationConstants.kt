package com.selroren.feature.checkout.ui

/**
 * Error codes the checkout view model compares against the reason of a parsed server error, and
 * the CartErrorModel title of the billing-address check. Codes are HTTP statuses by their names
 * (-1 is what ApiError uses when no response was received); the tree holds no server list, so the
 * unexpected-error (520) and order-status (409) codes are the nearest HTTP meanings.
 */
object ApplicationConstants {
    const val NoInternetRetryErrorCode = -1
    const val UnexpectedErrorRetryErrorCode = 520
    const val NoServiceErrorCode = 503
    const val SERVICE_ERROR_CODE = 500
    const val AUTHORIZATION_ERROR_CODE = 401
    const val ORDER_STATUS_CODE = 409
    const val BILLING_ADDRESS_NULL_CONTROL = "BILLING_ADDRESS_NULL_CONTROL"
}
