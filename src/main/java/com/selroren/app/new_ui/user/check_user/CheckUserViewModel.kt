/*
 * Builds the login request for a check-user step and exposes an error-popup state flow. Email and
 * password updates merge into one LoginRequestData that is created on the first update, and
 * setCloseErrorPopup resets the popup state to Idle.
 */
package com.selroren.app.new_ui.user.check_user

import androidx.lifecycle.viewModelScope
import auth.AuthRepository
import base.BaseViewModel
import base.Resource
import com.selroren.app.data.request.LoginRequestData
import com.selroren.app.data.ui.check_user.CheckUserUIData
import domain.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import verification.VerificationRepository
import x9.l_2

class CheckUserViewModel(
    private val authRepository: AuthRepository,
    private val verificationRepository: VerificationRepository,
    private val settingsRepository: SettingsRepository
) : BaseViewModel() {
    val tracker: l_2 = ma.d_2()

    private val _errorPopupState = MutableStateFlow<Resource<CheckUserUIData>>(Resource.Idle())
    /**
     * A read-only view of _errorPopupState.
     */
    val errorPopupStateFlow: StateFlow<Resource<CheckUserUIData>> = _errorPopupState
    var loginRequest: LoginRequestData? = null
        set(value) {
            field = value
        }
    fun setCloseErrorPopup() {
        viewModelScope.launch {
            // Idle is the state with no popup; the emit runs in viewModelScope.
            _errorPopupState.emit(Resource.Idle())
        }
    }

    fun updateLoginRequest(email: String? = null, password: String? = null) {
        // A new request is created when there is none
        loginRequest?.also {
            // Null arguments leave existing fields alone, so updateLoginRequest(password = "x")
            // keeps the stored email and replaces only the password.
            if (email != null) {
                it.email = email
            }
            password?.let { newPassword ->
                it.password = newPassword
            }
        } ?: run {
            // Fields that were not passed are stored as null in the new request.
            loginRequest = LoginRequestData(email = email, password = password)
        }
    }

}
