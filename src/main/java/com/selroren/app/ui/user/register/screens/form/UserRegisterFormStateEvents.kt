/*
 * Lists every action the registration form can receive: six text updates that each carry the new
 * string for one field, a token update, a text-field-loaded signal and the continue action.
 */
package com.selroren.app.ui.user.register.screens.form

sealed class UserRegisterFormStateEvents {

    data class UpdateName(val name: String) : UserRegisterFormStateEvents()

    data class UpdateSurname(val surname: String) : UserRegisterFormStateEvents()

    data class UpdateBirthDate(val birthDate: String) : UserRegisterFormStateEvents()

    data class UpdatePhoneNumber(val phoneNumber: String) : UserRegisterFormStateEvents()

    data class UpdateEmail(val email: String) : UserRegisterFormStateEvents()

    data class UpdatePassword(val password: String) : UserRegisterFormStateEvents()

    /**
     * This is the only nullable payload, so an update can carry no token at all.
     */
    data class UpdateVerifyOtpGetToken(val verifyOtpGetToken: String?) : UserRegisterFormStateEvents()

    /**
     * Carries no data and marks only that a text field has loaded.
     */
    data object TextFieldLoaded : UserRegisterFormStateEvents() {
        override fun toString(): String {
            return "TextFieldLoaded"
        }
    }

    data object OnContinueClicked : UserRegisterFormStateEvents() {
        override fun toString(): String {
            return "OnContinueClicked"
        }
    }
}
