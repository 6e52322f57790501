/*
 * Renders the account-deactivation flow from the view model's UI state as a warning step and a
 * password-input step, switched by screenType. Each user action is sent to the view model as a
 * PassiveAccountUIEvents value, and the screen only reacts to the state the model publishes back.
 * Loading, success and error appear as overlays whichever step is showing. Leaving the success
 * popup logs the user out and restarts the app at its launch activity.
 */
package com.selroren.app.ui.profile.account_settings.passive_account

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.profile.utils.launchForgetPassword
import com.selroren.core.data.navigation.ForgetPasswordNavArgs
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.dialHelp

@Composable
fun PassiveAccountScreen(
    modifier: Modifier = Modifier, model: PassiveAccountViewModel = hiltViewModel(),
    onBackClick: () -> Unit
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the screen is below STARTED and picks up
    // the latest state when it returns.
    val state by model.uiState.collectAsStateWithLifecycle()

    if (state.isLoading) {
        LoadingDialog()
    }

    if (state.isSuccess) {
        val popUpModel = CustomPopUpComponentUIModel(
            title = stringResource(R.string.feedback_success_title),
            description = stringResource(R.string.disable_membershiped),
            firstButtonText = stringResource(R.string.call_callcenter),
            secondButtonText = stringResource(R.string.common_cancel)
        )
        // Dismissing and the cancel button both end the session, while the primary button only
        // dials help and does not log out.
        CustomPopUp(
            onDismiss = { startLoginActivity(context) },
            onPrimaryClick = { dialHelp(context) },
            model = popUpModel,
            onSecondaryClick = { startLoginActivity(context) }
        )
    }

    // The popup shows while errorMessage is non-null, and both of its buttons send ResetErrorState
    // so the model can clear it; without that event the popup would stay on screen.
    state.errorMessage?.let { errorMessage ->
        val popUpModel = CustomPopUpComponentUIModel(
            title = stringResource(R.string.common_multiple_error_title),
            description = errorMessage,
            firstButtonText = stringResource(R.string.common_ok)
        )
        CustomPopUp(
            onDismiss = { model.updateUIEvents(PassiveAccountUIEvents.ResetErrorState) },
            onPrimaryClick = { model.updateUIEvents(PassiveAccountUIEvents.ResetErrorState) },
            model = popUpModel
        )
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val topBarModel = TopBarComponentUIModel(
            title = stringResource(R.string.disable_membership),
            shouldShowBackIcon = true,
            endIcon = ImageVector.vectorResource(id = R.drawable.ic_call_center)
        )
        Spacer(modifier = Modifier.height(16.dp))
        TopBarView(
            model = topBarModel,
            onBack = onBackClick,
            onAction = {
                dialHelp(context)
            }
        )
        Separator()
        // screenType holds one of two values, so only one step is visible at a time, and switching
        // animates one step out and the other in.
        AnimatedVisibility(visible = state.screenType == PassiveAccountScreenType.WARNING) {
            PassiveAccountWarningContent(
                onGoBackClick = onBackClick,
                onConfirmClick = { model.updateUIEvents(PassiveAccountUIEvents.ChangeScreenState) }
            )
        }

        AnimatedVisibility(visible = state.screenType == PassiveAccountScreenType.INPUT) {
            // The field shows state.password and sends each edit back through UpdatePassword. The
            // forgot-password link passes UserAccountManager.getId() as the email argument.
            PassiveAccountInputContent(
                password = state.password,
                onPasswordChange = { model.updateUIEvents(PassiveAccountUIEvents.UpdatePassword(it)) },
                onDisableClick = { model.updateUIEvents(PassiveAccountUIEvents.OnContinueClick) },
                onForgotPasswordClick = {
                    startForgetPasswordActivity(UserAccountManager.getId(), context)
                }
            )
        }
    }
}

private fun startForgetPasswordActivity(email: String, context: Context) {
    context.launchForgetPassword(ForgetPasswordNavArgs(email))
}

private fun startLoginActivity(context: Context) {
    // Logout runs before the launch intent is looked up, so if the package has no launch intent
    // the user is logged out but stays on this screen.
    UserAccountManager.getInstance().logOutUser()
    val launchActivity = context.packageManager.getLaunchIntentForPackage(
        context.packageName
    ) ?: return
    // CLEAR_TASK together with NEW_TASK drops the current task's activities, so Back cannot return
    // to the deactivated account's screens.
    launchActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(launchActivity)
}
