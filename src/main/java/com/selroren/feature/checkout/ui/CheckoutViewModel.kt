package com.selroren.feature.checkout.ui

/**
 * File-private, so only code in this file can use this tag.
 */
private const val CHECKOUT_OTP_DEBUG_TAG = "CHECKOUT_OTP_DEBUG"
