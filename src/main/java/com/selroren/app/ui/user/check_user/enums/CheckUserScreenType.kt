/*
 * Names the screens the check-user flow can show, from identifier entry to OTP success.
 */
package com.selroren.app.ui.user.check_user.enums

enum class CheckUserScreenType {
    EMAIL_OR_PHONE,
    LOGIN_SEND_OTP_SCREEN,
    PASSWORD,
    GUEST,
    CHANGE_PASSWORD,
    OTP_VALIDATION,
    LOGIN_OTP_VALIDATION_SUCCESS
}
