/*
 * A Compose screen for changing the account password, backed by ChangePasswordViewModel. Every
 * keystroke and button press goes to the view model as a ChangePasswordUIEvents value, and the
 * screen redraws from the collected uiState, which also decides when the success, error and
 * mismatch popups appear. Pressing OK on the success popup starts a separate path:
 * updateCredentialOnOkClick finds the hosting activity and launches a coroutine in its
 * lifecycleScope. That coroutine picks an identifier with selectCredentialId and calls
 * promptCredentialPasswordUpdate to offer the new password to the platform Credential Manager.
 * Failures on that path are only written to Logger.
 */
package com.selroren.app.ui.profile.account_settings.change_password

import android.app.Activity
import android.content.Context
import android.view.autofill.AutofillManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.CreateCredentialException
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.user.reset_password.PasswordRulesRow
import com.selroren.app.utils.Logger
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.text.CustomBasicPasswordTextField
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.TransparentGrayBackgroundColor
import com.selroren.core.ui.utils.dialHelp
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.noRippleClick
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Log tag used by every Logger call on the credential-saving path.
 */
private const val CHANGE_PASSWORD_CREDENTIAL_TAG = "ChangePwdCredential"

@Composable
fun ChangePasswordScreen(
    modifier: Modifier = Modifier,
    model: ChangePasswordViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onSuccessClick: () -> Unit
) {
    // Kept as a State rather than unwrapped, because updateCredentialOnOkClick reads newPassword
    // from it inside a coroutine. That gives the value current when the coroutine runs, not the
    // one captured at composition.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val localFocusManager = LocalFocusManager.current
    // The three requesters chain the fields through onDone: current password, then new password,
    // then the repeat field.
    val (oldPasswordFocus, newPasswordFocus, repeatPasswordFocus) = FocusRequester.createRefs()
    // Remembered across recompositions so the first field takes focus only once. Without it, each
    // layout pass of that field would pull focus back from the other fields.
    var initialFocusRequested by remember {
        mutableStateOf(false)
    }

    // Stays on screen for as long as the view model keeps passwordChangeSuccess true.
    if (uiState.value.passwordChangeSuccess) {
        val uiModel = CustomPopUpComponentUIModel(
            title = context.getString(R.string.shop_the_look_add_to_card_success_title),
            description = context.getString(R.string.change_password_success_title),
            firstButtonText = context.getString(R.string.common_ok)
        )

        val onButtonClickListener = {
            onSuccessClick()
        }

        // Dismissing the popup calls onSuccessClick. The third, positional lambda starts the
        // credential save and passes the State object itself, not its current value.
        CustomPopUp(
            onDismiss = onButtonClickListener,
            model = uiModel,
            { updateCredentialOnOkClick(context, uiState) }
        )
    }

    // Shown for as long as errorMessage is non-null. Both ways of closing it send ResetErrorState
    // to the view model.
    uiState.value.errorMessage?.let {
        val uiModel = CustomPopUpComponentUIModel(
            title = stringResource(R.string.common_multiple_error_title),
            description = it,
            firstButtonText = stringResource(R.string.common_ok)
        )

        CustomPopUp(
            model = uiModel,
            onDismiss = { model.updateUIEvents(ChangePasswordUIEvents.ResetErrorState) },
            onPrimaryClick = { model.updateUIEvents(ChangePasswordUIEvents.ResetErrorState) }
        )
    }

    // Shown while passwordError is true. Closing it in either way sends
    // ResetRepeatedPasswordErrorState.
    if (uiState.value.passwordError) {
        val uiModel = CustomPopUpComponentUIModel(
            title = stringResource(R.string.common_multiple_error_title),
            description = stringResource(R.string.user_login_screen_passwords_do_not_match_message),
            firstButtonText = stringResource(R.string.common_ok)
        )

        CustomPopUp(
            model = uiModel,
            onDismiss = { model.updateUIEvents(ChangePasswordUIEvents.ResetRepeatedPasswordErrorState) },
            onPrimaryClick = { model.updateUIEvents(ChangePasswordUIEvents.ResetRepeatedPasswordErrorState) }
        )
    }

    // Tapping any empty area of the screen clears focus from whichever field holds it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .noRippleClick { localFocusManager.clearFocus() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // The end icon calls dialHelp with the composition's context.
        TopBarView(
            model = TopBarComponentUIModel(
                title = stringResource(R.string.user_profile_personal_change_password_screen_title),
                endIcon = ImageVector.vectorResource(R.drawable.ic_call_center),
                shouldShowBackIcon = true
            ),
            onBack = onBackClick,
            onAction = { dialHelp(context) }
        )

        Separator()

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The caption goes in text and the typed value in label, following the parameter names
            // of CustomBasicPasswordTextField.
            CustomBasicPasswordTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .focusRequester(oldPasswordFocus)
                    .onGloballyPositioned {
                        // Focus the first field once, after it is laid out.
                        if (!initialFocusRequested) {
                            oldPasswordFocus.requestFocus()
                            // This line is only reached while the flag is false, so the toggle
                            // always sets it to true.
                            initialFocusRequested = !initialFocusRequested
                        }
                    },
                text = stringResource(R.string.change_password_screen_current_password) + "*",
                label = uiState.value.oldPassword,
                onValueChange = { newValue ->
                    model.updateUIEvents(ChangePasswordUIEvents.UpdateOldPassword(oldPassword = newValue))
                },
                onDone = { newPasswordFocus.requestFocus() },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                errorText = uiState.value.oldPasswordError,
            )
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                thickness = 10.dp,
                color = TransparentGrayBackgroundColor
            )
            CustomBasicPasswordTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .focusRequester(newPasswordFocus),
                text = stringResource(R.string.change_password_screen_new_password),
                label = uiState.value.newPassword,
                onValueChange = { newValue ->
                    model.updateUIEvents(ChangePasswordUIEvents.UpdateNewPassword(newPassword = newValue))
                },
                onDone = { repeatPasswordFocus.requestFocus() },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                errorText = uiState.value.newPasswordError,
            )

            // Lists rule errors for the new password. showSamePassword is false here, and isEmpty
            // tells the row when nothing has been typed yet.
            PasswordRulesRow(
                errors = uiState.value.passwordValidationErrorTypes,
                showSamePassword = false,
                isEmpty = uiState.value.newPassword.isEmpty()
            )

            // Pressing done on this last field submits the form, exactly like the Save button.
            CustomBasicPasswordTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .focusRequester(repeatPasswordFocus),
                text = stringResource(R.string.change_password_screen_new_password_repeat),
                label = uiState.value.repeatedNewPassword,
                onValueChange = { newValue ->
                    model.updateUIEvents(ChangePasswordUIEvents.UpdateRepeatedNewPassword(repeatedNewPassword = newValue))
                },
                onDone = {
                    model.updateUIEvents(ChangePasswordUIEvents.OnContinueClick)
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                errorText = uiState.value.repeatedNewPasswordError,
            )

            // Same row as above, fed from repeatPasswordValidationErrorTypes and with
            // showSamePassword turned on.
            PasswordRulesRow(
                errors = uiState.value.repeatPasswordValidationErrorTypes,
                showSamePassword = true,
                isEmpty = uiState.value.repeatedNewPassword.isEmpty()
            )
            // Only sends OnContinueClick. Any validation and the change request itself are left to
            // the view model.
            CustomSelrorenButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                outlined = false,
                text = stringResource(R.string.saved),
                onClick = { model.updateUIEvents(ChangePasswordUIEvents.OnContinueClick) }
            )

            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}

/**
 * Runs when OK is pressed on the success popup. It needs a ComponentActivity so that the prompt
 * runs in that activity's lifecycleScope and is cancelled together with it.
 */
private fun updateCredentialOnOkClick(
    context: Context,
    uiState: State<ChangePasswordUIStateModel>
) {
    // If findActivity throws, or the result is not a ComponentActivity, this yields null and the
    // save is skipped.
    val activity = runCatching { context.findActivity() as? ComponentActivity }.getOrNull()
    if (activity == null) {
        Logger.e(
            CHANGE_PASSWORD_CREDENTIAL_TAG,
            "Credential update skipped: ComponentActivity not found on OK click"
        )
        return
    }

    // The guard stops the coroutine from launching on an activity that is already going away.
    if (!activity.isFinishing && !activity.isDestroyed) {
        activity.lifecycleScope.launch {
            val accountManager = UserAccountManager.getInstance()
            // A null userUid or lastLoginTryEmailOrPhone becomes an empty string. If both are
            // blank, the id is empty and promptCredentialPasswordUpdate returns at its first
            // check.
            val userId = selectCredentialId(
                userUid = accountManager.userUid.orEmpty(),
                lastLoginTry = accountManager.lastLoginTryEmailOrPhone.orEmpty()
            )
            val updatedPassword = uiState.value.newPassword

            promptCredentialPasswordUpdate(
                context = activity,
                id = userId,
                newPassword = updatedPassword
            )
        }
    } else {
        Logger.e(
            CHANGE_PASSWORD_CREDENTIAL_TAG,
            "Credential update skipped: activity finishing or destroyed"
        )
    }
}

/**
 * Offers the new password to the Credential Manager. attempt is 0 on the first call and 1 on the
 * single retry, which limits the recursion to one level.
 */
private suspend fun promptCredentialPasswordUpdate(
    context: Context,
    id: String,
    newPassword: String,
    attempt: Int = 0
) {
    // For example, if both account identifiers were empty, selectCredentialId returned "" and
    // nothing is prompted.
    if (id.isBlank() || newPassword.isBlank()) {
        Logger.d(
            CHANGE_PASSWORD_CREDENTIAL_TAG,
            "Credential update skipped: missing id or password"
        )
        return
    }

    // The activity is resolved again from context, because this function is also reached through
    // the retry after a suspension.
    val activity = runCatching { context.findActivity() }.getOrNull()
    if (activity == null) {
        Logger.e(
            CHANGE_PASSWORD_CREDENTIAL_TAG,
            "Credential update skipped: activity not found"
        )
        return
    }

    if (activity.isFinishing || activity.isDestroyed) {
        Logger.e(
            CHANGE_PASSWORD_CREDENTIAL_TAG,
            "Credential update skipped: activity finishing or destroyed"
        )
        return
    }

    // Clears focus, hides the soft keyboard and cancels the autofill session before the prompt
    // opens. A failure here is logged, and the prompt still goes ahead.
    runCatching {
        activity.currentFocus?.clearFocus()
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)

        // AutofillManager exists only from API 26, so the cancel is gated on that level.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            activity.getSystemService(AutofillManager::class.java)?.cancel()
        }
    }.onFailure { error ->
        Logger.e(
            CHANGE_PASSWORD_CREDENTIAL_TAG,
            "Credential pre-cleanup failed: ${error.message}"
        )
    }

    delay(250) // Short pause after the keyboard and autofill cleanup above.
    // The activity may have finished during the 250 ms suspension, so its state is checked again
    // before creating the request.
    if (activity.isFinishing || activity.isDestroyed) {
        Logger.e(
            CHANGE_PASSWORD_CREDENTIAL_TAG,
            "Credential update aborted: activity became invalid"
        )
        return
    }

    // The id is trimmed and the password is passed as typed. preferImmediatelyAvailableCredentials
    // is false in the request.
    val credentialManager = CredentialManager.create(activity)
    val createPasswordRequest = CreatePasswordRequest(
        id = id.trim(),
        password = newPassword,
        preferImmediatelyAvailableCredentials = false
    )

    // runCatching also catches CancellationException from this suspend call. That case is logged
    // by the first branch below instead of being rethrown.
    runCatching {
        credentialManager.createCredential(
            context = activity,
            request = createPasswordRequest
        )
    }.onSuccess {
        Logger.d(CHANGE_PASSWORD_CREDENTIAL_TAG, "Credential update flow completed")
    }.onFailure { error ->
        when (error) {
            is CancellationException -> {
                Logger.e(
                    CHANGE_PASSWORD_CREDENTIAL_TAG,
                    "Credential update cancelled: ${error.message}"
                )
            }

            is CreateCredentialException -> {
                Logger.e(
                    CHANGE_PASSWORD_CREDENTIAL_TAG,
                    "Credential update failed: ${error::class.java.simpleName} - ${error.message}"
                )

                // Retry once when the failure message carries the autofill conflict code 28431.
                if (error.message?.contains("28431") == true && attempt == 0) {
                    Logger.d(
                        CHANGE_PASSWORD_CREDENTIAL_TAG,
                        "Credential update retry scheduled after autofill conflict"
                    )
                    // Waits 1200 ms, then reruns the whole function with the original context, so
                    // the blank, activity and cleanup checks all repeat.
                    delay(1200)
                    promptCredentialPasswordUpdate(
                        context = context,
                        id = id,
                        newPassword = newPassword,
                        attempt = 1
                    )
                }
            }

            else -> {
                // Any other throwable is logged with its stack trace, and the flow ends without
                // rethrowing.
                Logger.e(
                    CHANGE_PASSWORD_CREDENTIAL_TAG,
                    "Credential update crashed: ${error::class.java.simpleName} - ${error.message}",
                    error
                )
            }
        }
    }
}

// Prefers an e-mail-like identifier, otherwise the first non-blank one.
private fun selectCredentialId(userUid: String, lastLoginTry: String): String {
    // Both values are trimmed and blank ones are dropped. lastLoginTry comes first, so it wins
    // whenever both qualify for the same rule.
    val candidates = listOf(lastLoginTry.trim(), userUid.trim()).filter { it.isNotBlank() }
    return candidates.firstOrNull { it.contains("@") } ?: candidates.firstOrNull() ?: ""
}
