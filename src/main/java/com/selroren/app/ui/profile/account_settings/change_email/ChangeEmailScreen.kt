/*
 * Renders a form where the user enters a new email address and submits it. All state lives in
 * ChangeEmailViewModel: the screen collects its uiState, shows an error popup, a loading dialog,
 * the email field and a save button, and forwards each edit and submit as a ChangeEmailUIEvents
 * value. When the state raises openOtp, the screen builds an OTP validation route from the entered
 * email and passes it to the caller's openOtp. It then sends ResetOpenOtpState so navigation
 * happens once per raised flag. On first layout the email field takes focus once.
 */
package com.selroren.app.ui.profile.account_settings.change_email

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.ui.profile.utils.routeForOtpValidationScreen
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.text.CustomBasicTextField
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.dialHelp

@Composable
fun ChangeEmailScreen(
    modifier: Modifier = Modifier,
    viewModel: ChangeEmailViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    openOtp: (route: String) -> Unit,
) {
    // Collection follows the lifecycle, so state updates are only read while the screen is at
    // least started; every recomposition reads this latest snapshot.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    // Destructuring keeps the first requester from createRefs; it is attached to the email field
    // below.
    val (requester) = FocusRequester.createRefs()
    val ctx = LocalContext.current
    // Remembered across recompositions so the automatic focus request survives repeated layout
    // passes and fires only once.
    val emailFocusRequested = remember { mutableStateOf(false) }

    // Keyed on the flag, so the effect restarts only when openOtp changes; resetting it to false
    // after navigating keeps a return to this screen from reopening the OTP step.
    LaunchedEffect(uiState.openOtp) {
        if (uiState.openOtp) {
            // The route carries the "validation_email" tag and the email currently held in state,
            // not a separately captured value.
            val route = routeForOtpValidationScreen("validation_email", uiState.email)
            openOtp(route)
            viewModel.updateUIEvents(ChangeEmailUIEvents.ResetOpenOtpState)
        }
    }

    // Error popup; dismissing it clears the error
    uiState.errorMessage?.let { errorMessage ->
        CustomPopUp(
            { viewModel.updateUIEvents(ChangeEmailUIEvents.ResetErrorState) },
            CustomPopUpComponentUIModel(
                title = stringResource(R.string.common_multiple_error_title),
                description = errorMessage,
                firstButtonText = stringResource(R.string.common_ok),
            )
        )
    }

    // Drawn independently of the error popup, so both can show at once if the state sets both.
    if (uiState.isLoading) {
        LoadingDialog()
    }

    // Tapping empty space on the root drops focus from the text field.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .clickable(onClick = { focusManager.clearFocus() }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val topBarContent = TopBarComponentUIModel(
            title = stringResource(R.string.change_email_screen_title),
            shouldShowBackIcon = true,
            endIcon = ImageVector.vectorResource(R.drawable.ic_call_center)
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The back icon calls onBackClick, and the end icon dials help using the composition's
        // Context.
        TopBarView(
            model = topBarContent,
            onBack = onBackClick,
            onAction = {
                dialHelp(ctx)
            }
        )

        Separator()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The typed value goes to the view model through UpdateEmail and returns as label, so
            // the field always shows what the state holds. errorText shows emailError. The
            // keyboard's done action and the button send the same OnContinueClick event.
            CustomBasicTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(requester)
                    .onGloballyPositioned {
                        // onGloballyPositioned runs after every layout. This check limits the
                        // focus request to the first one, and flipping the flag from false to true
                        // closes the gate.
                        if (!emailFocusRequested.value) {
                            requester.requestFocus()
                            emailFocusRequested.value = !emailFocusRequested.value
                        }
                    },
                text = stringResource(R.string.user_profile_details_screen_new_email),
                label = uiState.email,
                onValueChange = { value ->
                    viewModel.updateUIEvents(ChangeEmailUIEvents.UpdateEmail(value))
                },
                onDone = {
                    viewModel.updateUIEvents(ChangeEmailUIEvents.OnContinueClick)
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
                errorText = uiState.emailError
            )

            // Sends the same submit event as the keyboard action, so validation and the OTP flow
            // behave the same from either path.
            CustomSelrorenButton(
                outlined = false,
                text = stringResource(R.string.saved),
                modifier = Modifier,
                onClick = {
                    viewModel.updateUIEvents(ChangeEmailUIEvents.OnContinueClick)
                }
            )

            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}
