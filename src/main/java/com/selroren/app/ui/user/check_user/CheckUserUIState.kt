/*
 * Defines a closed set of UI states and events, most carrying a payload and some bare markers;
 * because the class is sealed, a Kotlin `when` over it can cover every case without an else
 * branch.
 */
package com.selroren.app.ui.user.check_user

import com.selroren.app.ui.user.check_user.enums.CheckUserPopUpType
import com.selroren.app.ui.user.check_user.enums.CheckUserScreenType
import com.selroren.app.ui.user.check_user.enums.LoginProvider
import com.selroren.core.data.request.SocialLoginUserRequestData

sealed class CheckUserUIState {
    /**
     * Data objects are payload-free singletons whose toString prints their name.
     */
    data object ResetActionState : CheckUserUIState()
    data object OnContinue : CheckUserUIState()
    data object TextFieldLoaded : CheckUserUIState()
    data class UpdateMailORPhone(val emailOrPhone: String) : CheckUserUIState()
    /**
     * Unlike the other field updates, this mail may be null.
     */
    data class UpdateSocialMediaMail(val socialMediaMail: String?) : CheckUserUIState()
    /**
     * The flag defaults to false, so UpdatePassword("x") equals UpdatePassword("x", false).
     */
    data class UpdatePassword(
        val password: String,
        val isGoogleSavedPasswordLogin: Boolean = false,
    ) : CheckUserUIState()
    data class UpdateGuestMail(val guestMail: String) : CheckUserUIState()
    /**
     * With the null default, UpdateCardId() carries no id.
     */
    data class UpdateCardId(val cardId: String? = null) : CheckUserUIState()
    data class ChangeScreenType(
        val screenType: CheckUserScreenType,
        val isFromGuestContent: Boolean = false
    ) : CheckUserUIState()
    data class SocialMediaLoginClicked(
        val socialMediaRequest: SocialLoginUserRequestData,
        val token: String,
        val loginProvider: LoginProvider,
    ) : CheckUserUIState()
    data object CreateGuestUserToken : CheckUserUIState()
    data object PopUpShown : CheckUserUIState()
    /**
     * errorDescriptions is optional and null unless given.
     */
    data class ShowPopUp(
        val popUpType: CheckUserPopUpType,
        val errorDescriptions: String? = null
    ) : CheckUserUIState()
}
