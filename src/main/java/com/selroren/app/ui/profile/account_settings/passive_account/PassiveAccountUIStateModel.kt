/*
 * Passive-account screen state, replaced through copy by the view model; it starts on the warning
 * screen with no password, loading or errors.
 */
package com.selroren.app.ui.profile.account_settings.passive_account

data class PassiveAccountUIStateModel(
    val password: String = "",
    val passwordError:String? = null,

    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val screenType: PassiveAccountScreenType = PassiveAccountScreenType.WARNING,
    val errorMessage: String? = null
)
