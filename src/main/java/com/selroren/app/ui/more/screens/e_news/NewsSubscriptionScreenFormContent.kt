/*
 * Renders a stateless newsletter sign-up form with name, surname and email fields, a consent text
 * with one tappable highlighted span beside a switch, and a submit button. Every value and error
 * message comes in as a parameter, and every edit goes back out through a callback, so the caller
 * owns all state and this code only draws it. Focus moves from name to surname to email through
 * three FocusRequesters. The name field takes focus once after its first layout, guarded by a
 * remembered flag. Tapping the column background, finishing the email field or pressing the button
 * clears focus, and the button does so before calling onSubmit.
 */
package com.selroren.app.ui.more.screens.e_news

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.switch_button.CustomSwitch
import com.selroren.core.ui.custom.view.text.CustomBasicTextField
import com.selroren.core.ui.custom.view.text.Highlight
import com.selroren.core.ui.custom.view.text.HighlightedText
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.searchbar_text_color

import kotlin.collections.listOf

@Composable
fun NewsSubscriptionScreenFormContent(
    email: String,
    name: String,
    surname: String,
    switchChecked: Boolean,
    nameError: String?,
    surnameError: String?,
    emailError: String?,
    onEmailChange: (String) -> Unit,
    onNameChange: (String) -> Unit,
    onSurnameChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onSwitchChange: (Boolean) -> Unit,
    onLinkClick: () -> Unit
) {
    // Remembered so the column's clickable keeps the same source across recompositions; with
    // indication = null, background taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Remembered rather than saved, so it survives recomposition but starts as false again
    // whenever this composable re-enters composition.
    var focusRequested by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // Each requester must be attached through the focusRequester modifier before requestFocus is
    // called, which is why the initial request waits for layout instead of running during
    // composition.
    val (nameFocus, surnameFocus, emailFocus) = FocusRequester.createRefs()

    // The clickable is on the column itself, so taps that land on the background rather than on a
    // child that handles them clear focus and end editing.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 16.dp)
            .background(MaterialTheme.colorScheme.onPrimary)
            .clickable(interactionSource = interactionSource, indication = null) {
                clearFocusAction(focusManager)
            }
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // The current value is passed as label and the caption with a trailing asterisk as text;
        // onGloballyPositioned fires on every layout pass, and the flag keeps focus from being
        // re-requested each time.
        CustomBasicTextField(
            Modifier
                .fillMaxWidth()
                .focusRequester(nameFocus)
                .height(60.dp)
                // Focuses the first field once, after it has been laid out.
                .onGloballyPositioned { coordinates ->
                    requestFocusOnPosition(nameFocus, focusRequested) { focusRequested = it }
                }
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            text = stringResource(id = R.string.user_profile_details_screen_name) + "*",
            label = name,
            onValueChange = { onNameChanged(it, onNameChange) },
            onDone = { requestFocusOnTap(surnameFocus) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            errorText = nameError
        )
        // The onDone lambda moves focus forward to the email field, continuing the chain that the
        // name field started.
        CustomBasicTextField(
            Modifier
                .fillMaxWidth()
                .focusRequester(surnameFocus)
                .height(60.dp)
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            text = stringResource(id = R.string.user_profile_details_screen_surname) + "*",
            label = surname,
            onValueChange = { onSurnameChanged(it, onSurnameChange) },
            onDone = {
                requestFocusOnNext(emailFocus)
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            errorText = surnameError
        )
        // Last field in the chain: ImeAction.Done and an onDone that clears focus, so focus leaves
        // the form instead of moving on; no capitalization is set, unlike the two name fields.
        CustomBasicTextField(
            Modifier
                .fillMaxWidth()
                .focusRequester(emailFocus)
                .height(60.dp)
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            text = stringResource(id = R.string.login_email) + "*",
            label = email,
            onValueChange = { onEmailChanged(it, onEmailChange) },
            onDone = {
                clearFocusOnTap(focusManager)
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email, imeAction = ImeAction.Done
            ),
            errorText = emailError
        )
        // Padding is applied before clip and border, so the rounded outline sits inside the 16dp
        // margin. Weights split the remaining width 8:2; on a 360dp-wide row, the inner 328dp
        // gives the text about 262dp and the switch about 66dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .clipRoundedCorners(5f)
                .border(BorderStroke(1.dp, searchbar_bg)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Only the span matching etk_information_text is styled and clickable; it uses the
            // base style's colour, size and font plus an underline.
            HighlightedText(
                text = stringResource(id = R.string.newsletter_info_full_text),
                highlights = listOf(
                    Highlight(
                        stringResource(id = R.string.etk_information_text),
                        "todo fill here"
                    ) { onLinkClicked(it, onLinkClick) }
                ),
                modifier = Modifier
                    .weight(8f)
                    .padding(16.dp),
                highlightStyle = SpanStyle(
                    color = searchbar_text_color,
                    fontSize = 11.sp,
                    fontFamily = Type.workSansRegular,
                    textDecoration = TextDecoration.Underline
                ),
                textStyle = TextStyle(
                    color = searchbar_text_color,
                    fontSize = 11.sp,
                    fontFamily = Type.workSansRegular
                ),
            )
            // The checked state comes only from switchChecked, so the visible state changes when
            // the caller passes a new value after onSwitchChange.
            CustomSwitch(
                checked = switchChecked,
                onCheckedChange = { onSwitchChanged(onSwitchChange, it) },
                Modifier.weight(2f)
            )
        }
        CustomSelrorenButton(
            outlined = false,
            text = stringResource(id = R.string.news_letter_button_text),
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
                .height(44.dp)
        ) {
            // Focus is cleared before onSubmit, so editing ends before the caller handles the
            // submission.
            clearFocusAndSubmit(focusManager, onSubmit)
        }
    }
}

private fun clearFocusAction(focusManager: FocusManager) {
    focusManager.clearFocus()
}

/**
 * Turns the flag into a one-time action. On the first layout the flag is false, so focus is
 * requested and true is reported back into the remembered state. On later layouts the flag is
 * true, so nothing happens.
 */
private fun requestFocusOnPosition(
    focusRequester: FocusRequester,
    focusRequested: Boolean,
    onFocusRequestedChanged: (Boolean) -> Unit
) {
    if (!focusRequested) {
        focusRequester.requestFocus()
        onFocusRequestedChanged(true)
    }
}

/**
 * This and the two following functions forward the text unchanged; no trimming or checking happens
 * here, and error messages arrive only through the nameError, surnameError and emailError
 * parameters.
 */
private fun onNameChanged(name: String, onNameChange: (String) -> Unit) {
    onNameChange(name)
}

private fun onSurnameChanged(surname: String, onSurnameChange: (String) -> Unit) {
    onSurnameChange(surname)
}

private fun onEmailChanged(email: String, onEmailChange: (String) -> Unit) {
    onEmailChange(email)
}

/**
 * The argument order is reversed relative to the other forwarders: callback first, then value.
 */
private fun onSwitchChanged(onSwitchChange: (Boolean) -> Unit, isChecked: Boolean) {
    onSwitchChange(isChecked)
}

/**
 * onLinkClick takes no arguments, so the string passed in by the highlight goes no further and the
 * caller decides what to open.
 */
private fun onLinkClicked(link: String, onLinkClick: () -> Unit) {
    onLinkClick()
}

/**
 * Used by the name field's onDone to move focus to the surname field.
 */
private fun requestFocusOnTap(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}

/**
 * Used by the surname field's onDone to move focus to the email field.
 */
private fun requestFocusOnNext(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}

/**
 * Used by the email field's onDone and, like clearFocusAction, removes focus from whichever field
 * currently holds it.
 */
private fun clearFocusOnTap(focusManager: FocusManager) {
    focusManager.clearFocus()
}

private fun clearFocusAndSubmit(focusManager: FocusManager, onSubmit: () -> Unit) {
    focusManager.clearFocus()
    onSubmit()
}
