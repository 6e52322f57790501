/*
 * Lists the successful outcomes a registration action can report.
 */
package com.selroren.app.ui.user.register.enums

enum class UserRegisterActionResultType {
    ValidateRegisterSuccess,
    ValidateOtpSuccess,
    RegisterUserSuccess
}
