package com.selroren.feature.checkout.ui

import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.resources.R

/**
 * An error of the pay-at-door OTP send or check: the text to show and the server's error code,
 * when there is one.
 */
data class PayAtDoorOtpError(
    val message: String,
    val errorCode: String? = null
) {
    /** The server turned the request down as too frequent (HTTP 429). */
    fun isRateLimited(): Boolean = errorCode == RATE_LIMITED_CODE

    companion object {
        private const val RATE_LIMITED_CODE = "429"

        /** A passing failure, such as no connection: the generic try-again-later text. */
        fun temporary(): PayAtDoorOtpError = PayAtDoorOtpError(
            message = AppContextProvider.getContext().getString(R.string.something_went_wrong_try_again_later)
        )

        fun rateLimited(message: String): PayAtDoorOtpError =
            PayAtDoorOtpError(message = message, errorCode = RATE_LIMITED_CODE)
    }
}
