/*
 * Backs the account permissions screen by holding the on/off state of four contact consents
 * (email, SMS, phone, WhatsApp) and sending the edited set back through
 * UpdateUserAccountDetailsUseCase. On creation it reads the current account from
 * UserAccountManager and shows a switch for each consent the account already has, set to its
 * stored value. The screen sends every AccountPermissionsUIEvents value to updateUIEvents. Toggle
 * events only change the screen state, while OnContinueClick builds the request from the account
 * plus those toggles and folds the Loading, Error and Success results back into the same state.
 */
package com.selroren.app.ui.profile.account_settings.account_permissions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.domain.use_case.user.UpdateUserAccountDetailsUseCase
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.core.data.request.ConsentData
import com.selroren.core.data.request.UserProfileSettingsData
import com.selroren.core.ui.base.UIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AccountPermissionsViewModel @Inject constructor(
    private val useCase: UpdateUserAccountDetailsUseCase
) : ViewModel() {

    /**
     * This is the only mutable state, and each change replaces it with a copy so that collectors
     * of uiState receive a new value.
     */
    private val _uiState = MutableStateFlow(AccountPermissionsUIStateModel())
    /**
     * A single StateFlow built once from _uiState, started eagerly in viewModelScope and
     * shared by every read of this property.
     */
    val uiState: StateFlow<AccountPermissionsUIStateModel> =
        _uiState.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            AccountPermissionsUIStateModel()
        )

    /**
     * Returns without sending anything when there is no current account, so OnContinueClick then
     * does nothing and isLoading never turns on.
     */
    private fun createRequestData() {
        val userAccount = UserAccountManager.getInstance().userAccount ?: return
        val userProfileSettingsData = UserProfileSettingsData(
            userAccount.userName,
            userAccount.userSurname,
            userAccount.userEmailAddress,
            userAccount.userPhoneNumber,
            userAccount.getFormattedBirthDate("yyyy-MM-dd'T'HH:mm:ss"),
            userAccount.gender,
            userAccount.nationality,
            userAccount.profession,
        )

        val userPermissions = UserAccountManager.getInstance().userAccount.cloneUserPermissions()
        // Only keys the account already has take the screen value, and a missing key is never
        // added, so a switch that was never shown cannot create a new consent.
        if (userPermissions["EMAIL"] != null) {
            userPermissions["EMAIL"]?.active = _uiState.value.mailPermission
        }
        if (userPermissions["SMS"] != null) {
            userPermissions["SMS"]?.active = _uiState.value.smsPermission
        }
        if (userPermissions["PHONE"] != null) {
            userPermissions["PHONE"]?.active = _uiState.value.callCenterPermission
        }
        if (userPermissions["WHATSAPP"] != null) {
            userPermissions["WHATSAPP"]?.active = _uiState.value.whatsappPermission
        }

        // Consents are gathered in the order of allowedUserPermissionKeys, and other keys in the
        // map are left out; for example, a map holding WHATSAPP, EMAIL and one unlisted key yields
        // [EMAIL, WHATSAPP].
        val consents = ArrayList<ConsentData>()
        allowedUserPermissionKeys.forEach { consent ->
            val consentData = userPermissions[consent]
            if (consentData != null) {
                consents.add(consentData)
            }
        }

        userProfileSettingsData.setConsents(ArrayList<ConsentData>(consents))
        updatePermissions(userProfileSettingsData)
    }

    private fun initUIData() {
        val userAccount = UserAccountManager.getInstance().userAccount ?: return
        // A null permission map is treated as empty, so every switch stays hidden and keeps its
        // default value.
        val permissions = userAccount.userPermissions ?: HashMap()

        // Each key that is present makes its switch visible, and comparing with == true turns a
        // null active value into false.
        if (permissions["EMAIL"] != null) {
            _uiState.value = _uiState.value.copy(
                mailPermission = permissions["EMAIL"]?.active == true,
                mailPermissionVisible = true
            )
        }
        if (permissions["SMS"] != null) {
            _uiState.value = _uiState.value.copy(
                smsPermission = permissions["SMS"]?.active == true,
                smsPermissionVisible = true
            )
        }
        if (permissions["WHATSAPP"] != null) {
            _uiState.value = _uiState.value.copy(
                whatsappPermission = permissions["WHATSAPP"]?.active == true,
                whatsappPermissionVisible = true
            )
        }
        if (permissions["PHONE"] != null) {
            _uiState.value = _uiState.value.copy(
                callCenterPermission = permissions["PHONE"]?.active == true,
                callCenterPermissionVisible = true
            )
        }

        // Runs after all four updates, so it reports the loaded email and SMS values; nothing is
        // tracked when getInstance returns null.
        UserActionTrackingManager.getInstance()?.trackPersonaClickManageSubscription(
            mail = userAccount.userEmailAddress,
            phone = userAccount.userPhoneNumber,
            email = _uiState.value.mailPermission,
            sms = _uiState.value.smsPermission
        )
    }

    /**
     * Each call starts a new collection in viewModelScope, which is cancelled when the ViewModel
     * is cleared, and an Empty result leaves the state unchanged.
     */
    private fun updatePermissions(requestData: UserProfileSettingsData) {
        viewModelScope.launch {
            useCase(requestData).collect { result ->
                when (result) {
                    is UIState.Empty -> {
                    }

                    is UIState.Error -> {
                        // The message is null when the exception or its message is null, so
                        // loading stops but the screen gets no error text.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            errorMessage = result.exception?.message,
                        )
                    }

                    is UIState.Loading -> {
                        _uiState.value = _uiState.value.copy(
                            isLoading = true,
                        )
                    }

                    is UIState.Success -> {
                        // isUpdateSuccess stays true until ResetSuccessPopUpState clears
                        // it.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            isUpdateSuccess = true,
                        )
                    }
                }
            }
        }
    }

    /**
     * Toggle events only edit local state, and nothing is sent until OnContinueClick.
     */
    fun updateUIEvents(event: AccountPermissionsUIEvents) {
        when (event) {
            AccountPermissionsUIEvents.OnContinueClick -> {
                createRequestData()
            }

            is AccountPermissionsUIEvents.UpdateCallCenterPermission -> {
                _uiState.value = _uiState.value.copy(
                    callCenterPermission = event.isGranted,
                )
            }

            is AccountPermissionsUIEvents.UpdateMailPermission -> {
                _uiState.value = _uiState.value.copy(
                    mailPermission = event.isGranted,
                )
            }

            is AccountPermissionsUIEvents.UpdateSmsPermission -> {
                _uiState.value = _uiState.value.copy(
                    smsPermission = event.isGranted,
                )
            }

            is AccountPermissionsUIEvents.UpdateWhatsappPermission -> {
                _uiState.value = _uiState.value.copy(
                    whatsappPermission = event.isGranted,
                )
            }

            // Clearing the flag after the popup has been shown stops it from appearing again when
            // the state is collected anew.
            AccountPermissionsUIEvents.ResetSuccessPopUpState -> {
                _uiState.value = _uiState.value.copy(isUpdateSuccess = false)
            }

            // Clears the error so that the same message is not shown again.
            AccountPermissionsUIEvents.ResetErrorState -> {
                _uiState.value = _uiState.value.copy(errorMessage = null)
            }
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so _uiState already exists
     * when initUIData writes to it.
     */
    init {
        initUIData()
    }

    private companion object {
        /**
         * This order sets the order of the consents in the update request.
         */
        val allowedUserPermissionKeys = listOf<String>(
            "EMAIL",
            "SMS",
            "PHONE",
            "WHATSAPP"
        )
    }
}
