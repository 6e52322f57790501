/*
 * Immutable UI state for the registration flow; its defaults give a fresh state with no error, the
 * Common error type, no API message, no popup and all flags false.
 */
package com.selroren.app.ui.user.register

import com.selroren.app.ui.user.register.enums.UserRegisterErrorTypes
import com.selroren.app.utils.UserRegisterGenderModel
import com.selroren.feature.user.utils.getGenders

/**
 * genderList defaults to getGenders() with every entry's isSelected reset to false, so no gender
 * starts selected.
 */
data class UserRegisterUIStateModel(
    val isError: Boolean = false,
    val errorType: UserRegisterErrorTypes = UserRegisterErrorTypes.Common,
    val errorMessageFromApi: String? = null,
    val genderList: List<UserRegisterGenderModel> = getGenders().map { it.copy(isSelected = false) },
    val showClosePopUp: Boolean = false,
    val isSocialMedia: Boolean = false,
    val isMandatoryProfileCompletion: Boolean = false,
    val isPhoneVerifiedUser: Boolean = false,
    val verifyOtpGetToken: String? = null,
)
