/*
 * Renders the account-check step: a field for an e-mail or phone number, a Continue button,
 * optional social login buttons, and an optional continue-as-guest button that opens a
 * confirmation dialog. Values come in as parameters and leave through callbacks, and the only
 * state kept here is whether that dialog is open. Pressing the keyboard's Done key and tapping
 * Continue both call onContinue. GuestLoginPopup draws the dialog, and invokeContinueAsGuest
 * supplies the guest button's label inside the button's row scope.
 */
package com.selroren.app.ui.user.check_user.content.mail_or_phone

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.selroren.app.ui.user.check_user.content.social_media.CheckUserSocialMediaRow
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.text.CustomBasicTextField
import com.selroren.core.ui.theme.ColorBLueDark
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Pinkfa5372
import com.selroren.core.ui.theme.TextColorNavyBlue
import kotlin.text.trimIndent
import androidx.compose.foundation.layout.RowScope

/**
 * Stateless except for the local showPopup flag: showGuestPopup only decides whether the guest
 * button is shown, while showPopup decides whether the dialog is open.
 */
@Composable
fun CheckUserMailOrPhoneContent(
    email: String,
    errorMessage: String? = null,
    onEmailChange: (String) -> Unit,
    onContinue: () -> Unit,
    onFacebookClick: () -> Unit,
    onGoogleClick: () -> Unit,
    showFacebook: Boolean,
    showGoogle : Boolean,
    showGuestPopup: Boolean,
    onGuestLogin: () -> Unit,
    isFocusEnabled: Boolean,
    onFocusRequest: () -> Unit,
    onCreateAccount: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Attached to the text field below and used by its layout callback to move focus into the
    // field.
    val focusRequester = FocusRequester()
    // Remembered so the clickable below keeps one interaction source across recompositions; with
    // indication set to null, a tap on the background shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Set to true by the guest button and back to false by either of the dialog's close paths.
    var showPopup by remember { mutableStateOf(false) }

    // Tapping any empty part of the column clears focus, which takes focus out of the text field.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .background(MaterialTheme.colorScheme.onPrimary)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) { focusManager.clearFocus() },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            stringResource(id = R.string.let_s_check_if_you_have_an_account),
            style = CustomTextStyle.regularNavyBlueMedium
        )
        val textFieldModifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            // Focuses the field once it is laid out, unless focus was already handled
            .onGloballyPositioned {
                // This check runs on every layout pass, so focus keeps being requested until the
                // caller passes isFocusEnabled as true.
                if (!isFocusEnabled) {
                    focusRequester.requestFocus()
                    onFocusRequest()
                }
            }
            .semantics {
                // Tags the field as an e-mail address for autofill services, even though the field
                // also accepts phone numbers.
                contentType = ContentType.EmailAddress
            }
            .padding(
                top = 14.dp
            )

        // The current value is passed as label and the e-mail-or-phone string as text. The
        // keyboard is of the e-mail type with autocorrect off, so addresses are not altered as
        // they are typed.
        CustomBasicTextField(
            label = email,
            text = stringResource(R.string.e_mail_or_phone_number),
            onValueChange = onEmailChange,
            onDone = { onContinue() },
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
                showKeyboardOnFocus = true
            ),
            errorText = errorMessage,
            modifier = textFieldModifier,
        )

        CustomSelrorenButton(
            text = stringResource(id = R.string.common_continue),
            onClick = onContinue,
            modifier = Modifier.fillMaxWidth(),
            outlined = false
        )
        // The heading and row appear when either flag is set, but each provider is still shown
        // only by its own flag: Facebook by showFacebook, Google by showGoogle.
        val showSocialLogin = showFacebook || showGoogle
        if (showSocialLogin) {
            Text(
                stringResource(id = R.string.or_simply_log_in),
                style = CustomTextStyle.regularLightGreyMedium
            )

            CheckUserSocialMediaRow(
                onFacebookClick = onFacebookClick,
                onGoogleClick = onGoogleClick,
                showFacebook = showFacebook,
                showGoogle = showGoogle
            )
        }

        // The guest button's own click only opens the dialog. onGuestLogin runs later, from the
        // dialog's continue button.
        AnimatedVisibility(visible = showGuestPopup) {
            OutlinedButton(
                onClick = { showPopup = true },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(5.dp),
                border = BorderStroke(1.dp, ColorBLueDark),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White)
            ) {
                // Called here because the OutlinedButton content lambda has RowScope as its
                // receiver, which this extension needs.
                invokeContinueAsGuest()
            }
        }
    }

    // Drawn outside the Column, so the dialog does not depend on the column layout or its
    // tap-to-clear-focus handler.
    if (showPopup) {
        GuestLoginPopup(
            onContinueAsGuest = {
                showPopup = false
                onGuestLogin()
            },
            onCreateAccount = onCreateAccount,
            onClose = { showPopup = false }
        )
    }
}

/**
 * Confirmation dialog offering a choice between creating an account and continuing as a guest.
 * Back press, a tap outside the card and the close icon all call onClose.
 */
@Composable
fun GuestLoginPopup(
    onContinueAsGuest: () -> Unit,
    onCreateAccount: () -> Unit,
    onClose: () -> Unit = {}
) {
    // With usePlatformDefaultWidth off, the card's own fillMaxWidth(0.75f) sets the width instead
    // of the platform's dialog width.
    Dialog(
        onDismissRequest = { onClose() },
        properties =
            DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
    ) {
        // Dims the content behind the dialog window
        (LocalView.current.parent as DialogWindowProvider).window.setDimAmount(0.5f)

        val shape = RoundedCornerShape(5.dp)

        // The width fraction is applied before the padding, so the padding sits inside the 75%
        // slot and outside the card's surface. On a 400dp window the slot is 300dp and the visible
        // card is 252dp wide.
        Card(
            modifier = Modifier
                .fillMaxWidth(0.75f)
                .padding(horizontal = 24.dp),
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            // The Box stacks the close icon over the content column, so the two are placed on
            // their own by align instead of flowing one after the other.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.icons_close_remove_1),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .align(Alignment.TopEnd)
                            .size(20.dp)
                            .clickable { onClose() },
                    tint = TextColorNavyBlue
                )

                // The 24dp top padding plus the 20dp spacer leave 44dp above the profile icon,
                // which keeps the content clear of the 20dp close icon in the top-end corner.
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(top = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.size(20.dp))
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_profile_empty),
                        contentDescription = null,
                        modifier = Modifier.size(44.dp),
                        tint = Pinkfa5372
                    )

                    Spacer(Modifier.size(8.dp))

                    Text(
                        text = stringResource(id = R.string.you_re_about_to_miss_out_on_great_benefits),
                        style = CustomTextStyle.regularPinkLarge,
                        textAlign = TextAlign.Center
                    )

                    Spacer(Modifier.size(16.dp))

                    // trimIndent drops the shared leading indentation and any blank first and last
                    // lines from the resource text before it is shown.
                    Text(
                        text = stringResource(R.string.you_re_about_to_miss_out_on_great_benefits_content).trimIndent(),
                        modifier = Modifier.fillMaxWidth(),
                        style = CustomTextStyle.regularNavyBlueMedium,
                        textAlign = TextAlign.Start,
                        lineHeight = 18.sp
                    )

                    Spacer(Modifier.size(16.dp))

                    // The filled button for creating an account is placed above the outlined guest
                    // button.
                    CustomSelrorenButton(
                        text = stringResource(id = R.string.create_account),
                        onClick = onCreateAccount,
                        modifier = Modifier.fillMaxWidth(),
                        outlined = false
                    )

                    CustomSelrorenButton(
                        text = stringResource(id = R.string.user_login_or_register_screen_continue_as_guest),
                        onClick = onContinueAsGuest,
                        modifier = Modifier.fillMaxWidth(),
                        outlined = true
                    )
                }
            }
        }
    }
}

/**
 * Label for the guest button, written as a RowScope extension so it can be placed directly in the
 * button's content row. It fills the row's width and centres the continue-as-guest string.
 */
@Composable
fun RowScope.invokeContinueAsGuest() {
    Text(
        modifier = Modifier
            .fillMaxWidth(),
        text = stringResource(id = R.string.user_login_or_register_screen_continue_as_guest),
        textAlign = TextAlign.Center,
        style = CustomTextStyle.regularNavyBlueMedium,
    )
}
