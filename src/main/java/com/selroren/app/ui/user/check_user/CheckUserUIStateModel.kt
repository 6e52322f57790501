/*
 * Holds the check-user UI state as one immutable value: the typed email or phone, guest mail and
 * password with their error texts, the current screen and pop-up type, social-login request data,
 * OTP results and Google or Facebook login flags.
 */
package com.selroren.app.ui.user.check_user

import com.selroren.app.ui.user.check_user.enums.CheckUserPopUpType
import com.selroren.app.ui.user.check_user.enums.CheckUserScreenType
import com.selroren.core.data.request.SocialLoginUserRequestData

/**
 * Every field has a default, so CheckUserUIStateModel() starts on the EMAIL_OR_PHONE screen with
 * showPopUp false, empty inputs and null error texts; as a data class, copy() can build each new
 * state, and equals compares all twenty fields.
 */
data class CheckUserUIStateModel(
    val emailOrPhone: String = "",
    val emailOrPhoneError: String? = null,
    val guestMail: String = "",
    val guestMailError: String? = null,
    val password: String = "",
    val passwordError: String? = null,
    val cardId: String? = null,
    val screenType: CheckUserScreenType = CheckUserScreenType.EMAIL_OR_PHONE,
    val popUpType: CheckUserPopUpType = CheckUserPopUpType.NEUTRAL,
    val showPopUp: Boolean = false,
    val socialMediaLoginRequest: SocialLoginUserRequestData = SocialLoginUserRequestData(),
    val socialMediaMail: String? = null,
    val isMailOrPhoneTextFieldLoaded: Boolean = true,
    val errorDescriptions: String? = null,
    val otpError: Boolean = false,
    val verifyOtpGetToken: String? = null,
    val phoneNumberToSmsWasSent: String? = null,
    val loginGoogleIdActive: Boolean = false,
    val loginFacebookIdActive: Boolean = false,
    val isGoogleSavedPasswordLogin: Boolean = false
)
