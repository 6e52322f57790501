/*
 * Runs a two-step phone number change: the user enters a number and continues, the profile update
 * is sent, and a mail popup is shown. Opening the screen from the mailed deep link then sends the
 * token with the stored number to confirm the change. All screen state lives in one
 * ChangePhoneUIStateModel flow that every step updates by copying. After either step succeeds,
 * isMasterPassToken moves the new number to the MasterPass user with cached credentials, or
 * fetches and caches those credentials when they are missing.
 */
package com.selroren.app.ui.profile.account_settings.change_phone

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import pelriren.masterpass.MasterPassServices
import pelriren.masterpass.interfaces.UpdateUserListerner
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult
import pelriren.masterpass.util.MasterPassInfo
import pelriren.masterpass.util.ValueType
import com.selroren.app.di.network.Constants
import com.selroren.app.domain.use_case.user.UpdateUserAccountDetailsUseCase
import com.selroren.app.domain.use_case.user.VerifyAndUpdateUserDetailsUseCase
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.CrashlyticsUtil
import com.selroren.app.utils.SharedPrefUtils
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.payment.MasterPassConfig
import com.selroren.core.data.request.UserProfileSettingsData
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.utils.Logger
import com.selroren.feature.cart.use_case.cart.GetCartUseCase
import com.selroren.feature.checkout.use_case.checkout.GetMasterPassTokenUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ChangePhoneViewModel @Inject constructor(
    private val verifyUseCase: VerifyAndUpdateUserDetailsUseCase,
    private val updateUserUseCase: UpdateUserAccountDetailsUseCase,
    private val getCartUseCase: GetCartUseCase,
    internal val masterPassTokenUseCase:GetMasterPassTokenUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Built again on every isMasterPassToken call that finds all cached credentials, using the
     * cached msisdn rather than the new number.
     */
    private var masterPassServices: MasterPassServices? = null
    /**
     * Overwritten from SharedPrefUtils on each isMasterPassToken call, and set from the fetched
     * token's userid (or "" when absent) in the fetch branch.
     */
    internal  var msisdn: String? = null
    private var refNo: String? = null
    private var token: String? = null
    /**
     * Created lazily from the first non-null Context passed to isMasterPassToken; while it stays
     * null every cached read is null, so the fetch branch runs.
     */
    internal   var sharedPrefUtils: SharedPrefUtils? = null

    /**
     * Only an explicit true starts the verification step; null and false both leave the screen in
     * plain entry mode.
     */
    val isDeeplink: Boolean? = savedStateHandle["isDeeplink"]
    private val mailToken: String? = savedStateHandle["token"]

    /**
     * Declared before the init block because handleDeepLink writes to it during construction.
     */
    internal val _uiState = MutableStateFlow(ChangePhoneUIStateModel())

    init {
        if(isDeeplink == true) handleDeepLink()
    }

    val uiState: StateFlow<ChangePhoneUIStateModel> = _uiState.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ChangePhoneUIStateModel()
        )

    /**
     * Checks run in a fixed order (blank phone, missing account, blank email), and only the first
     * failure is reported before returning.
     */
    private fun createRequestData() {
        val userAccountData = UserAccountManager.getInstance().getUserAccount()
        val currentState = _uiState.value
        
        // Check if phone is blank - show popup
        if (currentState.phone.isBlank()) {
            // errorMessage is cleared so that only the empty-input flag drives the UI for this
            // case.
            _uiState.value = currentState.copy(errorMessage = null, emptyInputError = true)
            return
        }

        // Validate userAccountData exists
        if (userAccountData == null) {
            _uiState.value = currentState.copy(
                errorMessage = "Kullanıcı bilgisi bulunamadı",
                isLoading = false
            )
            return
        }

        // Email is required
        val email = userAccountData.userEmailAddress ?: ""
        if (email.isBlank()) {
            _uiState.value = currentState.copy(
                errorMessage = "Kullanıcı bilgisi eksik",
                isLoading = false
            )
            return
        }

        // Arguments are positional, so this order must match UserProfileSettingsData's
        // constructor; null name and surname are sent as "", and the birth date is formatted with
        // the given date-time pattern.
        val request = UserProfileSettingsData(
            userAccountData.userName ?: "",
            userAccountData.userSurname ?: "",
            email,
            currentState.phone,
            userAccountData.getFormattedBirthDate("yyyy-MM-dd'T'HH:mm:ss"),
            userAccountData.gender,
            userAccountData.nationality,
            userAccountData.profession
        )
        updateUserAccountDetails(request)
    }

    private fun handleDeepLink(){
        // Reads back the number saved by updateUserAccountDetails on success, so the verified
        // number is the one submitted in the first step.
        val lastUpdatedPhone=SharedPrefUtils(AppContextProvider.getContext()).getString(SharedPrefUtils.lastUpdatePhoneNumber)
        // Turns the literal words into percent escapes, e.g. "abcslashxyz=" becomes
        // "abc%2Fxyz%3D"; any "slash" or "space" inside the token is replaced too. A null token
        // stays null and is sent as "".
        val urlSafeToken=mailToken?.replace("slash", "%2F")?.replace("space", "%20")?.replace("=", "%3D")
        verifyAndUpdate(urlSafeToken,lastUpdatedPhone)
    }

    /**
     * Reports success through onComplete only when MasterPass calls onVerifyUser; both callers in
     * this class pass a lambda that ignores the result.
     */
    internal fun isMasterPassToken(
        ctx: Context?,
        msisdn: String?,
        onComplete: (Boolean, String?) -> Unit
    ) {
        if (sharedPrefUtils == null) sharedPrefUtils = ctx?.let { SharedPrefUtils(ctx) }

        // All three cached values must be non-empty for the direct update path; any missing one
        // sends control to the fetch branch.
        token = sharedPrefUtils?.getString("SHARED_CHECKOUT_MASTERPASS_TOKEN")
        this.msisdn = sharedPrefUtils?.getString("SHARED_CHECKOUT_MASTERPASS_MSISDN")
        refNo = sharedPrefUtils?.getString("SHARED_CHECKOUT_MASTERPASS_REF_NO")

        if (!this.msisdn.isNullOrEmpty() && !token.isNullOrEmpty() && !refNo.isNullOrEmpty()) {
            try {
                // MasterPassInfo settings are static, so they are reapplied on each call before
                // updateUser runs.
                masterPassServices = MasterPassServices(ctx, this.msisdn)
                MasterPassInfo.setUrl(MasterPassConfig.URL)
                MasterPassInfo.setClientID(sharedPrefUtils?.getString("SHARED_CHECKOUT_MASTERPASS_CLIENT_OD"))
                MasterPassInfo.setLanguage(sharedPrefUtils?.getString("SHARED_CHECKOUT_MASTERPASS_SEND_SMS_LANGUAGE"))
                MasterPassInfo.setResultUrl3D(Constants.ResultUrl3D)
                MasterPassInfo.setMacroMerchantId(sharedPrefUtils?.getString("SHARED_CHECKOUT_MASTERPASS_MACRO_MERCHANT_ID"))
                MasterPassInfo.setSystemID(MasterPassConfig.SYSTEM_ID)
                MasterPassInfo.setSystemKey(MasterPassConfig.SYSTEM_KEY)
                // Inside this method msisdn is the parameter, so the new number gets the "90"
                // prefix, e.g. "5321234567" becomes "905321234567", while this.msisdn is the
                // cached one.
                masterPassServices?.updateUser(
                    token,
                    "90${msisdn}", ValueType.MSISDN,
                    Constants.Payment.phoneNumberChangeRef,
                    object : UpdateUserListerner {
                        override fun onInternalError(internalError: InternalError) {
                            Logger.e(internalError)
                            onComplete.invoke(false, internalError.errorDesc)
                        }

                        override fun onServiceError(err: ServiceError) {
                            Logger.e(err)
                            onComplete.invoke(false, err.responseDesc)
                        }

                        override fun onVerifyUser(res: ServiceResult) {
                            Logger.e(res)
                            onComplete.invoke(true, null)
                        }
                    })
            } catch (e: Exception) {
                CrashlyticsUtil.getInstance().setAppCrashError(e)
                Logger.e("masterpassInfo Güncellenirken HATA2 !!!\n$e")
                onComplete.invoke(false, e.message)
            }
        } else {
            // Fetches the cart first and asks for the MasterPass token only after the cart loads
            // successfully.
            viewModelScope.launch {
                getCartUseCase.invoke(
                    isCartPage = false
                ).collect { result ->
                    when (result) {
                        is UIState.Empty -> {}
                        is UIState.Error -> {
                            onComplete.invoke(false, result.exception?.localizedMessage)
                        }

                        is UIState.Loading -> {}
                        is UIState.Success -> {
                            masterPassTokenUseCase.invoke().collect{ details->
                                when (details) {
                                    is UIState.Empty -> {}
                                    is UIState.Error -> {
                                        onComplete.invoke(false, details.exception?.localizedMessage)
                                    }
                                    is UIState.Loading -> {}
                                    is UIState.Success -> {
                                        // This branch only caches the token fields; it neither
                                        // calls updateUser nor invokes onComplete on success, so
                                        // the number is sent to MasterPass on a later call that
                                        // finds the cache filled.
                                        val tokenResponse = details.data?.tokenNone3d
                                        this@ChangePhoneViewModel.msisdn = tokenResponse?.userid ?:""
                                        sharedPrefUtils?.put(
                                            "SHARED_CHECKOUT_MASTERPASS_TOKEN",
                                            tokenResponse?.token
                                        )
                                        sharedPrefUtils?.put(
                                            "SHARED_CHECKOUT_MASTERPASS_MACRO_MERCHANT_ID",
                                            tokenResponse?.macroMerchantId
                                        )
                                        sharedPrefUtils?.put(
                                            "SHARED_CHECKOUT_MASTERPASS_MSISDN",
                                            tokenResponse?.userid
                                        )
                                        sharedPrefUtils?.put(
                                            "SHARED_CHECKOUT_MASTERPASS_CLIENT_OD",
                                            tokenResponse?.clientId
                                        )
                                        sharedPrefUtils?.put("SHARED_CHECKOUT_MASTERPASS_SEND_SMS_LANGUAGE", tokenResponse?.sendSmsLanguage)
                                        // A missing or empty refNo is replaced with
                                        // Constants.Payment.checkMasterPassRef, so the cached
                                        // refNo is never left empty by this branch.
                                        if(tokenResponse?.refNo.isNullOrEmpty())
                                            sharedPrefUtils?.put("SHARED_CHECKOUT_MASTERPASS_REF_NO",
                                                Constants.Payment.checkMasterPassRef)
                                        else sharedPrefUtils?.put("SHARED_CHECKOUT_MASTERPASS_REF_NO",tokenResponse?.refNo)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each emission from the use case replaces part of the state; Loading shows progress and Empty
     * changes nothing.
     */
    private fun updateUserAccountDetails(requestData: UserProfileSettingsData) {
        viewModelScope.launch {
            updateUserUseCase(requestData).collect { response ->
                when (response) {
                    is UIState.Empty -> {}
                    is UIState.Error -> {
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            errorMessage = response.errors?.getOrNull(0)?.message ?: response.exception?.message,
                            emptyInputError = response.errors?.getOrNull(0)?.reason=="invalid" && _uiState.value.phone.length == 0,
                        )
                    }
                    is UIState.Loading -> {
                        _uiState.value = _uiState.value.copy(
                            isLoading = true
                        )
                    }
                    is UIState.Success -> {
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            showMailPopUp= true,
                        )
                        // Saves the submitted number so the deep-link step can read it back after
                        // the user opens the mail link.
                        SharedPrefUtils(AppContextProvider.getContext()).put(SharedPrefUtils.lastUpdatePhoneNumber,requestData.phone)
                        isMasterPassToken(AppContextProvider.getContext(),requestData.phone){ _, _ -> }
                    }
                }
            }
        }
    }

    /**
     * Stops with an error when no account is stored; otherwise sends the email twice, the "PHONE"
     * type, an empty string, the decoded code and the number, using "" for a null code or number.
     */
    private fun verifyAndUpdate(verifyCode: String?, phoneNumber:String?){
        val userAccount = UserAccountManager.getInstance().getUserAccount()
        if (userAccount==null) {
            _uiState.value = _uiState.value.copy(
                errorMessage = "Kullanıcı bilgisi bulunamadı",
                isLoading = false
            )
            return
        }

        viewModelScope.launch {
            verifyUseCase(userAccount.userEmailAddress!!,"PHONE","",verifyCode ?:"",phoneNumber ?:"",userAccount.userEmailAddress!!).collect { response ->
                when (response) {
                    is UIState.Empty -> {}
                    is UIState.Error -> {
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            errorMessage = response.errors?.getOrNull(0)?.message ?: response.exception?.localizedMessage
                        )

                    }
                    is UIState.Loading -> {
                        _uiState.value = _uiState.value.copy(isLoading = true)
                    }
                    is UIState.Success -> {
                        // phoneChangeSuccess marks the end of the deep-link flow; the MasterPass
                        // update afterwards does not change UI state.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            phoneChangeSuccess = true,
                        )
                        isMasterPassToken(AppContextProvider.getContext(),phoneNumber){ _, _ -> }
                    }
                }
            }
        }

    }

    /**
     * Single entry point for UI events; each branch replaces _uiState with a modified copy.
     */
    fun updateUIEvents(event: ChangePhoneUIEvents) {
        when (event) {
            is ChangePhoneUIEvents.UpdatePhone -> {
                _uiState.value = _uiState.value.copy(phone = event.phone)
            }

            ChangePhoneUIEvents.OnContinueClick -> { createRequestData() }
            ChangePhoneUIEvents.ResetMailPopUpState -> _uiState.value = _uiState.value.copy(showMailPopUp=false)
            // Clears both error signals together so a dismissed popup does not reappear on the
            // next collection.
            ChangePhoneUIEvents.ResetErrorState -> _uiState.value = _uiState.value.copy(errorMessage=null, emptyInputError = false)
        }
    }
}
