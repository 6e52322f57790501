/*
 * Renders the guest step of the check-user screen: a prompt, an email field that takes focus once
 * after its first layout, a consent line with a tappable phrase, and a continue button. The email
 * value is owned by the caller, so each edit goes out through onEmailChange and must come back in
 * as email. Both the keyboard's done action and the button call onContinue. Local state toggles a
 * modal bottom sheet that shows the kvkk consent description from InformationManager as
 * legacy-mode HTML inside a MaterialTextView.
 */
package com.selroren.app.ui.user.check_user.content.guest

import android.text.Spanned
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.google.android.material.textview.MaterialTextView
import com.selroren.app.managers.InformationManager
import com.selroren.core.data.model.InformationTextType
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.text.CustomBasicTextField
import com.selroren.core.ui.custom.view.text.Highlight
import com.selroren.core.ui.custom.view.text.HighlightedText
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.overlayScrimColor
import com.selroren.core.ui.theme.searchbar_text_color

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckUserGuestContent(
    email: String,
    hint: String? = null,
    onEmailChange: (String) -> Unit,
    onContinue: () -> Unit
) {
    // Kept with remember rather than rememberSaveable, so the sheet stays open across
    // recompositions but closes after a configuration change.
    var showKvkkSheet by remember { mutableStateOf(false) }

    // A missing consent or a null description falls back to an empty string, which keeps the sheet
    // from opening at the check below.
    val kvkkText = InformationManager.getInstance().getConsent(InformationTextType.kvkk)?.description ?: ""

    // Both conditions must hold. If the flag is set while the text is blank, no sheet appears and
    // the flag stays true.
    if (showKvkkSheet && kvkkText.isNotBlank()) {
        // The HTML is parsed again on every recomposition while the sheet is open.
        val parsedText: Spanned = HtmlCompat.fromHtml(kvkkText, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // skipPartiallyExpanded opens the sheet straight to full height. A swipe-down or a scrim
        // tap clears the flag through onDismissRequest.
        ModalBottomSheet(
            onDismissRequest = { showKvkkSheet = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            scrimColor = overlayScrimColor
        ) {
            // The factory builds the view once. The update block sets the text again on each
            // recomposition, so newly parsed text still reaches the view.
            AndroidView(
                factory = { context -> MaterialTextView(context) },
                modifier = Modifier.padding(16.dp),
                update = { textView -> textView.text = parsedText }
            )
        }
    }

    val focusManager = LocalFocusManager.current
    val focusRequester = FocusRequester()
    val interactionSource = remember { MutableInteractionSource() }
    // Held as a State object and read through value, so once it is true it stays true across
    // recompositions.
    var focusAssigned = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // The null indication means a tap on empty space shows no ripple and only clears
                // focus from the email field.
                focusManager.clearFocus()
            },
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            stringResource(R.string.please_enter_mail),
            style = CustomTextStyle.regularNavyBlueMedium
        )

        // The current email is passed in as label and each edit is forwarded. The IME done action
        // triggers the same onContinue as the button below.
        CustomBasicTextField(modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onGloballyPositioned {
                // Request focus only on the first layout pass
                if (!focusAssigned.value) {
                    focusRequester.requestFocus()
                    // Setting the guard after the request stops later layout passes, such as a
                    // resize, from taking focus back after the user has cleared it.
                    focusAssigned.value = true
                }
            }
            .padding(top = 14.dp),
            text = stringResource(R.string.login_email),
            label = email, onValueChange = { onEmailChange.invoke(it) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            hint = hint,
            onDone = {
                onContinue.invoke()
            })
        HighlightedText(
            text = stringResource(R.string.new_register_kvvk_text),
            highlights = listOf(
                Highlight(
                    stringResource(R.string.new_register_kvvk_text_first_highlight),
                    "",
                ) {
                    // The tap flips the flag instead of setting it. With blank consent text no
                    // sheet appears, so a second tap only resets the flag.
                    showKvkkSheet = !showKvkkSheet
                }
            ), highlightStyle = SpanStyle(
                color = searchbar_text_color,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular,
                textDecoration = TextDecoration.Underline
            ), modifier = Modifier, textStyle = CustomTextStyle.regularLightGreySmall
        )

        // Calls onContinue directly. Nothing here checks the email first; that is left to the
        // caller.
        CustomSelrorenButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onContinue,
            text = stringResource(R.string.common_continue),
            outlined = false
        )
    }
}
