/*
 * Immutable change-phone screen state; every field has a default, so ChangePhoneUIStateModel()
 * gives the blank starting state.
 */
package com.selroren.app.ui.profile.account_settings.change_phone

data class ChangePhoneUIStateModel(
    val phone: String = "",
    val phoneError: String? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val phoneChangeSuccess: Boolean = false,
    val showMailPopUp: Boolean = false,
    val emptyInputError: Boolean = false
)
