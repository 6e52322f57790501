/*
 * Shows a newsletter sign-up screen whose content comes entirely from the state held by
 * NewsSubscriptionViewModel. The composable collects uiState and sends every user action back to
 * the model as a NewsSubscriptionUIEvents value through updateUIEvent, so field values, errors and
 * visibility flags all live in the model. The consent bottom sheet, loading dialog and error
 * pop-up are drawn on top of the main column, each controlled by its own state flag. Once
 * isSuccess becomes true, the form gives way to success content whose button restarts the app
 * through navigateToHomePage.
 */
package com.selroren.app.ui.more.screens.e_news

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.custom.view.bottomModal.CustomConsentBottomModal
import com.selroren.core.data.model.InformationTextType
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.statusBarHeight

@Composable
fun NewsSubscriptionScreen(
    model: NewsSubscriptionViewModel = hiltViewModel(),
    onBackPressed: (String) -> Unit,
) {

    // Collection pauses when the lifecycle drops below STARTED, and each read of uiState.value in
    // the body triggers recomposition when a new state arrives.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // The spacer below uses this value as dp so the content starts under the status bar.
    val statusBarSize = statusBarHeight(context.resources)

    // The form's onLinkClick opens the sheet by sending ChangeBottomSheetState(true), and
    // onDismiss sends false, so the model stays the only owner of this flag.
    if (uiState.value.showBottomSheet) {
        CustomConsentBottomModal(
            onDismiss = {
                model.updateUIEvent(NewsSubscriptionUIEvents.ChangeBottomSheetState(false))
            },
            type = InformationTextType.EMAIL
        )
    }

    if (uiState.value.isLoading) {
        LoadingDialog()
    }

    // The pop-up stays on screen as long as hasError is true, and dismissing it sends PopUpDismiss
    // to the model.
    if (uiState.value.hasError) {
        CustomPopUp(
            onDismiss = {
                model.updateUIEvent(NewsSubscriptionUIEvents.PopUpDismiss)
            }, model = CustomPopUpComponentUIModel(
                title = stringResource(R.string.common_multiple_error_title),
                description = stringResource(R.string.common_check_information_text),
                firstButtonText = stringResource(R.string.common_ok)
            )
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(statusBarSize.dp))

        // The back icon is hidden after success, which leaves the success button as the way out of
        // the screen.
        TopBarView(
            model = TopBarComponentUIModel(
                title = stringResource(
                    R.string.news_letter_screen_title
                ),
                shouldShowBackIcon = uiState.value.isSuccess.not()
            )
        ) {
            // The caller always receives the fixed string "back_pressed" here.
            onBackPressed("back_pressed")
        }

        Separator()

        // This block and the next use opposite conditions, so once their animations settle only
        // the success content or the form is shown.
        AnimatedVisibility(
            visible = uiState.value.isSuccess
        ) {
            NewsSubscriptionScreenSuccessContent(
                onClick = {
                    navigateToHomePage(context = context)
                }
            )
        }

        AnimatedVisibility(
            visible = uiState.value.isSuccess.not()
        ) {
            // The form keeps no state of its own: it shows the values and errors from uiState and
            // reports each edit as an event.
            NewsSubscriptionScreenFormContent(
                email = uiState.value.mail,
                name = uiState.value.name,
                surname = uiState.value.surname,
                switchChecked = uiState.value.isChecked,
                nameError = uiState.value.nameError,
                surnameError = uiState.value.surnameError,
                emailError = uiState.value.mailError,
                onNameChange = {
                    model.updateUIEvent(NewsSubscriptionUIEvents.UpdateName(it))
                },
                onSurnameChange = {
                    model.updateUIEvent(NewsSubscriptionUIEvents.UpdateSurname(it))
                },
                onSwitchChange = {
                    model.updateUIEvent(NewsSubscriptionUIEvents.UpdateCheck(it))
                },
                onSubmit = {
                    model.updateUIEvent(NewsSubscriptionUIEvents.ContinueClicked)
                },
                onEmailChange = {
                    model.updateUIEvent(NewsSubscriptionUIEvents.UpdateMail(it))
                },
                onLinkClick = {
                    model.updateUIEvent(NewsSubscriptionUIEvents.ChangeBottomSheetState(true))
                }
            )
        }
    }
}

// Finishes the current activity and relaunches the app's launch activity.
fun navigateToHomePage(context: Context) {
    // If the package has no launch intent, nothing happens and the current activity stays open.
    context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
        context.findActivity().finish()
        context.startActivity(it)
    }
}
