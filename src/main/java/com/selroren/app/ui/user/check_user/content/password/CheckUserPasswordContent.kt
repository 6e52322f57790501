/*
 * Shows the password step of a user check: a prompt, a password field, a login button and a
 * forgot-password link, all passed in by the caller. The caller owns the password text and error
 * message, and gets edits and clicks back through the callbacks. The field asks for focus once,
 * after its first layout. A remembered flag keeps that request from repeating on later layout
 * passes. Tapping anywhere on the background clears focus.
 */
package com.selroren.app.ui.user.check_user.content.password

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.text.CustomBasicPasswordTextField
import com.selroren.core.ui.theme.CustomTextStyle

/**
 * onLoginClick is wired to both the login button and the keyboard's Done action, so either one
 * submits.
 */
@Composable
fun CheckUserPasswordContent(
    password: String,
    errorMessage: String? = null,
    onPasswordChange: (String) -> Unit,
    onForgotPasswordClick: () -> Unit,
    onLoginClick: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = FocusRequester()
    val interactionSource = remember { MutableInteractionSource() }
    // This flag is remembered, so it survives recomposition. It only ever goes from false to true,
    // which means focus is requested at most once while the composable stays in composition.
    var hasRequestedFocus by remember { mutableStateOf(false) }

    // The lambda reads hasRequestedFocus each time it runs, not when it is created. The toggle
    // only runs while the flag is false, so in practice it always sets the flag to true.
    val onRequestFocus: (LayoutCoordinates) -> Unit = { requestFocusOnPosition(focusRequester, hasRequestedFocus) { hasRequestedFocus = !hasRequestedFocus } }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .background(MaterialTheme.colorScheme.onPrimary)
            .clickable(interactionSource = interactionSource, indication = null) { clearFocusOnClick(focusManager) },
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.enter_your_password_to_log_in),
            style = CustomTextStyle.regularNavyBlueMedium,
        )
        // focusRequester must come before onGloballyPositioned in this chain. The requester then
        // points at this field when the positioning callback calls requestFocus.
        val passwordModifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onGloballyPositioned(onRequestFocus)
            .semantics { setPasswordContentType(this) }
            .padding(top = 14.dp)
        CustomBasicPasswordTextField(
            modifier = passwordModifier,
            text = stringResource(R.string.login_password),
            label = password,
            onValueChange = onPasswordChange,
            onDone = onLoginClick,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
                showKeyboardOnFocus = true,
            ),
            errorText = errorMessage
        )
        CustomSelrorenButton(false, text = stringResource(R.string.login_title), modifier = Modifier.fillMaxWidth(), onClick = onLoginClick)
        Text(
            text = stringResource(R.string.login_forgot_password),
            style = CustomTextStyle.regularPinkMedium,
            modifier = Modifier.clickable(onClick = onForgotPasswordClick)
        )
    }
}

/**
 * At its only call site, this is called with `this`, so the receiver and the argument are the same
 * object.
 */
private fun SemanticsPropertyReceiver.setPasswordContentType(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
    semanticsPropertyReceiver.contentType = ContentType.Password
}

private fun clearFocusOnClick(focusManager: FocusManager) {
    focusManager.clearFocus()
}

// Requests focus only once, on the first layout pass where the flag is still unset.
private fun requestFocusOnPosition(
    focusRequester: FocusRequester,
    hasRequestedFocus: Boolean,
    onFocusRequested: () -> Unit
) {
    // onGloballyPositioned can fire again whenever the layout moves. Without this check, each of
    // those passes would pull focus back to the field.
    if (!hasRequestedFocus) {
        focusRequester.requestFocus()
        onFocusRequested()
    }
}
