/*
 * Renders the password-reset screen in Compose from the uiState of a ResetPasswordViewModel, which
 * is collected as lifecycle-aware State. Each user action is wrapped in a ResetPasswordUIEvents
 * value and passed to updateUIEvents. The screen only reads state flags to choose which dialogs
 * and sections to show. A reset token, when given, is forwarded to the view model. Leaving the
 * screen always calls onClose first. After a successful reset it then opens the check-user flow or
 * calls onFinish; from the error content it opens the check-user flow only when navigateToLogin is
 * true.
 */
package com.selroren.app.ui.user.reset_password

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.launchCheckUser

@Composable
fun ResetPasswordScreen(
    viewModel: ResetPasswordViewModel = hiltViewModel(),
    onClose: () -> Unit,
    onFinish: () -> Unit,
    resetToken: String? = null,
    navigateToLogin: Boolean,
) {
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Lives in remember rather than in the view model, so it starts as true again whenever this
    // composable re-enters composition. onPopUpConfirm sets it to false, which hides the success
    // popup even though isSuccess in the state stays true.
    val isSuccessPopUpVisible = remember { mutableStateOf(true) }

    // Keyed on resetToken, so the token is sent again only when its value changes, not on every
    // recomposition. A null token sends no event.
    LaunchedEffect(resetToken) {
        resetToken?.let {
            viewModel.updateUIEvents(ResetPasswordUIEvents.SetResetPasswordToken(it))
        }
    }

    // LoadingDialog is drawn on top of the rest of the screen, which keeps rendering below it.
    if(state.value.isLoading) {
        LoadingDialog()
    }

    // Both conditions are needed because nothing on this screen clears isSuccess. Only the local
    // flag stops the popup from reappearing after confirmation.
    if (state.value.isSuccess && isSuccessPopUpVisible.value) {
        val model = CustomPopUpComponentUIModel(
            title = stringResource(R.string.check_user_password_reset_pop_up_title),
            description = stringResource(R.string.check_user_password_reset_pop_up_desc),
            firstButtonText = stringResource(R.string.common_ok)
        )
        // The first argument is an empty lambda here, while the error popup passes its handler in
        // that position. The confirm action reaches onPopUpConfirm only through onPrimaryClick.
        CustomPopUp(
            {},
            model = model,
            onPrimaryClick = {
                onPopUpConfirm(
                    onClose = onClose,
                    navigateToLogin = navigateToLogin,
                    context = context,
                    onFinish = onFinish,
                    isSuccessPopUpVisible = isSuccessPopUpVisible
                )
            }
        )
    }

    // A NEUTRAL error type suppresses the popup even when isError is true. Any type other than
    // PASSWORDS_DO_NOT_MATCH gets the generic invalid-password title.
    if (state.value.isError && state.value.errorType != ResetPasswordErrorType.NEUTRAL) {
        val errorText =
            if (state.value.errorType == ResetPasswordErrorType.PASSWORDS_DO_NOT_MATCH) {
                stringResource(R.string.error_passwords_not_match)
            } else {
                stringResource(R.string.password_invalid)
            }
        val model = CustomPopUpComponentUIModel(
            title = errorText,
            description = stringResource(R.string.check_the_password_rules),
            firstButtonText = stringResource(R.string.common_ok)
        )
        // The first lambda sends ErrorHasShown, and no onPrimaryClick is given. Hiding this popup
        // therefore depends on how the view model handles that event.
        CustomPopUp(
            {
                onErrorShown(
                    model = viewModel
                )
            },
            model = model
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onPrimary),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        val topModel = TopBarComponentUIModel(
            title = stringResource(R.string.reset_password_top_bar_title),
            shouldShowBackIcon = false,
            endIcon = ImageVector.vectorResource(R.drawable.icons_close_remove_1)
        )
        // The back callback and the end-icon action both just close the screen.
        TopBarView(
            model = topModel,
            onBack = {
                onClose()
            },
            onAction = {
                onClose()
            }
        )
        Separator()
        // The input and error sections are driven by separate flags, so the state alone decides
        // whether one, both or neither is visible.
        AnimatedVisibility(visible = state.value.showInputs) {
            showInputs(model = viewModel, state = state)
        }
        AnimatedVisibility(visible = state.value.showErrorContent) {
            showErrorContent(
                onClose = onClose,
                navigateToLogin = navigateToLogin,
                context = context,
                state = state
            )
        }
    }
}

@Composable
private fun showInputs(
    model: ResetPasswordViewModel,
    state: State<ResetPasswordUIStateModel>
) {
    // Every keystroke becomes an update event, and onSave sends only OnContinueClicked. Validation
    // happens in the view model, and its results return here as the error strings and the
    // error-type lists.
    ResetPasswordInputsContent(
        password = state.value.password,
        error = state.value.passwordError,
        onPasswordChange = {
            onPasswordChanged(model = model, password = it)
        },
        confirmPassword = state.value.repeatedPassword,
        confirmError = state.value.repeatedPasswordError,
        onConfirmChange = {
            onRepeatedPasswordChanged(model = model, password = it)
        },
        onSave = {
            onContinueClick(model = model)
        },
        passwordErrors = state.value.passwordValidationErrorTypes,
        confirmErrors = state.value.repeatPasswordValidationErrorTypes
    )
}

@Composable
private fun showErrorContent(
    onClose: () -> Unit,
    navigateToLogin: Boolean,
    context: Context,
    state: State<ResetPasswordUIStateModel>
) {
    // The resend action never contacts the view model. It only leaves the screen.
    ResetPasswordErrorContent(
        errorMessage = state.value.errorMessage,
        onResendLinkClicked = {
            handleErrorAction(
                onClose = onClose,
                navigateToLogin = navigateToLogin,
                context = context
            )
        }
    )
}

//Events
private fun onContinueClick(model: ResetPasswordViewModel) {
    model.updateUIEvents(ResetPasswordUIEvents.OnContinueClicked)
}

private fun onErrorShown(model: ResetPasswordViewModel) {
    model.updateUIEvents(ResetPasswordUIEvents.ErrorHasShown)
}

private fun onPasswordChanged(model: ResetPasswordViewModel, password: String) {
    model.updateUIEvents(ResetPasswordUIEvents.UpdatePassword(password))
}

private fun onRepeatedPasswordChanged(model: ResetPasswordViewModel, password: String) {
    model.updateUIEvents(ResetPasswordUIEvents.UpdateRepeatedPassword(password))
}

/**
 * For example, when navigateToLogin is false the screen closes and nothing else happens. When it
 * is true, check-user opens with passwordReset = false.
 */
private fun handleErrorAction(onClose: () -> Unit, navigateToLogin: Boolean, context: Context) {
    onClose()
    if (navigateToLogin) {
        openLogin(context = context, isSuccess = false)
    }
}

private fun onPopUpConfirm(
    onClose: () -> Unit,
    navigateToLogin: Boolean,
    context: Context,
    onFinish: () -> Unit,
    isSuccessPopUpVisible: MutableState<Boolean>,
) {
    // Cleared before onClose, so that if the composable is still present it does not redraw the
    // popup.
    isSuccessPopUpVisible.value = false
    onClose()
    // Exactly one of the two runs: check-user with passwordReset = true, or the caller's onFinish.
    if (navigateToLogin) {
        openLogin(context = context, isSuccess = true)
    } else {
        onFinish()
    }
}

private fun openLogin(context: Context, isSuccess: Boolean) {
    // The isSuccess argument maps directly to CheckUserNavArgs.passwordReset.
    context.launchCheckUser(
        CheckUserNavArgs(passwordReset = isSuccess)
    )
}
