/*
 * Enum naming the two OTP validation kinds, mail and phone.
 */
package com.selroren.app.ui.profile.account_settings.otp

enum class OtpValidationType {
    MAIL,
    PHONE
}
