/*
 * Sealed set of registration screen UI events, so a when over them can be exhaustive without an
 * else branch.
 */
package com.selroren.app.ui.user.register

import com.selroren.app.ui.user.register.enums.UserRegisterErrorTypes
import com.selroren.app.utils.UserRegisterGenderModel

sealed class UserRegisterUIEvents {
    data object ResetActionState : UserRegisterUIEvents()

    /**
     * Only value is required; omitted fields default to the Common error type and a null message.
     */
    data class ChangeErrorState(
        val value: Boolean,
        val errorType: UserRegisterErrorTypes = UserRegisterErrorTypes.Common,
        val errorMessage: String? = null
    ) : UserRegisterUIEvents()

    data class ChangeClosePopUpState(
        val value: Boolean
    ) : UserRegisterUIEvents()


    data class GenderSelected(val genderModel: UserRegisterGenderModel) : UserRegisterUIEvents()

    data class IsFromSocialMedia(val isSocialMedia: Boolean) : UserRegisterUIEvents()


}
