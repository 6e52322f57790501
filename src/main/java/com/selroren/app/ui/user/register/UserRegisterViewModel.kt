/*
 * Runs a sign-up flow across a details form, an SMS code screen and a consents screen, with a
 * password path, a social media path and a path for users whose phone was verified by token.
 * Screens send events to the four update*Events methods, which copy-update private
 * MutableStateFlows and, on continue clicks, launch use-case flows in viewModelScope. Each
 * use-case result is relayed into _registerActionState, which the screen reads through
 * registerActionState to show loading or errors or to move on. Server field errors land in the
 * form state through setInputErrors. Branching relies on flags kept in _uiState (isSocialMedia,
 * isPhoneVerifiedUser, isMandatoryProfileCompletion, verifyOtpGetToken), so IsFromSocialMedia and
 * UpdateVerifyOtpGetToken need to arrive before the continue clicks that read them.
 */
package com.selroren.app.ui.user.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.data.auth.UserLoginCredentialsData
import com.selroren.app.domain.use_case.login.LoginUseCase
import com.selroren.app.domain.use_case.register.RegisterUserUseCase
import com.selroren.app.domain.use_case.register.ValidateRegisterUseCase
import com.selroren.app.domain.use_case.register.ValidateSmsCodeUseCase
import com.selroren.app.domain.use_case.social_media_register.SocialMediaGetCustomerInfoUseCase
import com.selroren.app.domain.use_case.social_media_register.SocialMediaRegisterUserUseCase
import com.selroren.app.domain.use_case.social_media_register.SocialMediaValidateRegisterUseCase
import com.selroren.app.domain.use_case.user.UpdateCustomerUseCae
import com.selroren.app.domain.use_case.user.UpdateProfileUseCase
import com.selroren.app.domain.use_case.validation.BirthDateValidationUseCase
import com.selroren.app.domain.use_case.validation.OtpValidationUseCase
import com.selroren.app.domain.use_case.validation.PasswordValidationUseCase
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.ui.user.register.enums.UserRegisterActionResultType
import com.selroren.app.ui.user.register.enums.UserRegisterErrorTypes
import com.selroren.app.ui.user.register.screens.consents.UserRegisterConsentsStateEvents
import com.selroren.app.ui.user.register.screens.consents.UserRegisterConsentsStateModel
import com.selroren.app.ui.user.register.screens.form.UserRegisterFormStateEvents
import com.selroren.app.ui.user.register.screens.form.UserRegisterFormStateModel
import com.selroren.app.ui.user.register.screens.otp.UserRegisterOtpStateEvents
import com.selroren.app.ui.user.register.screens.otp.UserRegisterOtpStateModel
import com.selroren.app.utils.Logger
import com.selroren.app.utils.UserRegisterGenderModel
import com.selroren.app.utils.sanitizeBirthDateInput
import com.selroren.core.network.model.ApiError
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.utils.formatBirthDate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies every use case and manager. The four update*Events methods are the only public
 * functions, and every private step is reached from them.
 */
@HiltViewModel
class UserRegisterViewModel @Inject constructor(
    private val otpValidationUseCase: OtpValidationUseCase,
    private val validateRegister: ValidateRegisterUseCase,
    private val validateSmsCodeUseCase: ValidateSmsCodeUseCase,
    private val registerUserUseCase: RegisterUserUseCase,
    private val loginUseCase: LoginUseCase,
    private val validateRegisterSocialMediaUseCase: SocialMediaValidateRegisterUseCase,
    private val registerUserSocialMediaUseCase: SocialMediaRegisterUserUseCase,
    private val getCustomerInfoUseCase: SocialMediaGetCustomerInfoUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val birthDateValidationUseCase: BirthDateValidationUseCase,
    private val updateCustomerUseCae: UpdateCustomerUseCae,
    private val collectionsManager: CollectionsManager,
    private val passwordValidationUseCase: PasswordValidationUseCase,
    private val userActionTrackingManager: UserActionTrackingManager,
) : ViewModel() {

    /**
     * Screen-wide flags and error popup data. Besides display, isSocialMedia, isPhoneVerifiedUser,
     * isMandatoryProfileCompletion and verifyOtpGetToken decide which use case each continue click
     * runs.
     */
    private val _uiState = MutableStateFlow(UserRegisterUIStateModel())
    /**
     * Form field values and their per-field errors. A null error means the field is fine, and an
     * empty string marks it as missing without a message, as set by validateRequiredFormFields.
     */
    private val _formState = MutableStateFlow(UserRegisterFormStateModel())
    /**
     * OTP screen values: the typed code, the countdown time and its start, the time-out flag and
     * otpError.
     */
    private val _otpState = MutableStateFlow(UserRegisterOtpStateModel())
    /**
     * Consent switches. In this class the promotion value is only logged; it is not passed to any
     * use case.
     */
    private val _consentState = MutableStateFlow(UserRegisterConsentsStateModel())
    /**
     * Outcome of the latest action, relayed from use cases: Loading, Success with a result type,
     * Error, or Empty once a result is cleared or an error is shown inline instead.
     */
    private val _registerActionState =
        MutableStateFlow<UIState<UserRegisterActionResultType>>(UIState.Empty())
    /**
     * WhileSubscribed stops the sharing while no collector is active, but the MutableStateFlow
     * keeps its value, so a screen that resubscribes sees the last action again until
     * ResetActionState sets it to Empty.
     */
    val registerActionState: StateFlow<UIState<UserRegisterActionResultType>> =
        _registerActionState.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = UIState.Empty(),
        )

    // Each state is shared once in viewModelScope
    val uiState: StateFlow<UserRegisterUIStateModel> =
        _uiState.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = UserRegisterUIStateModel()
        )
    val formState: StateFlow<UserRegisterFormStateModel> =
        _formState.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = UserRegisterFormStateModel()
        )
    val otpState: StateFlow<UserRegisterOtpStateModel> =
        _otpState.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = UserRegisterOtpStateModel()
        )
    val consentState: StateFlow<UserRegisterConsentsStateModel> =
        _consentState.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = UserRegisterConsentsStateModel()
        )

    /**
     * ChangeErrorState overwrites all three error fields together, so the caller's values replace
     * any message set by a failed request.
     */
    fun updateUIEvents(uiEvents: UserRegisterUIEvents) {
        when (uiEvents) {

            is UserRegisterUIEvents.ChangeErrorState ->
                _uiState.value = _uiState.value.copy(
                    isError = uiEvents.value,
                    errorType = uiEvents.errorType,
                    errorMessageFromApi = uiEvents.errorMessage,
                )

            // Without this reset the last Success or Error stays in registerActionState and is
            // seen again by the next collector.
            UserRegisterUIEvents.ResetActionState -> _registerActionState.value = UIState.Empty()

            is UserRegisterUIEvents.GenderSelected -> {
                // Selection is by id: every list item with the chosen id becomes selected and all
                // others are cleared, so with unique ids exactly one is marked, and if the id is
                // absent none is.
                val genderId = uiEvents.genderModel.id
                val updatedList = _uiState.value.genderList.map {
                    if (it.id == genderId) it.copy(isSelected = true) else it.copy(isSelected = false)
                }
                // The form keeps the chosen model itself, and genderError is cleared so the
                // missing-gender mark from validateRequiredFormFields disappears.
                _formState.value = _formState.value.copy(gender = uiEvents.genderModel, genderError = null)
                _uiState.value = _uiState.value.copy(genderList = updatedList)
            }

            is UserRegisterUIEvents.ChangeClosePopUpState -> {
                _uiState.update { it.copy(showClosePopUp = uiEvents.value) }
            }

            is UserRegisterUIEvents.IsFromSocialMedia -> {
                // Reads the signed-in account from the singleton. A null account counts as no
                // mandatory profile redirect.
                val account = UserAccountManager.getInstance().userAccount
                val isRedirectMandatoryProfile = account?.redirectMandatoryProfilePage == true
                // Social media users get isPasswordVisible false, which removes the password from
                // the required fields checked in validateRequiredFormFields.
                _formState.value = _formState.value.copy(
                    isSocialMedia = uiEvents.isSocialMedia,
                    isPasswordVisible = !uiEvents.isSocialMedia,
                )
                // isMandatoryProfileCompletion is true only for social media with the account flag
                // set, and syncMandatoryProfileAfterCustomerUpdate reads it to decide whether the
                // flow ends. Example: social true with a null account gives false.
                _uiState.value = _uiState.value.copy(
                    isSocialMedia = uiEvents.isSocialMedia,
                    isMandatoryProfileCompletion = uiEvents.isSocialMedia && isRedirectMandatoryProfile,
                )
                // Social media sign-up prefills the form from the customer record.
                if (uiEvents.isSocialMedia) {
                    getCustomerInfo()
                }
            }
        }
    }

    /**
     * Only OnContinueClicked and RestartTimeClicked start network work; the other OTP events just
     * copy values into the state.
     */
    fun updateOtpEvents(otpEvents: UserRegisterOtpStateEvents) {
        when (otpEvents) {
            is UserRegisterOtpStateEvents.UpdateOtp ->
                _otpState.value = _otpState.value.copy(otp = otpEvents.otp)

            is UserRegisterOtpStateEvents.UpdateTime ->
                _otpState.value = _otpState.value.copy(time = otpEvents.time)

            is UserRegisterOtpStateEvents.ShowTimeOutContent ->
                _otpState.value = _otpState.value.copy(showTimeOutContent = otpEvents.value)

            UserRegisterOtpStateEvents.OnContinueClicked -> validateOtpCode()

            // Restarting repeats the register validation for the current path, so its Success is
            // emitted again and reaches registerActionState the same way as the first request.
            UserRegisterOtpStateEvents.RestartTimeClicked -> {
                if (_uiState.value.isSocialMedia) {
                    validateRegisterSocialMedia()
                } else {
                    validateRegister()
                }
            }

            // Starts a fresh countdown: time goes back to totalDuration, startTimeMillis becomes
            // now, and the typed code, its error and the time-out content are cleared together.
            UserRegisterOtpStateEvents.ResetTime -> _otpState.value = _otpState.value.copy(
                time = _otpState.value.totalDuration,
                startTimeMillis = System.currentTimeMillis(),
                otp = "",
                otpError = null,
                showTimeOutContent = false
            )
        }
    }

    /**
     * Text updates clear the field's own error, so the mark from the last validation goes away as
     * the user types.
     */
    fun updateFormEvents(formEvents: UserRegisterFormStateEvents) {
        when (formEvents) {
            is UserRegisterFormStateEvents.UpdateEmail ->
                if (UserLoginCredentialsData().isValidPhoneNumber(formEvents.email)) {
                    _formState.value = _formState.value.copy(phoneNumber = formEvents.email)

                    // A phone number with an OTP token marks the user as phone verified
                    val token = _uiState.value.verifyOtpGetToken
                    // Requires UpdateVerifyOtpGetToken to have been sent first. Without a token
                    // only the phone number is stored.
                    if (token.isNullOrEmpty().not()) {
                        _uiState.update { it.copy(isPhoneVerifiedUser = true) }
                        // Loads the customer record with the token to prefill the other fields.
                        getCustomerInfo()
                    }
                } else {
                    _formState.value = _formState.value.copy(email = formEvents.email, emailError = null)
                }

            is UserRegisterFormStateEvents.UpdateName ->
                _formState.value = _formState.value.copy(name = formEvents.name, nameError = null)

            is UserRegisterFormStateEvents.UpdatePassword ->{
                // Local password rules run on every change. The server-side passwordError is
                // cleared, and passwordValidationErrorTypes stays null while the rules pass.
                val validationResult = passwordValidationUseCase.invoke(formEvents.password)
                // passwordValidationErrorTypes holds the failed rule types for display.
                // setRemoveInputErrors keeps it, and only this event changes it.
                _formState.update {
                    it.copy(
                        password = formEvents.password,
                        passwordError = null,
                        passwordValidationErrorTypes = if(validationResult.success) null else validationResult.errorValidationTypes
                    )
                }
            }

            is UserRegisterFormStateEvents.UpdateBirthDate ->
                _formState.value = _formState.value.copy(
                    birthDate = formEvents.birthDate.sanitizeBirthDateInput(),
                    birthDateError = null
                )

            is UserRegisterFormStateEvents.UpdatePhoneNumber -> {
                // The number is stored first. The change check below runs only for a signed-in
                // user with an account; otherwise phoneNumberHasChanged keeps its previous value.
                _formState.value = _formState.value.copy(
                    phoneNumber = formEvents.phoneNumber,
                    phoneNumberError = null
                )
                if (UserAccountManager.getInstance().isLogged &&
                    UserAccountManager.getInstance().userAccount != null
                ) {
                    val originalPhone = UserAccountManager.getInstance().userAccount.userPhoneNumber
                        ?.trim()
                        .orEmpty()
                    val newPhone = formEvents.phoneNumber.trim()
                    // Example: stored " 12345 " and typed "12345" give false, typed "" gives
                    // false, and typed "12399" gives true. ignoreCase matters only for non-digit
                    // characters.
                    val hasChanged = newPhone.isNotEmpty() && !newPhone.equals(originalPhone, ignoreCase = true)

                    // handleRegisterValidation reads this flag to choose a social media
                    // re-validation over a direct profile update, and
                    // syncMandatoryProfileAfterCustomerUpdate reads it to finish phone verified
                    // users.
                    _formState.value = _formState.value.copy(
                        phoneNumberHasChanged = hasChanged
                    )
                }
            }

            // Runs the local required-field checks and then the path chosen by the flags in
            // _uiState.
            UserRegisterFormStateEvents.OnContinueClicked -> handleRegisterValidation()

            // Marks the form as social media without touching _uiState.isSocialMedia or
            // isPasswordVisible, so the two isSocialMedia flags can differ.
            UserRegisterFormStateEvents.TextFieldLoaded ->
                _formState.value = _formState.value.copy(isSocialMedia = true)

            is UserRegisterFormStateEvents.UpdateSurname ->
                _formState.value = _formState.value.copy(surname = formEvents.surname, surnameError = null)

            is UserRegisterFormStateEvents.UpdateVerifyOtpGetToken -> {
                // Stores the token used by getCustomerInfo and registerPhoneVerifiedUser. It must
                // be set before a phone number arrives in UpdateEmail for that number to mark the
                // user phone verified.
                _uiState.value = _uiState.value.copy(verifyOtpGetToken = formEvents.verifyOtpGetToken)
            }
        }
    }

    /**
     * Switch changes only update the state. Validation and registration start on
     * OnContinueClicked.
     */
    fun updateConsentsEvents(consentsEvents: UserRegisterConsentsStateEvents) {
        when (consentsEvents) {
            is UserRegisterConsentsStateEvents.ChangePromotionSwitchState ->
                _consentState.value = _consentState.value.copy(isCheckedPromotion = consentsEvents.value)

            is UserRegisterConsentsStateEvents.ChangeStarCardSwitchState ->
                _consentState.value = _consentState.value.copy(isCheckedStarCard = consentsEvents.value)

            UserRegisterConsentsStateEvents.OnContinueClicked -> handleValidationForConsents()
        }
    }

    /**
     * Loads the customer record and copies it into the form. With a stored token it calls the
     * token overload, otherwise the no-argument one. Loading and Empty change nothing here, so no
     * loading state is shown for this fetch.
     */
    private fun getCustomerInfo() {
        viewModelScope.launch {
            (if(_uiState.value.verifyOtpGetToken.isNullOrEmpty()){
                getCustomerInfoUseCase.invoke()
            }else{
                getCustomerInfoUseCase.invoke(_uiState.value.verifyOtpGetToken.toString())
            }).collect {
                when (it) {
                    is UIState.Error -> {
                        // The error reaches the screen as a new Throwable holding only the message
                        // text. Parsed field errors are not applied.
                        _registerActionState.value = UIState.Error(Throwable(it.exception?.message))
                    }
                    is UIState.Loading, is UIState.Empty -> Unit
                    is UIState.Success -> {
                        // A Success without data leaves the form as it was.
                        val info = it.data ?: return@collect
                        // Name, surname, phone number, birth date and gender are all overwritten,
                        // including values the user already typed. The gender list's isSelected
                        // flags are not updated here, only the form's gender. Gender matching
                        // ignores case.
                        _formState.update { form ->
                            form.copy(
                                name = info.firstName,
                                surname = info.lastName,
                                phoneNumber = info.phoneNumber,
                                // The form holds the birth date as digits only, e.g. "21051990".
                                birthDate = info.getBirthDate().replace(".", ""),
                                gender = _uiState.value.genderList.find { gender ->
                                    gender.id.equals(info.gender, ignoreCase = true)
                                } ?: UserRegisterGenderModel()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Consent values are only logged here. Registration goes to the social media use case or the
     * password use case, based on _uiState.isSocialMedia.
     */
    private fun handleValidationForConsents() {
        val consentState = _consentState.value

        Logger.d(
            TAG,
            "handleValidationForConsents: starCard=${consentState.isCheckedStarCard} promotion=${consentState.isCheckedPromotion} isSocialMedia=${_uiState.value.isSocialMedia}"
        )

        // Only the star card consent is mandatory
        if (!consentState.isCheckedStarCard) {
            // The error popup shows UnCheckedConsents. registerActionState is not touched, so no
            // loading state or result appears.
            _uiState.value = _uiState.value.copy(
                isError = true,
                errorType = UserRegisterErrorTypes.UnCheckedConsents
            )
            return
        }

        if (_uiState.value.isSocialMedia) {
            registerUserSocialMedia()
        } else {
            registerUser()
        }
    }

    /**
     * Order matters: required fields are checked locally first, and any gap stops the flow. A
     * phone verified user then goes straight to the customer update, ahead of the social media
     * check, so that path wins when both flags are set.
     */
    private fun handleRegisterValidation() {
        if (!validateRequiredFormFields()) return
        if (_uiState.value.isPhoneVerifiedUser) {
            registerPhoneVerifiedUser()
            return
        }

        if (_uiState.value.isSocialMedia) {
            // A social media user who changed the phone number goes through validation, whose
            // Success opens the OTP screen. An unchanged number is validated and the profile is
            // updated without a code.
            if (_formState.value.phoneNumberHasChanged) validateRegisterSocialMedia()
            else updateProfileAndCompleted()
        } else {
            validateRegister()
        }
    }

    /**
     * Password path validation. Old field errors are removed first so only errors from this
     * request stay visible. The form is read once before launch, so edits made during the request
     * do not change what is sent.
     */
    private fun validateRegister() {
        setRemoveInputErrors()
        val state = _formState.value
        viewModelScope.launch {
            validateRegister.invoke(
                email = state.email,
                phone = state.phoneNumber,
                password = state.password,
                firstName = state.name,
                lastName = state.surname,
                birthDate = state.birthDate.formatBirthDate(),
            ).collect { result ->
                when (result) {
                    // Loading shows the loading dialog; ValidateRegisterSuccess opens the OTP
                    // screen.
                    is UIState.Loading, is UIState.Success -> _registerActionState.value = result

                    is UIState.Error -> {
                        // Only the first parsed error is checked for the linked-phone codes. A
                        // later error with such a code is treated as a field or generic error.
                        val firstError = result.errors?.firstOrNull()

                        // The linked-phone codes can arrive in reason or type, so both are checked.
                        // Matching also clears isPhoneVerifiedUser.
                        if (firstError?.reason == "EC_AUTH_0016" || firstError?.reason == "EC_AUTH_0003" ||
                            firstError?.type == "EC_AUTH_0016" ||
                            firstError?.type == "EC_AUTH_0003"
                        ) {
                            _uiState.update { s ->
                                s.copy(
                                    errorType = UserRegisterErrorTypes.PhoneNumberLinkedError,
                                    errorMessageFromApi = firstError.message
                                        ?: UserRegisterErrorTypes.PhoneNumberLinkedError.errorDescription,
                                    isError = true,
                                    isPhoneVerifiedUser = false,
                                )
                            }
                        }

                        else{
                        val validationErrors = result.errors
                        if (!validationErrors.isNullOrEmpty()) {
                            // Errors are mapped to fields. An error whose subject setInputErrors
                            // does not know gets no field mark and no popup from this branch.
                            setInputErrors(validationErrors)
                        } else {
                            // Here errors is null or empty, so firstError is always null and the
                            // type's default description is what shows.
                            _uiState.update { s ->
                                s.copy(
                                    errorType = UserRegisterErrorTypes.GenericError,
                                    errorMessageFromApi = firstError?.message
                                        ?: UserRegisterErrorTypes.GenericError.errorDescription,
                                    isError = true
                                )
                            }
                        }
                        }

                        // Always emitted for an error, after any field or UI error has been set
                        // above.
                        _registerActionState.value = result
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Checks the typed code locally first and only then with the server, so a code that fails the
     * local rule never causes a request.
     */
    private fun validateOtpCode() {
        val otpValue = _otpState.value.otp
        Logger.d(
            TAG,
            "validateOtpCode: otpLength=${otpValue.length} phone=${_formState.value.phoneNumber}"
        )

        val localValidation = otpValidationUseCase.invoke(otpValue)
        if (!localValidation.success) {
            _otpState.value = _otpState.value.copy(otpError = localValidation.errorMessage)
            Logger.d(
                TAG,
                "validateOtpCode: localValidationFailed message=${localValidation.errorMessage}"
            )
            return
        }

        // Clears any earlier error before the request so a stale message does not stay during
        // loading.
        _otpState.value = _otpState.value.copy(otpError = null)

        viewModelScope.launch {
            // The code is read again from _otpState at launch. It is the same value checked above
            // unless an update arrived in between.
            validateSmsCodeUseCase(
                smsCode = _otpState.value.otp,
                phone = _formState.value.phoneNumber,
            ).collect { result ->
                when (result) {
                    is UIState.Success -> {
                        Logger.d(TAG, "ValidateSmsCodeResultType Success")

                        // The use case hands on no token, so the user is not marked phone
                        // verified here. showClosePopUp is reset to false, and ValidateOtpSuccess
                        // opens the consents screen.
                        _uiState.update {
                            it.copy(
                                showClosePopUp = false,
                            )
                        }
                        // The Success result is passed through unchanged to the screen.
                        _registerActionState.value = result
                    }

                    is UIState.Error -> {
                        // A server rejection shows on the OTP field, and the action is set to
                        // Empty instead of Error, so the message does not also appear as an error
                        // state.
                        _otpState.update { it.copy(otpError = result.exception?.message) }
                        _registerActionState.value = UIState.Empty()
                        Logger.d(TAG, "ValidateSmsCodeResultType Error message=${result.exception?.message}")
                    }

                    is UIState.Loading -> _registerActionState.value = result
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * Social media validation, used when a social media user changed the phone number and on OTP
     * restart. Field errors from an earlier request are not cleared first, unlike
     * validateRegister, so they stay until a new error replaces them or the user edits the field.
     */
    private fun validateRegisterSocialMedia() {
        val formState = _formState.value
        viewModelScope.launch {
            validateRegisterSocialMediaUseCase.invoke(
                firstName = formState.name,
                lastName = formState.surname,
                phone = formState.phoneNumber,
                gender = formState.gender.id,
                birthDate = formState.birthDate.formatBirthDate()
            ).collect {
                when (it) {
                    // ValidateRegisterSuccess opens the OTP screen.
                    is UIState.Loading, is UIState.Success -> _registerActionState.value = it

                    is UIState.Error -> {
                        // The linked-phone codes get no special case here. They end as field
                        // errors or as the generic popup.
                        val firstError = it.errors?.firstOrNull()
                        val validationErrors = it.errors
                        if (!validationErrors.isNullOrEmpty()) {
                            setInputErrors(validationErrors)
                        } else {
                            _uiState.update { s ->
                                s.copy(
                                    errorType = UserRegisterErrorTypes.GenericError,
                                    errorMessageFromApi = firstError?.message
                                        ?: UserRegisterErrorTypes.GenericError.errorDescription,
                                    isError = true
                                )
                            }
                        }
                        // Every error is forwarded to the screen after the field or popup state
                        // has been set.
                        _registerActionState.value = it
                    }

                    is UIState.Empty -> { }
                }
            }
        }
    }

    /**
     * Creates the password-path account from the form as it is when consents are confirmed, then
     * signs in with the same email and password.
     */
    private fun registerUser() {
        val formState = _formState.value
        Logger.d(
            TAG,
            "registerUser: start email=${formState.email} phone=${formState.phoneNumber} gender=${formState.gender.id}"
        )

        viewModelScope.launch {
            registerUserUseCase.invoke(
                email = formState.email,
                password = formState.password,
                firstName = formState.name,
                surname = formState.surname,
                phone = formState.phoneNumber,
                gender = formState.gender.id,
                birthDate = formState.birthDate.formatBirthDate()
            ).collect { result ->

                when (result) {
                    is UIState.Error -> {
                        val firstError = result.errors?.firstOrNull()
                        Logger.d(TAG, "registerUser: onError message=${result.exception?.message} subject=${firstError?.subject}")

                        val validationErrors = result.errors
                        // When errors map to fields, the action is set to Empty so the screen
                        // shows them inline and not as an error state. Without parsed errors, the
                        // Error itself is passed on.
                        if (!validationErrors.isNullOrEmpty()) {
                            setInputErrors(validationErrors)
                            Logger.d(TAG, "registerUser: validation errors applied to form")
                            _registerActionState.value = UIState.Empty()
                        } else {
                            _registerActionState.value = result
                        }
                    }

                    is UIState.Loading -> _registerActionState.value = result
                    is UIState.Empty -> Unit

                    is UIState.Success -> {
                        // Empty clears the register Loading. login then sets its own Loading and
                        // the final Success or Error.
                        _registerActionState.value = UIState.Empty()
                        login()
                    }
                }
            }
        }
    }

    /**
     * Creates the social media account; no email or password is sent. On success the profile is
     * updated with the same form snapshot.
     */
    private fun registerUserSocialMedia() {
        val formState = _formState.value
        Logger.d(
            TAG,
            "registerUserSocialMedia: start email=${formState.email} phone=${formState.phoneNumber} gender=${formState.gender.id}"
        )

        viewModelScope.launch {
            registerUserSocialMediaUseCase.invoke(
                firstName = formState.name,
                lastName = formState.surname,
                phone = formState.phoneNumber,
                gender = formState.gender.id,
                birthDate = formState.birthDate.formatBirthDate()
            ).collect {
                when (it) {

                    is UIState.Success -> {
                        _registerActionState.value = UIState.Empty()
                        updateCompletedProfile(formState)
                    }

                    is UIState.Error -> {
                        // setInputErrors runs on every error, and with a null list it writes the
                        // form back unchanged. The Error is always forwarded as well, so field
                        // marks and the error state can appear together.
                        setInputErrors(it.errors)

                        _registerActionState.value = it
                    }

                    is UIState.Loading -> _registerActionState.value = it
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * Signs in after password registration. It uses a callback instead of a flow and is not
     * launched in a coroutine here; the callback writes straight into _registerActionState.
     */
    private fun login() {
        val formState = _formState.value

        Logger.d(TAG, "login: start identifier=${formState.email}")

        // Loading is set before the call so the screen keeps a loading state between registration
        // success and the first callback.
        _registerActionState.value = UIState.Loading()

        loginUseCase.invoke(formState.email, formState.password) { result ->
            when (result) {
                is UIState.Empty -> Unit
                is UIState.Error -> {
                    Logger.d(TAG, "login: error exception=${result.exception?.message}")
                    _registerActionState.value = UIState.Error(result.exception)
                }
                is UIState.Loading -> {
                    Logger.d(TAG, "login: loading")
                    _registerActionState.value = UIState.Loading()
                }

                is UIState.Success -> {
                    Logger.d(TAG, "login: success -> RegisterUserSuccess")
                    // RegisterUserSuccess is emitted only after sign-in. A failed sign-in ends
                    // with Error even though the account was created.
                    _registerActionState.value = UIState.Success(UserRegisterActionResultType.RegisterUserSuccess)
                }
            }
            // The callback ends with Unit as its value.
            Unit
        }
    }

    /**
     * Social media path when the phone number is unchanged. The birth date is checked locally
     * first. If the check passes, the data is validated with the server, and its Success leads
     * straight to the profile update.
     */
    private fun updateProfileAndCompleted() {
        val formState = _formState.value

        viewModelScope.launch {
            val result = birthDateValidationUseCase.invoke(formState.birthDate)
            if (result.success) {
                setRemoveInputErrors()

                validateRegisterSocialMediaUseCase.invoke(
                    firstName = formState.name,
                    lastName = formState.surname,
                    phone = formState.phoneNumber,
                    gender = formState.gender.id,
                    birthDate = formState.birthDate.formatBirthDate()
                ).collect {
                    when (it) {
                        is UIState.Success -> {
                            // In this path ValidateRegisterSuccess counts as success: the user is marked
                            // phone verified and the profile is updated without entering a code.
                            _uiState.update { it.copy(isPhoneVerifiedUser = true) }
                            // Example: a social media user with no mandatory profile goes through
                            // updateCompletedProfile and then
                            // syncMandatoryProfileAfterCustomerUpdate. Its condition is true
                            // because isSocialMedia is set and isMandatoryProfileCompletion is
                            // false, so RegisterUserSuccess is emitted.
                            updateCompletedProfile(formState)
                        }

                        is UIState.Error -> {
                            val firstError = it.errors?.firstOrNull()

                            // Phone number already linked to another user
                            if (firstError?.reason == "EC_AUTH_0016" ||
                                firstError?.reason == "EC_AUTH_0003" ||
                                firstError?.type == "EC_AUTH_0016" ||
                                firstError?.type == "EC_AUTH_0003"
                            ) {
                                _uiState.update { ui ->
                                    ui.copy(
                                        errorType = UserRegisterErrorTypes.PhoneNumberLinkedError,
                                        errorMessageFromApi = firstError?.message ?: UserRegisterErrorTypes.PhoneNumberLinkedError.errorDescription,
                                        isError = true,
                                        isPhoneVerifiedUser = false
                                    )
                                }
                            } else {
                                val validationErrors = it.errors
                                if (!validationErrors.isNullOrEmpty()) {
                                    setInputErrors(validationErrors)
                                } else {
                                    _uiState.update { ui ->
                                        ui.copy(
                                            errorType = UserRegisterErrorTypes.GenericError,
                                            errorMessageFromApi = firstError?.message ?: UserRegisterErrorTypes.GenericError.errorDescription,
                                            isError = true
                                        )
                                    }
                                }
                            }

                            // Errors are forwarded after the UI or field error is set. Success is
                            // not forwarded here; the next states come from the profile update.
                            _registerActionState.value = it
                        }

                        is UIState.Loading -> _registerActionState.value = it
                        is UIState.Empty -> {}
                    }
                }

            } else {
                // No request is made for an invalid birth date. The rule's message is sent as an
                // Error, and no field is marked.
                _registerActionState.value = UIState.Error(Throwable(result.errorMessage))
            }
        }
    }

    /**
     * Maps the API errors to the form fields by their subject, e.g. "lastName".
     */
    private fun setInputErrors(errors: List<ApiError.ParsedError>?) {
        // Starts from the current form, so fields without a matching subject keep their present
        // error. A later error with the same subject overwrites an earlier one; for example,
        // lastName "a" then lastName "b" leaves surnameError "b".
        var updatedForm = _formState.value.copy()
        errors?.forEach {
            // Both "phone" and "phoneNumber" map to the phone field, and "uid" maps to the email
            // field. Any other subject is ignored.
            when (it.subject) {
                "firstName" -> updatedForm = updatedForm.copy(nameError = it.message)
                "lastName" -> updatedForm = updatedForm.copy(surnameError = it.message)
                "phone", "phoneNumber" -> updatedForm = updatedForm.copy(phoneNumberError = it.message)
                "uid" -> updatedForm = updatedForm.copy(emailError = it.message)
                "password" -> updatedForm = updatedForm.copy(passwordError = it.message)
                "birthDate" -> updatedForm = updatedForm.copy(birthDateError = it.message)
            }
        }
        // The lambda ignores its argument and writes the form built above, so all errors land in a
        // single write.
        _formState.update {
            updatedForm
        }
    }

    /**
     * Clears all seven field errors in one write. passwordValidationErrorTypes from local password rules is
     * kept.
     */
    private fun setRemoveInputErrors() {
        // Called before validateRegister, updateProfileAndCompleted and registerPhoneVerifiedUser
        // send requests, so only errors from the latest request show.
        val updatedForm = _formState.value.copy(
            genderError = null,
            nameError = null,
            surnameError = null,
            phoneNumberError = null,
            emailError = null,
            passwordError = null,
            birthDateError = null
        )
        _formState.update {
            updatedForm
        }
    }

    /**
     * Completes sign-up for a user marked phone verified. The customer update sends all form
     * fields, the password and the stored token. On success a tracking event is saved, and the
     * profile sync decides whether the flow ends.
     */
    private fun registerPhoneVerifiedUser() {
        val formState = _formState.value

        setRemoveInputErrors()

        viewModelScope.launch {
            // uid carries the email field value, and token carries the stored verification token.
            updateCustomerUseCae(
                uid = formState.email,
                firstName = formState.name,
                lastName = formState.surname,
                phone = formState.phoneNumber,
                birthDate = formState.birthDate.formatBirthDate(),
                gender = formState.gender.id,
                password = formState.password,
                token = _uiState.value.verifyOtpGetToken.toString()
            ).collect { result: UIState<UserRegisterActionResultType> ->
                when (result) {
                    is UIState.Loading -> _registerActionState.value = result
                    is UIState.Empty -> Unit

                    is UIState.Success -> {

                        // The tracking save runs in its own coroutine, so the profile sync does
                        // not wait for it.
                        viewModelScope.launch {
                            userActionTrackingManager.savePhoneOtpUpdate()
                        }

                        // Reads the current form, not the snapshot taken before the request.
                        syncMandatoryProfileAfterCustomerUpdate(_formState.value)
                    }

                    is UIState.Error -> {
                        // Map the error code to the matching UI error type
                        val code = result.errors?.firstOrNull()?.reason
                        // Example: reason "EC_AUTH_0017" sets InvalidTokenResend and clears
                        // isPhoneVerifiedUser, so the next continue click goes through the social
                        // media or password path. Any other code leaves the UI state as it was.
                        _uiState.update { s ->
                            when (code) {
                                "EC_AUTH_0019", "RE_REGISTER_USER" -> s.copy(
                                    errorType = UserRegisterErrorTypes.ReRegisterRequired,
                                    errorMessageFromApi = result.exception?.message,
                                    isError = true,
                                    isPhoneVerifiedUser = false
                                )
                                "EC_AUTH_0017", "TOKEN INVALIDO" -> s.copy(
                                    errorType = UserRegisterErrorTypes.InvalidTokenResend,
                                    errorMessageFromApi = result.exception?.message,
                                    isError = true,
                                    isPhoneVerifiedUser = false
                                )
                                else -> s
                            }
                        }

                        // The Error is forwarded before any field errors are applied below.
                        _registerActionState.value = result

                        val errors = result.errors
                        // The safe call gives true only when the error list is non-null and
                        // empty. A null list falls through to setInputErrors(null), which changes
                        // no field. The four handled codes also fall through there.
                        if (errors?.isEmpty() == true && code != "EC_AUTH_0019" && code != "RE_REGISTER_USER" && code != "EC_AUTH_0017" && code != "TOKEN INVALIDO"
                        ) {
                            // Only errorType changes here. isError and errorMessageFromApi keep
                            // whatever the when block above left.
                            _uiState.update { it.copy(errorType = UserRegisterErrorTypes.GenericError) }
                        } else {
                            setInputErrors(errors)
                        }
                    }
                }
            }

        }
    }

    /**
     * Updates the profile for the social media paths with the given snapshot. On success it saves
     * a tracking event in a separate coroutine and hands the current form to
     * syncMandatoryProfileAfterCustomerUpdate, which calls updateProfileUseCase again and decides
     * the final action.
     */
    private fun updateCompletedProfile(formState: UserRegisterFormStateModel) {
        viewModelScope.launch {
            updateProfileUseCase(
                firstName = formState.name,
                lastName = formState.surname,
                phone = formState.phoneNumber,
                gender = formState.gender.id,
                birthDate = formState.birthDate.formatBirthDate()
            ).collect {
                when (it) {
                    is UIState.Success -> {
                        viewModelScope.launch {
                            userActionTrackingManager.saveProfileUpdate()
                        }
                        syncMandatoryProfileAfterCustomerUpdate(_formState.value)
                    }

                    is UIState.Error -> {
                        // The message prefers the first parsed error over the exception text. No
                        // field marks are set on this path.
                        _registerActionState.value = UIState.Error(Throwable(it.errors?.firstOrNull()?.message ?: it.exception?.message))
                    }

                    is UIState.Loading -> _registerActionState.value = it
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * Final step for the social media and phone verified paths. It updates the profile and, on
     * success, either ends the flow with RegisterUserSuccess or keeps the user on the screen by
     * hiding the close popup.
     */
    private fun syncMandatoryProfileAfterCustomerUpdate(formState: UserRegisterFormStateModel) {
        viewModelScope.launch {
            updateProfileUseCase(
                firstName = formState.name,
                lastName = formState.surname,
                phone = formState.phoneNumber,
                gender = formState.gender.id,
                birthDate = formState.birthDate.formatBirthDate()
            ).collect {
                when (it) {
                    is UIState.Success -> {
                        // Empty first clears the Loading from this call before the final decision.
                        _registerActionState.value = UIState.Empty()

                        // Social media users without a mandatory profile, or phone verified users who changed their number, continue the flow
                        if (_uiState.value.isSocialMedia && _uiState.value.isMandatoryProfileCompletion.not() || _uiState.value.isPhoneVerifiedUser && _formState.value.phoneNumberHasChanged ) {
                            _registerActionState.value = UIState.Success(UserRegisterActionResultType.RegisterUserSuccess)
                        } else {
                            // The action stays Empty, so the screen gets no success signal on this
                            // branch.
                            _uiState.update { it.copy(showClosePopUp = false) }
                        }
                    }

                    is UIState.Error -> {
                        // Uses the same message choice as updateCompletedProfile.
                        _registerActionState.value = UIState.Error(Throwable(it.errors?.firstOrNull()?.message ?: it.exception?.message))
                    }

                    is UIState.Loading -> _registerActionState.value = it
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * Marks each required field locally and returns true only when none is marked. Blank fields
     * get an empty-string error, which is a flag without text. The birth date is checked against
     * the validation rule only when it is not blank.
     */
    private fun validateRequiredFormFields(): Boolean {
        val state = _formState.value
        val birthDateResult = if (state.birthDate.isNotBlank()) {
            birthDateValidationUseCase.invoke(state.birthDate)
        } else null

        val updated = state.copy(
            genderError = if (state.gender.id.isNotBlank()) null else "",
            nameError = if (state.name.isNotBlank()) null else "",
            surnameError = if (state.surname.isNotBlank()) null else "",
            phoneNumberError = if (state.phoneNumber.isNotBlank()) null else "",
            emailError = if (state.email.isNotBlank()) null else "",
            // The password is only required while its field is visible
            passwordError = if (state.isPasswordVisible) {
                if (state.password.isBlank()) "" else null
            } else null,
            birthDateError = when {
                state.birthDate.isBlank() -> ""
                // A non-blank date that fails the rule gets the rule's message. A blank date gets
                // "" before the rule is consulted.
                birthDateResult != null && !birthDateResult.success -> birthDateResult.errorMessage
                else -> null
            }
        )

        // The marks are written before returning, so the screen shows every missing field at once
        // and not one at a time.
        _formState.value = updated

        // Email is required on every path, including social media. The password is added only
        // while visible, and it is already null when hidden.
        val terminalErrors = buildList {
            add(updated.genderError)
            add(updated.nameError)
            add(updated.surnameError)
            add(updated.phoneNumberError)
            add(updated.emailError)
            add(updated.birthDateError)
            if (updated.isPasswordVisible) add(updated.passwordError)
        }

        // Example: all fields filled, password hidden and a date that passes give six nulls, so
        // the result is true.
        return terminalErrors.all { it == null }
    }

    companion object {
        /**
         * Log tag used by every Logger call in this class.
         */
        private const val TAG = "UserRegisterFlow"
    }
}
