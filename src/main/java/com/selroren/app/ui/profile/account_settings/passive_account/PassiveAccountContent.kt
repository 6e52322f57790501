/*
 * Two Compose screens for making an account passive: a password form and a confirmation warning.
 * Both hold no business state. They render text, fields and buttons and pass every user action to
 * caller-supplied callbacks. The only internal state is a flag in the form that limits the
 * automatic focus request to the first layout.
 */
package com.selroren.app.ui.profile.account_settings.passive_account

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.text.CustomBasicPasswordTextField
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.utils.noRippleClick

/**
 * The caller owns the password text and the hint, and updates the password through
 * onPasswordChange. The field receives the current password through its label parameter and the
 * caption string through its text parameter.
 */
@Composable
fun PassiveAccountInputContent(
    modifier: Modifier = Modifier,
    password: String,
    onPasswordChange: (String) -> Unit,
    hint: String? = null,
    onDisableClick: () -> Unit,
    onForgotPasswordClick: () -> Unit
) {
    // The background tap handler below uses this to drop focus, which dismisses the soft keyboard.
    val focusManager = LocalFocusManager.current
    // createRefs returns a group of requesters, and destructuring takes only the first one, which
    // is attached to the password field.
    val (focusRequester) = FocusRequester.createRefs()
    // Because the flag is remembered, it survives recompositions. onGloballyPositioned runs on
    // every layout pass, so without the flag a later relayout would pull focus back into the
    // field, even right after the user tapped outside to clear it.
    var focusRequested by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp)
            .noRippleClick {
                // A tap anywhere on the column outside the field clears focus.
                focusManager.clearFocus()
            },
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The keyboard's Done action calls onDisableClick, so submitting from the keyboard does
        // the same as pressing the button below. The hint is passed straight through as errorText.
        CustomBasicPasswordTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onGloballyPositioned {
                    // Request focus only once, after the field is first laid out
                    if (!focusRequested) {
                        focusRequester.requestFocus()
                        focusRequested = true
                    }
                },
            text = stringResource(R.string.change_password_screen_current_password),
            label = password,
            onValueChange = onPasswordChange,
            onDone = onDisableClick,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password
            ),
            errorText = hint
        )

        CustomSelrorenButton(
            outlined = false,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.disable_membership),
            onClick = onDisableClick
        )

        // Unlike the column, this link uses the standard clickable modifier.
        Text(
            modifier = Modifier.clickable { onForgotPasswordClick() },
            text = stringResource(R.string.user_login_screen_button_forget_password),
            style = CustomTextStyle.regularPinkMedium
        )
    }
}

/**
 * The screen is a top-aligned stack of an icon, a title, a question and two buttons. Going back is
 * the filled primary action, and confirming is the outlined secondary one.
 */
@Composable
fun PassiveAccountWarningContent(
    modifier: Modifier = Modifier,
    onGoBackClick: () -> Unit,
    onConfirmClick: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The empty contentDescription marks the icon as decorative for accessibility services.
        Image(
            modifier = Modifier.padding(top = 30.dp),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_info_big),
            contentDescription = ""
        )

        Text(
            modifier = Modifier.padding(top = 30.dp),
            text = stringResource(R.string.passive_account_title),
            style = CustomTextStyle.regularNavyBlueLarge
        )

        Text(
            modifier = Modifier.padding(top = 10.dp),
            text = stringResource(R.string.terminate_membership_question),
            style = CustomTextStyle.regularLightGreySmall
        )

        // The top padding of 30dp is applied after the horizontal inset. The confirm button below
        // has no top padding, so it sits directly under this one.
        CustomSelrorenButton(
            outlined = false,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 30.dp),
            text = stringResource(R.string.go_back),
            onClick = onGoBackClick
        )

        CustomSelrorenButton(
            outlined = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            text = stringResource(R.string.passive_account_button_text),
            onClick = onConfirmClick
        )
    }
}
