/*
 * Drives the check-user and login screen. The UI reports input through updateUIEvents and
 * updateOtpEvents, and a continue event is routed by the current screenType to a user check, a
 * password login or guest creation. Outcomes are published on actionState. Form fields and the
 * active screen live in uiState, and OTP entry and countdown live in otpState. A check that
 * returns a LOGIN page with a phone number diverts into sending an OTP. OTP validation then either
 * logs in with the OTP or stores a verification token, depending on the screen at the time the
 * result arrives. Login callbacks are handled by companion functions that receive the view model
 * and write its private flows directly.
 */
package com.selroren.app.ui.user.check_user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.CallbackManager
import com.selroren.app.data.auth.UserLoginCredentialsData
import com.selroren.app.domain.use_case.check_user.CheckUserUseCase
import com.selroren.app.domain.use_case.login.LoginSendOtpUseCase
import com.selroren.app.domain.use_case.login.LoginUseCase
import com.selroren.app.domain.use_case.login.SocialMediaLoginUseCase
import com.selroren.app.domain.use_case.login.ValidateOtpUseCase
import com.selroren.app.domain.use_case.user.CreateGuestUserUseCase
import com.selroren.app.domain.use_case.validation.EmailValidationUseCase
import com.selroren.app.domain.use_case.validation.OtpValidationUseCase
import com.selroren.app.managers.AddressManagerKotlin
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.InformationManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.home.createEmptyStateFlow
import com.selroren.app.ui.user.check_user.content.otp.CheckUserOtpStateEvents
import com.selroren.app.ui.user.check_user.content.otp.CheckUserOtpStateModel
import com.selroren.app.ui.user.check_user.enums.CheckUserPopUpType
import com.selroren.app.ui.user.check_user.enums.CheckUserScreenType
import com.selroren.app.ui.user.check_user.enums.LoginProvider
import com.selroren.app.utils.CartCountManager
import com.selroren.app.utils.StaticUtil
import com.selroren.core.data.exceptions.UserCredentialsException
import com.selroren.core.data.response.auth.CheckUserResponse
import com.selroren.core.data.ui.check_user.CheckUserUIData
import com.selroren.core.managers.config.SocialLoginConfigProvider
import com.selroren.core.network.auth.AuthManager
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.use_case.user.GetUserUseCase
import com.selroren.feature.user.utils.PhoneNumberUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CheckUserViewModel @Inject constructor(
    private val checkUserUseCase: CheckUserUseCase,
    private val loginUseCase: LoginUseCase,
    private val socialMediaLoginUseCase: SocialMediaLoginUseCase,
    private val createGuestUserUseCase: CreateGuestUserUseCase,
    private val emailValidationUseCase: EmailValidationUseCase,
    private val collectionsManager: CollectionsManager,
    private val otpValidationUseCase: OtpValidationUseCase,
    private val validateOtpUseCase: ValidateOtpUseCase,
    private val userUseCase: GetUserUseCase,
    private val loginSendOtpUseCase: LoginSendOtpUseCase,
    private val authManager: AuthManager,
    private val socialLoginConfigProvider: SocialLoginConfigProvider,
) : ViewModel() {

    /**
     * Holds the latest outcome for the screen: Loading, Error, or a Success whose pageType tells
     * the UI where to go next. Several paths set it back to Empty after routing an error into
     * uiState, and ResetActionState does the same.
     */
    private val _actionState = createEmptyStateFlow<CheckUserUIData>()
    val actionState: StateFlow<UIState<CheckUserUIData>> = _actionState

    /**
     * Starts with the Google and Facebook login flags taken from SocialLoginConfigProvider, so the
     * provider's values at construction decide which social buttons are active.
     */
    private val _uiState = MutableStateFlow(
        CheckUserUIStateModel(
            loginGoogleIdActive = socialLoginConfigProvider.googleLoginEnabled,
            loginFacebookIdActive = socialLoginConfigProvider.facebookLoginEnabled
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Created on first access. LazyThreadSafetyMode.NONE means this creation is not synchronized,
     * so it should be read from a single thread.
     */
    val callbackManager: CallbackManager by lazy(LazyThreadSafetyMode.NONE) {
        CallbackManager.Factory.create()
    }

    private val _otpState = MutableStateFlow(CheckUserOtpStateModel())
    val otpState = _otpState.asStateFlow()

    /**
     * Consents are requested only when InformationManager reports an empty list at construction.
     * The result of getConsents is not read here.
     */
    init {
        if (InformationManager.getInstance().isEmptyConsentList)
            viewModelScope.launch {
                userUseCase.getConsents()
            }
    }

    /**
     * The input is emailOrPhone on the EMAIL_OR_PHONE screen and guestMail otherwise. It is read
     * once, before the launch, so edits made while the request runs are not sent.
     */
    private fun checkUser() {
        val uiState = _uiState.value
        val input = if (uiState.screenType == CheckUserScreenType.EMAIL_OR_PHONE) uiState.emailOrPhone else uiState.guestMail

        viewModelScope.launch {
            checkUserUseCase(input).collect {
                val phoneNumber = (it as? UIState.Success)?.data?.phoneNumber
                // A Success with a LOGIN page and a non-empty phone number is not emitted; it
                // starts the OTP send instead. Every other state is forwarded to actionState
                // unchanged, including Loading, Error, other page types, and LOGIN without a
                // phone.
                if ((it as? UIState.Success)?.data?.pageType == CheckUserResponse.PageType.LOGIN && !phoneNumber.isNullOrEmpty()) {
                    loginSendOtp(phoneNumber)
                } else {
                    _actionState.emit(it)
                }
            }
        }
    }

    /**
     * Each state from the guest creation use case is emitted into actionState. Note that the use
     * case takes cardId first and email second.
     */
    private fun createGuestUser(email: String, cardId: String) {
        viewModelScope.launch {
            createGuestUserUseCase(cardId, email).collect {
                _actionState.emit(it as UIState<CheckUserUIData>)
            }

        }
    }

    /**
     * Runs on Dispatchers.IO. It returns early when a stored token exists, is a guest token and
     * has not expired. Otherwise it requests a new guest token. Neither outcome of that request
     * changes uiState or actionState.
     */
    private fun createGuestUserToken(){
        viewModelScope.launch(Dispatchers.IO) {
            val token = authManager.getToken()
            if (token != null && token.isGuestToken && !token.isExpired()) return@launch

            when (authManager.getGuestToken()) {
                is ApiResult.Failure -> {
                }
                is ApiResult.Success -> {
                }
            }
        }
    }

    private fun guestUserClicked(email: String, cardId: String) {
        AddressManagerKotlin.getInstance().removeAllGuestAddress()
        if (StaticUtil.isNullOrEmpty(UserAccountManager.getInstance().userGuestMailAdress)) {
            createGuestUser(email, cardId)
        } else {
            val mail = UserAccountManager.getInstance().userGuestMailAdress
            createGuestUser(mail, cardId)
        }
    }

    /**
     * Handles the continue action. The step it takes depends only on uiState.screenType, and
     * screens not listed here do nothing.
     */
    private fun handleValidation() {
        val uiState = _uiState.value
        when (uiState.screenType) {
            CheckUserScreenType.EMAIL_OR_PHONE -> {
                checkUser()
            }

            CheckUserScreenType.PASSWORD -> {
                // This check uses isEmpty while login() uses isBlank. A password of "   "
                // therefore passes here, reaches login(), and ends in the same password popup
                // there.
                if (uiState.password.isEmpty()) {
                    _uiState.value = _uiState.value.copy(
                        emailOrPhoneError = "Error",
                        showPopUp = true,
                        popUpType = CheckUserPopUpType.PASSWORD,
                        isGoogleSavedPasswordLogin = false
                    )
                } else
                    login()
            }

            CheckUserScreenType.GUEST -> {
                // A missing cardId is sent as an empty string.
                guestUserClicked(uiState.guestMail, uiState.cardId ?: "")
            }

            CheckUserScreenType.LOGIN_SEND_OTP_SCREEN -> {
                _uiState.update {
                    it.copy(screenType = CheckUserScreenType.LOGIN_SEND_OTP_SCREEN)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Builds credentials from the typed account and password and starts the login. Validation
     * failures become a password popup in uiState instead of an actionState emission.
     */
    private fun login() {
        val uiState = _uiState.value

        try {
            var username = uiState.emailOrPhone.trim()
            // Input without '@' that doesn't start with a letter is treated as a phone number
            if (!username.contains("@")) {
                val firstChar = username.firstOrNull()
                // Examples: "05551234567" starts with a digit, so it is normalized. "john" starts
                // with a letter and is kept as typed. "+90..." is normalized because its first
                // character is not a letter. An empty input has no first character and is also
                // passed to normalization, after which the emptiness check below rejects it.
                if (firstChar == null || !firstChar.isLetter() || username.startsWith("+")) {
                    username = PhoneNumberUtils.normalizePhoneNumber(username)
                }
            }
            val password = uiState.password

            // A blank password or an empty account after normalization stops here, and no network
            // call is made.
            if (username.isEmpty() || password.isBlank()) {
                _uiState.value = _uiState.value.copy(
                    emailOrPhoneError = "Error",
                    showPopUp = true,
                    popUpType = CheckUserPopUpType.PASSWORD,
                    isGoogleSavedPasswordLogin = false
                )
                return
            }
            // The credentials pass through UserLoginCredentialsData and are read back through its
            // getters, so what the use case receives is whatever the setters stored.
            val loginCredentialsData = UserLoginCredentialsData()
            loginCredentialsData.setUserAccount(username)
            loginCredentialsData.setPassword(password, false)
            // The catch below only covers the synchronous steps above. An exception thrown inside
            // this coroutine is not caught by it, because launch returns before the body runs.
            viewModelScope.launch {
                loginUseCase.invoke(
                    mailOrPhone = loginCredentialsData.getUserAccount(),
                    password = loginCredentialsData.getPassword(),
                    onComplete = { state -> handleLoginState(this@CheckUserViewModel, state) }
                )
            }
        } catch (exception: UserCredentialsException) {
            // A UserCredentialsException raised while building the credentials shows its message
            // as a password error and switches to the PASSWORD screen.
            _uiState.value = _uiState.value.copy(
                passwordError = exception.message,
                showPopUp = true,
                emailOrPhoneError = "error",
                popUpType = CheckUserPopUpType.PASSWORD,
                screenType = CheckUserScreenType.PASSWORD,
                isGoogleSavedPasswordLogin = false
            )
            // Clears actionState so only the popup in uiState reflects this failure.
            _actionState.value = UIState.Empty()
        }

    }

    /**
     * Sends an OTP to the given number and maps each emitted state onto the flows. Empty is
     * ignored, and Loading and Error are forwarded to actionState.
     */
    internal fun loginSendOtp(phoneNumber: String) {
        viewModelScope.launch {
            loginSendOtpUseCase(phoneNumber).collect {
                when (it) {
                    is UIState.Empty -> Unit
                    is UIState.Loading -> _actionState.emit(UIState.Loading())

                    is UIState.Success -> {
                        // Only a data value of true counts as sent. A false or null value falls
                        // through to the CHANGE_PASSWORD page.
                        if (it.data == true) {
                            // The number is recorded so that loginWithOtp, validateOtpCode and the
                            // resend event use the number that actually received the SMS.
                            _uiState.update { model ->
                                model.copy(phoneNumberToSmsWasSent = phoneNumber)
                            }
                            // The OTP entry is wiped and the countdown restarts from
                            // totalDuration, measured from now. This also runs on a resend, so the
                            // timer restarts after every successful send.
                            _otpState.update { model ->
                                model.copy(
                                    otp = "",
                                    time = model.totalDuration,
                                    showTimeOutContent = false,
                                    startTimeMillis = System.currentTimeMillis(),
                                    otpError = null
                                )
                            }

                            _actionState.emit(
                                UIState.Success(
                                    CheckUserUIData(
                                        pageType = CheckUserResponse.PageType.LOGIN_SEND_OTP_SCREEN,
                                        phoneNumber = phoneNumber
                                    )
                                )
                            )
                        } else {
                            _actionState.emit(
                                UIState.Success(
                                    CheckUserUIData(
                                        pageType = CheckUserResponse.PageType.CHANGE_PASSWORD,
                                        phoneNumber = phoneNumber
                                    )
                                )
                            )
                        }
                    }

                    is UIState.Error -> {
                        _actionState.emit(UIState.Error(it.errorData))
                    }
                    else -> {

                    }
                }

            }
        }
    }

    /**
     * Reads the OTP and the recorded phone number when the coroutine starts. If no SMS was
     * recorded, the phone passed on is null.
     */
    internal fun loginWithOtp() {
        viewModelScope.launch {
                val otp = _otpState.value.otp
                val phoneNumber = _uiState.value.phoneNumberToSmsWasSent
                loginUseCase.invoke(
                    otp = otp,
                    phone = phoneNumber,
                    onComplete = { state ->
                        handleLoginWithOtpState(this@CheckUserViewModel, state)
                    }
                )
        }
    }

    /**
     * The request is read from uiState before launching. The SocialMediaLoginClicked handler
     * stores it first, so that order must be kept. The use case's returned state replaces
     * actionState.
     */
    private fun socialMediaLogin(loginProvider: LoginProvider, jwtToken: String) {
        val socialMediaRequest = _uiState.value.socialMediaLoginRequest
        viewModelScope.launch {
            _actionState.value =
                socialMediaLoginUseCase(loginProvider, jwtToken, socialMediaRequest)
        }
    }

    /**
     * Checks the code locally first. On failure it stores the message, or "" when the message is
     * null, and returns without any network call.
     */
    private fun validateOtpCode() {
        val otp = _otpState.value.otp
        val result = otpValidationUseCase(otp = otp)
        if (result.success) {
            _otpState.update {
                it.copy(otpError = null)
            }
        } else {
            _otpState.update {
                it.copy(otpError = result.errorMessage.orEmpty())
            }
            return
        }

        viewModelScope.launch {
            // The code is read again inside the coroutine, so the value sent is the latest one
            // rather than the one validated above.
            val latestOtp = _otpState.value.otp
            val phoneNumber = _uiState.value.phoneNumberToSmsWasSent
            validateOtpUseCase(
                latestOtp,
                phoneNumber ?: _uiState.value.emailOrPhone
            ).collect {
                when (it) {
                    is UIState.Empty -> Unit
                    is UIState.Error -> {
                        // Only the error's message is carried forward, wrapped in a new Throwable.
                        _actionState.update { data ->
                            UIState.Error(
                                exception = Throwable(it.exception?.message),
                            )
                        }
                    }

                    is UIState.Loading -> {
                        _actionState.update { data ->
                            UIState.Loading()
                        }
                    }

                    is UIState.Success -> {
                        // The screen is checked when the result arrives. On LOGIN_SEND_OTP_SCREEN,
                        // a valid code logs in with the OTP. On any other screen, the returned
                        // token is stored and OTP_SUCCESS is emitted.
                        if (_uiState.value.screenType == CheckUserScreenType.LOGIN_SEND_OTP_SCREEN) {
                            loginWithOtp()
                        } else {
                            val token = it.data?.token
                            _uiState.update { model ->
                                model.copy(verifyOtpGetToken = token)
                            }
                            _actionState.update { data ->
                                UIState.Success(
                                    data = CheckUserUIData(
                                        pageType = CheckUserResponse.PageType.OTP_SUCCESS,
                                    )
                                )
                            }
                        }

                    }
                    else -> {
                        Unit
                    }
                }
            }
        }
    }

    /**
     * Returns null when no SMS has been recorded. Otherwise it returns the recorded number
     * formatted by PhoneNumberUtils.
     */
    fun getWhichPhoneNumberCodeWasSendTo(): String? {
        val phoneNumberToSmsWasSent = _uiState.value.phoneNumberToSmsWasSent ?: return null
        return with(PhoneNumberUtils) { phoneNumberToSmsWasSent.toCustomFormattedPhone() }
    }

    fun updateOtpEvents(event: CheckUserOtpStateEvents) {
        when (event) {
            is CheckUserOtpStateEvents.UpdateOtp -> {
                // Every change to the code clears a previous OTP error, so the error disappears as
                // soon as the user edits.
                _otpState.update {
                    it.copy(
                        otp = event.otp,
                        otpError = null
                    )
                }
            }

            is CheckUserOtpStateEvents.UpdateTime -> {
                _otpState.update {
                    it.copy(
                        time = event.time
                    )
                }
            }

            CheckUserOtpStateEvents.OnContinueClicked -> validateOtpCode()

            // Restarts the countdown at a fixed 120 and clears the entered code. This differs from
            // loginSendOtp, which restarts from totalDuration.
            CheckUserOtpStateEvents.ResetTime -> _otpState.update {
                it.copy(
                    startTimeMillis = System.currentTimeMillis(),
                    time = 120,
                    showTimeOutContent = false,
                    otp = ""
                )
            }

            // The timer is reset locally before the resend. A successful resend resets otpState
            // again from totalDuration. The number falls back to the typed email or phone when no
            // SMS was recorded.
            CheckUserOtpStateEvents.RestartTimeClicked -> {
                updateOtpEvents(CheckUserOtpStateEvents.ResetTime)
                val phoneNumber = _uiState.value.phoneNumberToSmsWasSent
                loginSendOtp(
                    phoneNumber ?: _uiState.value.emailOrPhone
                )
            }

            is CheckUserOtpStateEvents.ShowTimeOutContent -> {
                _otpState.update {
                    it.copy(
                        showTimeOutContent = event.value,
                    )
                }
            }

            // Switches to password login with an empty password and no field error, keeping the
            // typed email or phone.
            CheckUserOtpStateEvents.IWillLoginWithPasswordClicked -> {
                _uiState.update {
                    it.copy(
                        screenType = CheckUserScreenType.PASSWORD,
                        password = "",
                        emailOrPhoneError = null,
                        isGoogleSavedPasswordLogin = false
                    )
                }

            }
        }
    }

    /**
     * Applies one UI event to uiState. Some events also touch otpState or actionState, or start a
     * request.
     */
    fun updateUIEvents(event: CheckUserUIState) {
        when (event) {
            is CheckUserUIState.UpdateCardId -> {
                // The text field counts as loaded whenever a non-null cardId arrives. A null
                // cardId marks it not loaded.
                _uiState.value = _uiState.value.copy(
                    cardId = event.cardId,
                    isMailOrPhoneTextFieldLoaded = event.cardId != null
                )
            }
            is CheckUserUIState.UpdateGuestMail -> {
                _uiState.value = _uiState.value.copy(
                    guestMail = event.guestMail
                )
            }

            is CheckUserUIState.UpdateMailORPhone -> {
                _uiState.value = _uiState.value.copy(
                    emailOrPhone = event.emailOrPhone
                )
            }

            is CheckUserUIState.UpdatePassword -> {
                _uiState.value = _uiState.value.copy(
                    password = event.password,
                    isGoogleSavedPasswordLogin = event.isGoogleSavedPasswordLogin
                )
            }

            is CheckUserUIState.ChangeScreenType -> {


                // Returning to the email/phone screen carries the guest mail into the main field
                // when coming from guest content. It also clears the guest mail, the password,
                // both field errors and the saved-password flag.
                if (event.screenType == CheckUserScreenType.EMAIL_OR_PHONE) {
                    _uiState.value = _uiState.value.copy(
                        emailOrPhone = if (event.isFromGuestContent) _uiState.value.guestMail else _uiState.value.emailOrPhone,
                        screenType = event.screenType,
                        guestMail = "",
                        password = "",
                        emailOrPhoneError = null,
                        guestMailError = null,
                        isGoogleSavedPasswordLogin = false
                    )
                } else {
                    // The countdown resets only on an actual transition into OTP_VALIDATION.
                    // Repeating the event while already on that screen leaves the running timer
                    // intact.
                    if (event.screenType == CheckUserScreenType.OTP_VALIDATION && _uiState.value.screenType != event.screenType) {
                        updateOtpEvents(CheckUserOtpStateEvents.ResetTime)
                    }

                    _uiState.value = _uiState.value.copy(
                        screenType = event.screenType
                    )
                }
            }

            is CheckUserUIState.ShowPopUp -> {
                // A PASSWORD popup forces the PASSWORD screen and marks the email/phone field with
                // an error. Other popup types keep the current screen and clear that field error.
                // The same text fills both passwordError and errorDescriptions.
                _uiState.value = _uiState.value.copy(
                    showPopUp = true,
                    passwordError = event.errorDescriptions,
                    errorDescriptions = event.errorDescriptions,
                    popUpType = event.popUpType,
                    screenType = if (event.popUpType == CheckUserPopUpType.PASSWORD) CheckUserScreenType.PASSWORD else _uiState.value.screenType,
                    emailOrPhoneError = if (event.popUpType == CheckUserPopUpType.PASSWORD) "error" else null
                )
                _actionState.value = UIState.Empty()
            }

            CheckUserUIState.PopUpShown -> {
                // After dismissal the screen stays on, or moves to, PASSWORD when the popup was a
                // password popup or a password error exists on the PASSWORD screen. The popup type
                // then reverts to NEUTRAL.
                val shouldUpdatePassword =
                    (_uiState.value.popUpType == CheckUserPopUpType.PASSWORD)
                            || (_uiState.value.passwordError != null && _uiState.value.screenType == CheckUserScreenType.PASSWORD)

                _uiState.value = _uiState.value.copy(
                    showPopUp = false,
                    popUpType = CheckUserPopUpType.NEUTRAL,
                    screenType = if (shouldUpdatePassword) CheckUserScreenType.PASSWORD else _uiState.value.screenType
                )


            }

            CheckUserUIState.OnContinue -> {
                handleValidation()
            }

            CheckUserUIState.ResetActionState -> {
                _actionState.value = UIState.Empty()
            }

            is CheckUserUIState.SocialMediaLoginClicked -> {
                // The request and its uid are stored before socialMediaLogin runs, because that
                // method reads the request back from uiState.
                _uiState.value = _uiState.value.copy(
                    socialMediaLoginRequest = event.socialMediaRequest,
                    socialMediaMail = event.socialMediaRequest.uid
                )
                socialMediaLogin(event.loginProvider, event.token)
            }

            CheckUserUIState.TextFieldLoaded -> {
                _uiState.value = _uiState.value.copy(
                    isMailOrPhoneTextFieldLoaded = true
                )
            }

            is CheckUserUIState.UpdateSocialMediaMail -> {
                _uiState.value = _uiState.value.copy(
                    socialMediaMail = event.socialMediaMail
                )
            }

            is CheckUserUIState.CreateGuestUserToken -> {
                createGuestUserToken()
            }
        }
    }

    companion object {
        /**
         * Handles results of the password login. An Error becomes a password popup carrying the
         * exception's localized message and clears actionState. Every other state is forwarded to
         * actionState as is.
         */
        private fun handleLoginState(
            viewModel: CheckUserViewModel,
            uiState: UIState<CheckUserUIData>
        ) {
            if (uiState is UIState.Error) {
                // The uiState and actionState writes for an error are made inside a coroutine on
                // the view model's scope.
                viewModel.viewModelScope.launch {

                    viewModel._uiState.value = viewModel._uiState.value.copy(
                        emailOrPhoneError = "error",
                        screenType = CheckUserScreenType.PASSWORD,
                        popUpType = CheckUserPopUpType.PASSWORD,
                        showPopUp = true,
                        passwordError = uiState.exception?.localizedMessage,
                        isGoogleSavedPasswordLogin = false
                    )
                    viewModel._actionState.value = UIState.Empty()
                }
            } else {
                viewModel._actionState.value = uiState
            }
        }


        /**
         * A Success is forwarded only after the user fetch succeeds and the cart count is stored.
         * If that fetch ends in Empty or Loading, the login Success never reaches actionState. If
         * it ends in Error, that error is forwarded to actionState.
         */
        private fun handleLoginWithOtpState(
            viewModel: CheckUserViewModel,
            uiState: UIState<CheckUserUIData>
        ) {
            // Loading and Empty are forwarded directly. An Error is rewrapped with only its
            // localized message.
            when (uiState) {
                is UIState.Success -> {
                    viewModel.viewModelScope.launch {
                        viewModel.userUseCase.invoke().collect {
                            when (it) {
                                is UIState.Empty -> {

                                }

                                is UIState.Error -> {
                                    viewModel._actionState.value =
                                        UIState.Error(Throwable(it.exception?.localizedMessage))
                                }

                                is UIState.Loading -> {

                                }

                                is UIState.Success -> {
                                    // Stores the fetched user's cart count, or 0 when the data or
                                    // its count is null, before the login Success is released.
                                    CartCountManager.setCartCount(it.data?.cartCount ?: 0)
                                    viewModel._actionState.value = uiState
                                }

                                else -> Unit
                            }
                        }
                    }

                }

                is UIState.Error -> {
                    viewModel._actionState.value =
                        UIState.Error(Throwable(uiState.exception?.localizedMessage))
                }

                is UIState.Loading -> {
                    viewModel._actionState.value = UIState.Loading()
                }

                is UIState.Empty -> {
                    viewModel._actionState.value = UIState.Empty()
                }

                else -> {

                }
            }
        }
    }
}
