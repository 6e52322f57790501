/*
 * Draws the multi-step login and registration screen by collecting the view model's form state
 * (uiState) and request result (actionState), showing one content section per screen type and
 * sending every user action back as an updateUIEvents event. Each request result becomes a popup,
 * a screen-type change or a host callback. Success results are routed by the response page type.
 * Login success and guest access are guarded by a remembered flag, and the action state is reset
 * afterwards so a result is not handled twice on recomposition. On the email-or-phone step, a
 * coroutine asks the Credential Manager for a saved password, or a Google ID token when that login
 * is active, and feeds the result into the login flow.
 */
package com.selroren.app.ui.user.check_user

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.ui.user.check_user.content.change_password.CheckUserChangePasswordContent
import com.selroren.app.ui.user.check_user.content.guest.CheckUserGuestContent
import com.selroren.app.ui.user.check_user.content.login_send_otp_screen.LoginSendOtpScreen
import com.selroren.app.ui.user.check_user.content.mail_or_phone.CheckUserMailOrPhoneContent
import com.selroren.app.ui.user.check_user.content.otp.UserLoginOtpScreen
import com.selroren.app.ui.user.check_user.content.password.CheckUserPasswordContent
import com.selroren.app.ui.user.check_user.enums.CheckUserPopUpType
import com.selroren.app.ui.user.check_user.enums.CheckUserScreenType
import com.selroren.app.utils.Constants
import com.selroren.app.utils.Logger
import com.selroren.core.data.response.auth.CheckUserResponse
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.data.ui.check_user.CheckUserUIData
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.dialHelp
import com.selroren.feature.user.utils.PhoneNumberUtils
import com.selroren.feature.user.utils.returnCheckUserPopUpType
import com.garvanex.Quin
import kotlinx.coroutines.CancellationException
import java.security.SecureRandom

/**
 * The when over actionState runs during composition, not in an effect, so a branch can run again
 * on any recomposition while actionState is unchanged. That is why success paths reset the action
 * state, and why login callbacks go through isLoginHandled. The host learns about navigation only
 * through the callback parameters; everything else goes to the view model as events.
 */
@Composable
fun CheckUserScreen(
    model: CheckUserViewModel,
    onRegister: (email: String?, verifyOtpGetToken: String?) -> Unit,
    onFacebookLogin: () -> Unit,
    onGoogleLogin: () -> Unit,
    onForgetPassword: (currentEmail: String?, currentPhone: String?) -> Unit,
    fastGoogleLogin: (GoogleIdTokenCredential) -> Unit,
    onLoginSuccess: () -> Unit,
    onGuestAccess: () -> Unit,
    onEndClick: () -> Unit
) {
    // UI state and actions
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // actionState holds the outcome of the last request (Empty, Loading, Error or Success), kept
    // apart from uiState, which holds the fields, screen type and popup data.
    val actionState by model.actionState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val systemUiController = rememberSystemUiController()
    // Local state for login handling and credential request
    val isLoginHandled = remember { mutableStateOf(false) }
    // rememberSaveable keeps this flag across configuration changes, so after a rotation the
    // credential prompt is not shown again. isLoginHandled above uses plain remember and starts
    // false whenever the composable enters composition.
    val credentialsRequestAttempted = rememberSaveable { mutableStateOf(false) }
    // Checked together with the attempted flag before a request starts, and cleared in the finally
    // block on every exit path of the request.
    val credentialsRequestInProgress = rememberSaveable { mutableStateOf(false) }
    // Runs on every recomposition, keeping a transparent status bar with dark icons while this
    // screen is shown.
    systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
    // Used as the effect key below, so the guest effect restarts only when the screen enters or
    // leaves the guest step, not on every field change.
    val isGuestScreen = uiState.screenType == CheckUserScreenType.GUEST
    // Ensure guest token is created when on Guest screen
    LaunchedEffect(isGuestScreen) {
        // The effect also restarts when leaving the guest step (the key turns false), so this
        // check limits the token request to entering the guest screen.
        if (uiState.screenType == CheckUserScreenType.GUEST) {
            model.updateUIEvents(CheckUserUIState.CreateGuestUserToken)
        }
    }

    // Popup handling
    if (uiState.showPopUp) {
        // Rebuilt on each recomposition while showPopUp is true, from the popup type plus the
        // error descriptions stored with it.
        val popUpModel = uiState.popUpType.getPopUpModel(context, descriptionErrors = uiState.errorDescriptions)
        // The first lambda reports the popup as shown. The last one runs the confirm action that
        // onPopUpConfirm picks from uiState.popUpType.
        CustomPopUp(
            {
                onPopUpShown(model)
            },
            popUpModel,
            {
                onPopUpConfirm(context, model, onForgetPassword, uiState)
            }
        )
    }

    // Render result states from action flow
    when (val currentState = actionState) {
        is UIState.Empty -> {
            // Reset the login handled flag
            isLoginHandled.value = false
        }

        is UIState.Loading -> {
            // Reset the login handled flag
            isLoginHandled.value = false
            // The credential loading dialog at the end of the screen is hidden while actionState
            // is Loading, so only this dialog appears.
            LoadingDialog()
        }

        is UIState.Error<CheckUserUIData> -> {
            // Reset the login handled flag
            isLoginHandled.value = false
            // Show error popup and optionally forward validation errors
            if (currentState.errors != null) {
                // Field validation errors get a popup type from the current step: PASSWORD on the
                // password step, whose confirm opens forgot-password, OTP_VALIDATION_ERROR on the
                // send-OTP step, and NEUTRAL elsewhere.
                val popUpType = when {
                    uiState.screenType == CheckUserScreenType.PASSWORD -> CheckUserPopUpType.PASSWORD
                    uiState.screenType == CheckUserScreenType.LOGIN_SEND_OTP_SCREEN -> CheckUserPopUpType.OTP_VALIDATION_ERROR
                    else -> CheckUserPopUpType.NEUTRAL
                }
                // Sent during composition, so it repeats on each recomposition as long as
                // actionState stays this Error.
                model.updateUIEvents(
                    CheckUserUIState.ShowPopUp(
                        popUpType,
                        currentState.errorMessages
                    )
                )
            } else {
                // Without field errors, the exception's localized message serves as both the popup
                // text and the input for choosing the popup type. If there is no message, no popup
                // is shown.
                val description = currentState.exception?.localizedMessage
                if (description != null) {
                    // PASSIVE_ACCOUNT and REGISTERED_MAIL win over the screen type. For example, a
                    // passive-account message on the password step still shows PASSIVE_ACCOUNT, so
                    // confirming dials help instead of opening forgot-password.
                    val popUpType = if (returnCheckUserPopUpType(description) == CheckUserPopUpType.PASSIVE_ACCOUNT || returnCheckUserPopUpType(
                            description
                        ) == CheckUserPopUpType.REGISTERED_MAIL) {
                        returnCheckUserPopUpType(description)
                    } else {
                        // For any other message, the step decides: PASSWORD on the password step,
                        // OTP_VALIDATION_ERROR on the send-OTP step, otherwise the type derived
                        // from the message.
                        if (uiState.screenType == CheckUserScreenType.PASSWORD)
                            CheckUserPopUpType.PASSWORD
                        else if (uiState.screenType == CheckUserScreenType.LOGIN_SEND_OTP_SCREEN)
                            CheckUserPopUpType.OTP_VALIDATION_ERROR
                        else
                            returnCheckUserPopUpType(description)
                    }
                    model.updateUIEvents(
                        CheckUserUIState.ShowPopUp(
                            popUpType,
                            description
                        )
                    )
                }
            }
        }

        is UIState.Success<CheckUserUIData> -> {
            // Handle page type from response
            when (currentState.data?.pageType) {
                CheckUserResponse.PageType.REGISTER -> {
                    val email = uiState.socialMediaMail ?: uiState.emailOrPhone
                    onRegister(email, uiState.verifyOtpGetToken)
                }

                // If the account manager already reports a logged-in user, the user id goes to
                // Quin and success is handled once. Otherwise the account exists but still needs a
                // password, so the screen moves to the PASSWORD step.
                CheckUserResponse.PageType.LOGIN -> {
                    // Either navigate to success or show password screen
                    if (UserAccountManager.getInstance().isLogged()) {
                        // Pass the user ID to the Quin SDK
                        Quin.getInstance().setUser(
                            context,
                            UserAccountManager.getId()!!
                        )

                        handleLoginSuccessOnce(model, onLoginSuccess, isLoginHandled)

                    } else
                        model.updateUIEvents(
                            CheckUserUIState.ChangeScreenType(
                                CheckUserScreenType.PASSWORD
                            )
                        )
                }

                // This branch and the other screen-type branches below only switch steps. The
                // reset after the when then clears Success, so the switch is not sent again.
                CheckUserResponse.PageType.LOGIN_SEND_OTP_SCREEN -> {
                    // Navigate to login send OTP screen
                    model.updateUIEvents(
                        CheckUserUIState.ChangeScreenType(
                            CheckUserScreenType.LOGIN_SEND_OTP_SCREEN
                        )
                    )
                }

                CheckUserResponse.PageType.CHANGE_PASSWORD -> {
                    // Navigate to Change Password screen
                    model.updateUIEvents(
                        CheckUserUIState.ChangeScreenType(
                            CheckUserScreenType.CHANGE_PASSWORD
                        )
                    )
                }

                // This uses the same once-only flag as a login success, so onGuestAccess runs
                // once per Success emission.
                CheckUserResponse.PageType.GUEST_LOGIN -> {
                    // ResetActionState is sent before onGuestAccess, and the flag is already set,
                    // so the trailing reset after the when does not send a second
                    // ResetActionState.
                    if (!isLoginHandled.value) {
                        isLoginHandled.value = true
                        // Reset action state before continuing
                        model.updateUIEvents(CheckUserUIState.ResetActionState)
                        onGuestAccess()
                    }
                }

                CheckUserResponse.PageType.OTP_VALIDATION -> {
                    // Navigate to OTP validation screen
                    model.updateUIEvents(
                        CheckUserUIState.ChangeScreenType(
                            CheckUserScreenType.OTP_VALIDATION
                        )
                    )
                }

                // Unlike REGISTER, this ignores socialMediaMail and registers with the typed email
                // or phone plus the token from OTP verification.
                CheckUserResponse.PageType.OTP_SUCCESS -> {
                    // Continue with the entered email or phone
                    val email = uiState.emailOrPhone
                    onRegister(email, uiState.verifyOtpGetToken)
                }

                // Only changes the screen type. The top bar then uses the generic login title and
                // shows the back button.
                CheckUserResponse.PageType.LOGIN_OTP_VALIDATION_SUCCESS -> {
                    model.updateUIEvents(
                        CheckUserUIState.ChangeScreenType(
                            CheckUserScreenType.LOGIN_OTP_VALIDATION_SUCCESS
                        )
                    )

                }

                // Covers both a null data object and a null pageType, since the safe call yields
                // null in either case.
                null -> {
                    // If no data is given, treat as success
                    handleLoginSuccessOnce(model, onLoginSuccess, isLoginHandled)
                }
            }
            // Reset action state after handling success to avoid re-triggering
            if (!isLoginHandled.value)
                // Skipped when isLoginHandled is true, because handleLoginSuccessOnce or the guest
                // branch has already sent the reset. Once actionState becomes Empty, the Empty
                // branch clears the flag, so a later success is handled again.
                model.updateUIEvents(CheckUserUIState.ResetActionState)
        }
    }

    // Main screen layout
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Determine the title and back button state based on screen type
        val topBarTitle = when (uiState.screenType) {
            // Every other step, including EMAIL_OR_PHONE, CHANGE_PASSWORD and both OTP steps, uses
            // the generic login title.
            CheckUserScreenType.GUEST -> stringResource(R.string.user_login_or_register_screen_continue_as_guest)
            CheckUserScreenType.PASSWORD -> stringResource(R.string.login_password)
            CheckUserScreenType.LOGIN_SEND_OTP_SCREEN -> stringResource(R.string.login_code)
            else -> stringResource(R.string.login)
        }

        // Back is hidden only on the first step. When shown, it always returns straight to
        // EMAIL_OR_PHONE, so from OTP_VALIDATION it skips any step in between.
        val shouldShowBackButton = uiState.screenType != CheckUserScreenType.EMAIL_OR_PHONE

        Spacer(modifier = Modifier.height(16.dp))
        // The end icon is the close drawable, and tapping it calls onEndClick without any
        // view-model event.
        TopBarView(
            model = TopBarComponentUIModel(
                title = topBarTitle,
                shouldShowBackIcon = shouldShowBackButton,
                endIcon = ImageVector.vectorResource(R.drawable.icons_close_remove_1)
            ),
            onBack = {
                model.updateUIEvents(
                    CheckUserUIState.ChangeScreenType(
                        CheckUserScreenType.EMAIL_OR_PHONE
                    )
                )
            },
            onAction = onEndClick
        )
        Separator()
        Spacer(modifier = Modifier.height(20.dp))

        // Each section animates in and out on its own. Because screenType holds a single value, at
        // most one section is visible once the transitions finish.
        AnimatedVisibility(visible = uiState.screenType == CheckUserScreenType.EMAIL_OR_PHONE) {
            emailOrPhoneScreenContent(
                model = model,
                onFacebookLogin = onFacebookLogin,
                onRegister = onRegister,
                onGoogleLogin = onGoogleLogin,
                uiState = uiState
            )
        }
        AnimatedVisibility(visible = uiState.screenType == CheckUserScreenType.PASSWORD) {
            // onForgetPassword is passed to the password content, so its forgot-password click goes
            // to that flow with the email or phone split below.
            passwordScreenContent(model, uiState, onForgetPassword)
        }
        // Uses the same isGuestScreen value that keys the guest-token effect, so showing this
        // content and requesting the token follow the same condition.
        AnimatedVisibility(visible = isGuestScreen) {
            guestScreenContent(model, uiState)
        }
        AnimatedVisibility(visible = uiState.screenType == CheckUserScreenType.CHANGE_PASSWORD) {
            // This step offers only the Facebook and Google buttons, each shown according to its
            // active flag, and sends no view-model events.
            changePasswordScreenContent(
                onFacebookLogin = onFacebookLogin,
                onGoogleLogin = onGoogleLogin,
                uiState = uiState
            )
        }

        // Both OTP steps receive the whole view model and send their own events, so their results
        // come back through the same actionState handling above.
        AnimatedVisibility(visible = uiState.screenType == CheckUserScreenType.OTP_VALIDATION) {
            otpScreenContent(model)
        }

        AnimatedVisibility(visible = uiState.screenType == CheckUserScreenType.LOGIN_SEND_OTP_SCREEN) {
            loginSendOtpScreenContent(model)
        }
    }

    // Separate from actionState. It covers the time the Credential Manager prompt is open and is
    // cleared in handleSignIn or in the catch blocks.
    val isCredentialLoading = remember { mutableStateOf(false) }

    //  Trigger credential fetch when applicable
    LaunchedEffect(uiState.screenType, uiState.loginGoogleIdActive) {
        // Changing screenType or loginGoogleIdActive restarts this effect and cancels a running
        // request. That lands in the CancellationException branch, which clears the attempted flag
        // so a later run on the email step can ask again.
        if (uiState.screenType == CheckUserScreenType.EMAIL_OR_PHONE) {
            // The request runs at most once per saved state unless it is cancelled. For example,
            // returning to the email step with back does not prompt again after a dismissed or
            // failed request.
            if (!credentialsRequestAttempted.value && !credentialsRequestInProgress.value) {
                // A throw from findActivity is treated like a missing activity. Both mark the
                // request as attempted, so it is not retried.
                val activity = try {
                    context.findActivity()
                } catch (t: Throwable) {
                    null
                }

                if (activity == null) {
                    // Activity not available, skip the credential request
                    credentialsRequestAttempted.value = true
                    return@LaunchedEffect
                }

                // The saved-password option is always requested. The Google option is added only
                // when that login is enabled.
                val getPasswordOption = GetPasswordOption()
                val getCredRequestBuilder = GetCredentialRequest.Builder()
                    .addCredentialOption(getPasswordOption)

                // Add Google ID option if login Google ID is active
                if (uiState.loginGoogleIdActive) {
                    // Only accounts already authorized for this app are offered, auto-select is
                    // off so the user must choose, and a new nonce is generated for each request.
                    val getGoogleIdOption = GetGoogleIdOption.Builder()
                        .setFilterByAuthorizedAccounts(true)
                        .setServerClientId(Constants.SIGNIN_GOOGLE_SERVER_CLIENT_ID)
                        .setAutoSelectEnabled(false)
                        .setNonce(generateNonce())
                        .build()

                    getCredRequestBuilder.addCredentialOption(getGoogleIdOption)
                }

                val getCredRequest = getCredRequestBuilder.build()
                val credentialManager = CredentialManager.create(activity)

                // Both flags are set before the suspending call, so the in-progress guard and the
                // loading dialog cover the whole wait.
                credentialsRequestInProgress.value = true
                isCredentialLoading.value = true

                try {
                    // Suspends until the user picks a credential or dismisses the system sheet,
                    // which is shown against the found activity.
                    val result = credentialManager.getCredential(
                        request = getCredRequest,
                        context = activity
                    )

                    // A saved password is filled in as if typed, marked as a Google saved-password
                    // login, and the screen moves to the PASSWORD step. OnContinue is sent last,
                    // after the fields and step are in place, so login continues without user
                    // input.
                    handleSignIn(
                        result = result,
                        isLoading = isCredentialLoading,
                        fastGoogleLogin = fastGoogleLogin,
                        onLogin = { email, password ->
                            //  Handle successful sign-in
                            model.updateUIEvents(
                                CheckUserUIState.UpdateMailORPhone(
                                    emailOrPhone = email,
                                )
                            )
                            model.updateUIEvents(
                                CheckUserUIState.UpdatePassword(
                                    password = password,
                                    isGoogleSavedPasswordLogin = true
                                )
                            )
                            model.updateUIEvents(
                                CheckUserUIState.ChangeScreenType(
                                    screenType = CheckUserScreenType.PASSWORD
                                )
                            )
                            // Trigger the continue action to proceed with login
                            model.updateUIEvents(CheckUserUIState.OnContinue)
                        }
                    )
                } catch (e: CancellationException) {
                    // Cancelled request may be attempted again
                    isCredentialLoading.value = false
                    credentialsRequestAttempted.value = false
                } catch (e: GetCredentialException) {
                    // User canceled or no credentials available
                    Logger.e(e)
                    isCredentialLoading.value = false
                    // Both this branch and the one below mark the request as attempted, so a
                    // dismissed or failed prompt is not shown again for this saved state.
                    credentialsRequestAttempted.value = true
                } catch (t: Throwable) {
                    // Log other errors and do not request again
                    Logger.e(t)
                    isCredentialLoading.value = false
                    credentialsRequestAttempted.value = true
                } finally {
                    // Runs on every exit, including cancellation, so the in-progress flag never
                    // stays set after the coroutine ends.
                    credentialsRequestInProgress.value = false
                }
            }
        }
    }

    // Show loading dialog while credential request is in progress
    if (isCredentialLoading.value && actionState !is UIState.Loading) {
        // Suppressed while actionState is Loading, because that branch already shows a
        // LoadingDialog.
        LoadingDialog()
    }
}

/**
 * Runs its body only while the flag is false: it sets the flag, resets the action state, calls
 * onLoginSuccess, then records the login if a tracking manager instance exists. If Success is
 * composed twice before the reset applies, the second call does nothing. The flag is cleared again
 * when actionState becomes Empty, Loading or Error.
 */
private fun handleLoginSuccessOnce(
    model: CheckUserViewModel,
    onLoginSuccess: () -> Unit,
    flag: MutableState<Boolean>
) {
    if (!flag.value) {
        flag.value = true
        model.updateUIEvents(CheckUserUIState.ResetActionState)
        onLoginSuccess()
        UserActionTrackingManager.getInstance()?.trackLogin()
    }
}

private fun onPopUpShown(model: CheckUserViewModel) {
    model.updateUIEvents(CheckUserUIState.PopUpShown)
}

/**
 * Chooses the confirm action by popup type. The checks are separate ifs, but a popup has one type,
 * so at most one runs. Other types, such as NEUTRAL or OTP_VALIDATION_ERROR, only close through
 * the popup itself.
 */
private fun onPopUpConfirm(
    context: Context,
    model: CheckUserViewModel,
    onForgetPassword: (currentEmail: String?, currentPhone: String?) -> Unit,
    uiState: CheckUserUIStateModel
) {
    // Handle popup confirmations based on type
    if (uiState.popUpType == CheckUserPopUpType.PASSIVE_ACCOUNT) {
        dialHelp(context)
    }
    // A registered-mail popup returns to the first step and passes isFromGuestContent = true with
    // the change.
    if (uiState.popUpType == CheckUserPopUpType.REGISTERED_MAIL) {
        model.updateUIEvents(
            CheckUserUIState.ChangeScreenType(
                CheckUserScreenType.EMAIL_OR_PHONE,
                isFromGuestContent = true
            )
        )
    }
    if (uiState.popUpType == CheckUserPopUpType.PASSWORD) {
        val emailOrPhone = uiState.emailOrPhone
        val normalizedEmailOrPhone = if (emailOrPhone.contains("@") || (emailOrPhone.firstOrNull()
                ?.isLetter() == true && !emailOrPhone.startsWith("+"))
        ) {
            emailOrPhone
        } else {
            PhoneNumberUtils.normalizePhoneNumber(emailOrPhone)
        }
        // The same test runs for each argument, so exactly one of the two is non-null: (email,
        // null) or (null, normalized phone).
        onForgetPassword(
            if (emailOrPhone.contains("@") || (emailOrPhone.firstOrNull()
                    ?.isLetter() == true && !emailOrPhone.startsWith("+"))
            ) normalizedEmailOrPhone else null,
            if (emailOrPhone.contains("@") || (emailOrPhone.firstOrNull()
                    ?.isLetter() == true && !emailOrPhone.startsWith("+"))
            ) null else normalizedEmailOrPhone
        )
    }
}

@Composable
private fun emailOrPhoneScreenContent(
    model: CheckUserViewModel,
    onFacebookLogin: () -> Unit,
    onRegister: (email: String?, verifyOtpGetToken: String?) -> Unit,
    onGoogleLogin: () -> Unit,
    uiState: CheckUserUIStateModel
) {
    // Screen for entering email or phone
    CheckUserMailOrPhoneContent(
        uiState.emailOrPhone,
        uiState.emailOrPhoneError,
        {
            // Each edit to the shared email-or-phone field becomes an UpdateMailORPhone event. The
            // field value shown above is read back from uiState.
            model.updateUIEvents(
                CheckUserUIState.UpdateMailORPhone(
                    it
                )
            )
        },
        { model.updateUIEvents(CheckUserUIState.OnContinue) },
        onFacebookLogin,
        onGoogleLogin,
        uiState.loginFacebookIdActive,
        uiState.loginGoogleIdActive,
        uiState.cardId != null,
        {
            // Switching to GUEST also changes isGuestScreen, which starts the guest-token effect.
            model.updateUIEvents(
                CheckUserUIState.ChangeScreenType(
                    CheckUserScreenType.GUEST
                )
            )
        },
        uiState.isMailOrPhoneTextFieldLoaded,
        {
            // Reports to the view model that the field has loaded. The result comes back as
            // isMailOrPhoneTextFieldLoaded, passed just above.
            model.updateUIEvents(
                CheckUserUIState.TextFieldLoaded
            )
        },
        {
            onCreateAccountClick(
                onRegister
            )
        }
    )
}

/**
 * Creating an account opens registration with an empty email and no OTP token.
 */
private fun onCreateAccountClick(onRegister: (email: String?, verifyOtpGetToken: String?) -> Unit) {
    onRegister("", null)
}

/**
 * Typed edits send isGoogleSavedPasswordLogin = false, so changing the password by hand clears the
 * saved-password mark set by the credential flow.
 */
@Composable
private fun passwordScreenContent(
    model: CheckUserViewModel,
    uiState: CheckUserUIStateModel,
    onForgetPassword: (currentEmail: String?, currentPhone: String?) -> Unit
) {
    // Screen for entering password
    CheckUserPasswordContent(
        password = uiState.password,
        errorMessage = uiState.passwordError,
        onPasswordChange = {
            model.updateUIEvents(
                CheckUserUIState.UpdatePassword(
                    it,
                    isGoogleSavedPasswordLogin = false
                )
            )
        },
        onForgotPasswordClick = {
            onForgotPasswordClick(
                uiState,
                onForgetPassword
            )
        },
        onLoginClick = { model.updateUIEvents(CheckUserUIState.OnContinue) }
    )
}

private fun onForgotPasswordClick(
    uiState: CheckUserUIStateModel,
    onForgetPassword: (currentEmail: String?, currentPhone: String?) -> Unit
) {
    val emailOrPhone = uiState.emailOrPhone
    val normalizedEmailOrPhone = if (emailOrPhone.contains("@") || (emailOrPhone.first()
            .isLetter() && !emailOrPhone.startsWith("+"))
    ) {
        emailOrPhone
    } else {
        PhoneNumberUtils.normalizePhoneNumber(emailOrPhone)
    }
    onForgetPassword(
        if (emailOrPhone.contains("@") || (emailOrPhone.first()
                .isLetter() && !emailOrPhone.startsWith("+"))
        ) normalizedEmailOrPhone else null,
        if (emailOrPhone.contains("@") || (emailOrPhone.first()
                .isLetter() && !emailOrPhone.startsWith("+"))
        ) null else normalizedEmailOrPhone
    )
}

/**
 * The guest step edits guestMail, which is separate from emailOrPhone, shows guestMailError as the
 * hint, and sends the shared OnContinue event.
 */
@Composable
private fun guestScreenContent(
    model: CheckUserViewModel,
    uiState: CheckUserUIStateModel
) {
    // Screen for guest login
    CheckUserGuestContent(
        email = uiState.guestMail,
        hint = uiState.guestMailError,
        onEmailChange = {
            model.updateUIEvents(
                CheckUserUIState.UpdateGuestMail(it)
            )
        },
        onContinue = { model.updateUIEvents(CheckUserUIState.OnContinue) },
    )
}

@Composable
private fun changePasswordScreenContent(
    onFacebookLogin: () -> Unit,
    onGoogleLogin: () -> Unit,
    uiState: CheckUserUIStateModel
) {
    // Screen for change password
    CheckUserChangePasswordContent(
        onFacebookClick = onFacebookLogin,
        onGoogleClick = onGoogleLogin,
        showGoogle = uiState.loginGoogleIdActive,
        showFacebook = uiState.loginFacebookIdActive,
    )
}

@Composable
private fun otpScreenContent(
    model: CheckUserViewModel
) {
    // Screen for OTP validation
    UserLoginOtpScreen(
        model = model
    )
}

@Composable
private fun loginSendOtpScreenContent(
    model: CheckUserViewModel
) {
    // Screen for login send OTP
    LoginSendOtpScreen(
        model = model
    )
}

/**
 * Builds the nonce for the Google ID request from 62 letters and digits drawn with SecureRandom.
 * Each character carries about 5.95 bits, so 50 characters give roughly 297 bits. If a draw
 * throws, the characters built so far are returned.
 */
private fun generateNonce(): String {
    val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    val random = SecureRandom()
    var nonce = ""
    for (i in 0 until 50) {
        try {
            nonce += chars[random.nextInt(chars.length)]
        } catch (e: Exception) {
            // Stop on failure and return what was generated so far
            Logger.e(e)
            break
        }
    }
    return nonce
}

/**
 * Called from the credential effect once getCredential returns. A password goes to onLogin, a
 * Google ID token custom credential goes to fastGoogleLogin, a passkey is only logged, and any
 * other type is ignored.
 */
fun handleSignIn(
    result: GetCredentialResponse,
    isLoading: MutableState<Boolean>,
    fastGoogleLogin: (GoogleIdTokenCredential) -> Unit,
    onLogin: (username: String, password: String) -> Unit
) {
    // Handle the successfully returned credential.
    val credential = result.credential
    Logger.e("Credential: $credential")
    // Cleared before any callback runs, so the loading dialog closes whichever branch is taken,
    // including the ignored ones.
    isLoading.value = false
    when (credential) {
        // Passkey credential
        is PublicKeyCredential -> {
            val responseJson = credential.authenticationResponseJson
            Logger.e("PublicKeyCredential: $credential $responseJson")
        }

        // Password credential
        is PasswordCredential -> {
            val username = credential.id
            val password = credential.password
            onLogin(username, password)
        }

        // GoogleId credential
        is CustomCredential -> {
            // Custom credentials of any other type fall through with no action.
            if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                try {
                    // Parses the credential's data bundle into a Google ID token credential. A
                    // parse failure is caught below and ends the sign-in with no callback.
                    val googleIdTokenCredential =
                        GoogleIdTokenCredential.createFrom(credential.data)
                    fastGoogleLogin(googleIdTokenCredential)
                } catch (e: GoogleIdTokenParsingException) {
                    // Invalid Google ID token responses are ignored
                }
            }
        }

        else -> {
            // Other credential types are ignored
        }
    }
}
