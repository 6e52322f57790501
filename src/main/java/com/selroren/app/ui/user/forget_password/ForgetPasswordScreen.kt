/*
 * Renders the forgot-password flow from the state of a ForgetPasswordViewModel and sends every
 * user action back to it through updateUIEvents. Each recomposition reads the collected state and
 * picks one main body. A non-empty reset token shows ResetPasswordScreen. Once a phone code has
 * been sent, the OTP screen is shown. Otherwise a phone/email choice is shown with a single input
 * and a continue button. The success popup, error popup and loading dialog are drawn alongside
 * that body whenever their flags are set, and ShowCustomPopUp supplies the shared dialog wrapper
 * for both popups.
 */
package com.selroren.app.ui.user.forget_password

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selroren.app.ui.user.reset_password.ResetPasswordScreen
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.radio_button.CustomRadioButton
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.text.CustomBasicTextField
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.utils.PhoneVisualTransformation
import com.selroren.core.ui.utils.noRippleClick

@Composable
fun ForgetPasswordScreen(
    viewModel: ForgetPasswordViewModel,
    paddingValues: PaddingValues,
    onBack: () -> Unit
) {
    // Lifecycle-aware collection; every branch below reads uiState.value, so each state change
    // from the view model recomposes the whole screen and re-evaluates which popups and body to
    // show.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    // Two requesters, one for each input field; each is attached through a focusRequester modifier
    // below.
    val (phoneFocusRequester, emailFocusRequester) = FocusRequester.createRefs()
    // These remembered flags survive recomposition and make the automatic first focus happen once
    // per field. Without them, every layout pass would request focus again.
    val isPhoneFocusRequested = remember { mutableStateOf(false) }
    val isEmailFocusRequested = remember { mutableStateOf(false) }

    val systemUiController = rememberSystemUiController()
    // This is called directly in the composable body, so the transparent bar with dark icons is
    // reapplied on every recomposition of this screen.
    systemUiController.setStatusBarColor(
        color = Color.Transparent,
        darkIcons = true
    )

    // The success popup appears only for the EMAIL channel; a sent state with any other selected
    // type draws nothing here.
    if (uiState.value.isEmailSent) {
        when (uiState.value.selectedResetPasswordType) {
            SelectedResetPasswordType.EMAIL -> {
                // OK sends PopUpShown to the view model, while the secondary action leaves the
                // screen through onBack.
                ShowCustomPopUp(
                    title = stringResource(id = R.string.forget_password_success_title),
                    subtitle = stringResource(id = R.string.please_check_your_email_box),
                    onPrimaryClick = { viewModel.updateUIEvents(ForgetPasswordUIEvents.PopUpShown) },
                    onSecondaryClick = { onBack.invoke() }
                )
            }
            else -> {}
        }
    }

    // The loading dialog is drawn in addition to the current body, not instead of it, so the form
    // stays composed underneath.
    if (uiState.value.isLoading) {
        LoadingDialog()
    }

    // The title depends on the stage: during OTP entry (isPhoneSent) the incorrect-code title is
    // used, and before that the generic error title is used.
    if (uiState.value.isError) {
        ShowCustomPopUp(
            title = if (uiState.value.isPhoneSent) stringResource(id = R.string.incorrect_login_code) else stringResource(
                id = R.string.common_multiple_error_title
            ),
            subtitle = uiState.value.errorMessages
                ?: stringResource(
                    id = R.string.forget_password_error_desc,
                    when (uiState.value.selectedResetPasswordType) {
                        // This word fills the generic error text only when the view model supplied
                        // no errorMessages. EMAIL gives the lowercase mail word, and every other
                        // type gives the lowercased phone word.
                        SelectedResetPasswordType.EMAIL -> stringResource(id = R.string.mail_lowercase)
                        else -> stringResource(id = R.string.common_phone).lowercase()
                    }
                ),
            onPrimaryClick = { viewModel.updateUIEvents(ForgetPasswordUIEvents.PopUpShown) },
            onSecondaryClick = null
        )
    }

    when {
        // The token check comes first in the when, so a non-empty token replaces both the form and
        // the OTP stage. A null or empty token falls through to the form.
        !uiState.value.token.isNullOrEmpty() -> {
            Spacer(modifier = Modifier.height(30.dp))
            // Closing first tells the view model to drop the reset screen and then leaves, while
            // finishing only leaves. navigateToLogin = false keeps ResetPasswordScreen from going
            // to login itself.
            ResetPasswordScreen(onClose = {
                viewModel.updateUIEvents(ForgetPasswordUIEvents.CloseResetPasswordScreen)
                onBack.invoke()
            }, onFinish = {
                onBack.invoke()
            }, resetToken = uiState.value.token, navigateToLogin = false)
        }
        else -> {
            // The padding modifiers come before background, so the background covers only the area
            // inside the caller's padding plus the 26dp top gap.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(top = 26.dp)
                    .background(MaterialTheme.colorScheme.onPrimary)
                    .noRippleClick {
                        // A tap anywhere on the form outside a consuming child removes focus from
                        // the text fields.
                        focusManager.clearFocus()
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The top bar title switches to the OTP title once a phone code has been sent, so
                // this bar serves both stages.
                val topBarComponentUIModel = TopBarComponentUIModel(
                    title = if (uiState.value.isPhoneSent) stringResource(id = R.string.user_register_otp_title) else stringResource(
                        id = R.string.login_forgot_password
                    ),
                    shouldShowBackIcon = true,
                    endIcon = ImageVector.vectorResource(id = R.drawable.icons_close_remove_1)
                )
                // The back and end-icon callbacks share the same logic: during the OTP stage the
                // view model handles OnBackClicked and the screen stays open; otherwise the
                // caller's onBack closes it.
                TopBarView(model = topBarComponentUIModel, onBack = {
                    if (uiState.value.isPhoneSent) {
                        viewModel.updateUIEvents(ForgetPasswordUIEvents.OnBackClicked)
                    } else {
                        onBack.invoke()
                    }
                }, onAction = {
                    if (uiState.value.isPhoneSent) {
                        viewModel.updateUIEvents(ForgetPasswordUIEvents.OnBackClicked)
                    } else {
                        onBack.invoke()
                    }
                })

                Separator()

                // The OTP stage replaces the whole channel form, and ForgetPasswordOtpScreen
                // receives the view model itself, so it reads and updates the same state.
                if (uiState.value.isPhoneSent) {
                    Spacer(modifier = Modifier.height(30.dp))
                    ForgetPasswordOtpScreen(model = viewModel)
                } else {
                    Column(
                        modifier = Modifier.padding(top = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Phone Or Email options
                        Column(
                            modifier = Modifier.padding(start = 10.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The whole row and its radio button send the same selection event, so
                            // tapping the label selects the channel too.
                            Row(
                                modifier = Modifier.noRippleClick {
                                    viewModel.updateUIEvents(
                                        ForgetPasswordUIEvents.SelectedResetPassword(
                                            selectedResetPasswordType = SelectedResetPasswordType.PHONE
                                        )
                                    )
                                },
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The selected state comes only from the view model, so the radio
                                // changes only after the event has updated uiState.
                                CustomRadioButton(
                                    selected = (SelectedResetPasswordType.PHONE == uiState.value.selectedResetPasswordType),
                                    onClick = {
                                        viewModel.updateUIEvents(
                                            ForgetPasswordUIEvents.SelectedResetPassword(
                                                selectedResetPasswordType = SelectedResetPasswordType.PHONE
                                            )
                                        )
                                    }
                                )
                                Text(
                                    text = stringResource(id = R.string.common_phone),
                                    style = CustomTextStyle.regularNavyBlueMedium
                                )
                            }
                            // The email row mirrors the phone row, sending EMAIL through the same
                            // event.
                            Row(
                                modifier = Modifier.noRippleClick {
                                    viewModel.updateUIEvents(
                                        ForgetPasswordUIEvents.SelectedResetPassword(
                                            selectedResetPasswordType = SelectedResetPasswordType.EMAIL
                                        )
                                    )
                                },
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                CustomRadioButton(
                                    selected = (SelectedResetPasswordType.EMAIL == uiState.value.selectedResetPasswordType),
                                    onClick = {
                                        viewModel.updateUIEvents(
                                            ForgetPasswordUIEvents.SelectedResetPassword(
                                                selectedResetPasswordType = SelectedResetPasswordType.EMAIL
                                            )
                                        )
                                    }
                                )
                                Text(
                                    text = stringResource(id = R.string.login_email),
                                    style = CustomTextStyle.regularNavyBlueMedium
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(15.dp))

                        // Only one field is composed at a time. PHONE shows the phone field, and
                        // any other selected type falls to the email field.
                        if (uiState.value.selectedResetPasswordType == SelectedResetPasswordType.PHONE) {
                            // The mask has ten X slots, which matches maxLength = 10. Done only
                            // clears focus, so submitting the phone channel requires the continue
                            // button.
                            CustomBasicTextField(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp)
                                    .focusRequester(phoneFocusRequester)
                                    .onGloballyPositioned {
                                        //set focus here for initial request
                                        if (!isPhoneFocusRequested.value) {
                                            // The request runs from onGloballyPositioned so that
                                            // the field is already laid out and attached to its
                                            // requester. The flag then flips from false to true,
                                            // which blocks any later request.
                                            phoneFocusRequester.requestFocus()
                                            isPhoneFocusRequested.value =
                                                !isPhoneFocusRequested.value
                                        }
                                    },
                                hint = stringResource(id = R.string.common_phone),
                                text = "",
                                label = uiState.value.phone,
                                onValueChange = {
                                    viewModel.updateUIEvents(ForgetPasswordUIEvents.UpdatePhone(phone = it))
                                },
                                onDone = {
                                    focusManager.clearFocus(true)
                                },
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Decimal,
                                    imeAction = ImeAction.Done
                                ),
                                maxLength = 10,
                                errorText = uiState.value.phoneError,
                                visualTransformation = PhoneVisualTransformation(
                                    mask = "0(XXX) XXX XX XX",
                                    maskNumber = 'X'
                                )
                            )
                        } else {
                            // This field has no explicit imeAction, and its onDone sends
                            // OnContinueClicked, so the keyboard action submits directly, unlike
                            // the phone field.
                            CustomBasicTextField(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp)
                                    .focusRequester(emailFocusRequester)
                                    .onGloballyPositioned {
                                        //set focus here for initial request
                                        if (!isEmailFocusRequested.value) {
                                            // This is the same one-time initial focus as the phone
                                            // field, tracked by its own flag.
                                            emailFocusRequester.requestFocus()
                                            isEmailFocusRequested.value =
                                                !isEmailFocusRequested.value
                                        }
                                    },
                                hint = stringResource(id = R.string.login_email),
                                text = "",
                                label = uiState.value.email,
                                onValueChange = {
                                    viewModel.updateUIEvents(ForgetPasswordUIEvents.UpdateEmail(email = it))
                                },
                                onDone = {
                                    viewModel.updateUIEvents(ForgetPasswordUIEvents.OnContinueClicked)
                                },
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Email
                                ),
                                errorText = uiState.value.emailError
                            )
                        }

                        // Both channels send the same OnContinueClicked event. The chosen channel
                        // and the entered value travel in the view model state, not in the event.
                        CustomSelrorenButton(
                            outlined = false,
                            text = stringResource(id = R.string.common_continue),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp, vertical = 15.dp),
                            onClick = {
                                viewModel.updateUIEvents(ForgetPasswordUIEvents.OnContinueClicked)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * This is the shared dialog wrapper for the success and error popups. It builds a
 * CustomPopUpComponentUIModel from the title, the subtitle and the common OK text, and it passes
 * the primary callback first and the secondary callback last to CustomPopUp.
 */
@Composable
fun ShowCustomPopUp(
    title: String,
    subtitle: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: (() -> Unit)? = null
) {
    // Without a secondary action, the primary action handles both buttons
    CustomPopUp(
        onPrimaryClick,
        CustomPopUpComponentUIModel(
            title,
            subtitle,
            stringResource(id = R.string.common_ok)
        ),
        onSecondaryClick ?: onPrimaryClick
    )
}

/**
 * The preview composes the full screen with a view model obtained through hiltViewModel, zero
 * padding and a no-op onBack.
 */
@Preview
@Composable
fun ForgetPasswordScreenPreview() {
    val paddingValues = PaddingValues(0.dp)
    ForgetPasswordScreen(
        viewModel = hiltViewModel<ForgetPasswordViewModel>(),
        paddingValues = paddingValues,
        onBack = {}
    )
}
