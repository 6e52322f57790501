/*
 * Pairs a token string with a result type taken from the register flow's enum.
 */
package com.selroren.app.ui.user.check_user.content.otp

import com.selroren.app.ui.user.register.enums.UserRegisterActionResultType

data class UserLoginOtpGetToken(
    val token: String,
    val UserRegisterActionResultType: UserRegisterActionResultType,
)
