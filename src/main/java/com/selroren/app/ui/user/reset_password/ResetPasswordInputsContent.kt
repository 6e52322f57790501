/*
 * Renders the reset-password form: two password fields, each followed by a row of rule chips, and
 * a save button. ResetPasswordInputsContent holds no input state of its own. The caller supplies
 * both field values, the per-field error texts and the lists of failed rule types, and it receives
 * edits and the save request through callbacks. PasswordRulesRow turns one of those lists into
 * ticked or unticked chips. Focus goes to the first field on entry and moves to the second on the
 * keyboard's done action; a second done action or the button calls onSave.
 */
package com.selroren.app.ui.user.reset_password

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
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
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.selroren.app.domain.use_case.validation.ValidationResult.ValidationErrorType
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.text.CustomBasicPasswordTextField
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.ProductPreviousPriceColor
import com.selroren.core.ui.theme.TextColorNavyBlue
import com.selroren.core.ui.theme.TransparentGrayBackgroundColor
import com.selroren.core.ui.theme.TutorialTitleTextColor

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColumnScope.PasswordRulesRow(
    errors: List<ValidationErrorType>?,
    showSamePassword: Boolean = false,
    isEmpty:Boolean = false
) {
    // Four rules are always listed, and SAME_PASSWORD is appended only when showSamePassword is
    // true. That gives five chips, so with maxItemsInEachRow = 4 the fifth wraps onto a second
    // line.
    val allRules = buildList {
        add(ValidationErrorType.EIGHT_CHARECTERS to R.string._8_charecter)
        add(ValidationErrorType.ONE_CAPITAL_LETTER to R.string._1_capital_letter)
        add(ValidationErrorType.ONE_LOWER_LETTER to R.string._1_lower_case_letter)
        add(ValidationErrorType.ONE_NUMBER to R.string._1_number)
        if (showSamePassword) {
            add(ValidationErrorType.SAME_PASSWORD to R.string.same_password)
        }
    }

    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally)
            .padding(start = 17.dp, end = 17.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        maxItemsInEachRow = 4,
    ) {
        allRules.forEach { (errorType, labelRes) ->
            val style = CustomTextStyle.regularNavyBlueSmall
            // A rule counts as passed only when the list names some failure other than this one.
            // For example, errors = [ONE_NUMBER] on a non-empty field ticks the length, capital
            // and lower-case chips and leaves ONE_NUMBER unticked.
            val isRulePassed = errors != null && errors.isNotEmpty() && !errors.contains(errorType) && !isEmpty
            // A null list is read as no failures, so every chip is ticked, but only once the field
            // has text; an empty field leaves every chip unticked whatever the list holds.
            val allRulesPassed =  !isEmpty && errors == null

            // Unmet rules use the same background call with alpha 0, so the chip's padding and
            // shape stay identical and the row does not shift when a rule flips.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .background(
                        if (isRulePassed || allRulesPassed) TransparentGrayBackgroundColor
                        else TransparentGrayBackgroundColor.copy(alpha = 0f),
                        RoundedCornerShape(5.dp)
                    )
                    .padding(horizontal = 2.dp, vertical = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = 3.dp)
                    ,
                    verticalAlignment = Alignment.CenterVertically
                    ) {
                    // Passed rules get a 14dp check icon and navy text, while unmet ones get a 3dp
                    // round dot and TutorialTitleTextColor text.
                    if (isRulePassed || allRulesPassed) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_check),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = TextColorNavyBlue,

                        )
                    } else {
                        Box(
                            modifier = Modifier
                                .size(3.dp)
                                .background(ProductPreviousPriceColor, RoundedCornerShape(50.dp))
                        )
                    }
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = stringResource(id = labelRes),
                        style = style.copy(
                            color = if (isRulePassed || allRulesPassed) TextColorNavyBlue else TutorialTitleTextColor,
                        )
                    )
                }
            }
        }
    }

}


@Composable
fun ResetPasswordInputsContent(
    password: String,
    error: String? = null,
    onPasswordChange: (String) -> Unit,
    confirmPassword: String,
    confirmError: String? = null,
    onConfirmChange: (String) -> Unit,
    onSave: () -> Unit,
    passwordErrors:List<ValidationErrorType>?,
    confirmErrors:List<ValidationErrorType>?
) {
    val focusManager = LocalFocusManager.current
    // Two requesters let the first field hand focus to the second from its done action.
    val (passwordFocusRequester, confirmFocusRequester) = FocusRequester.createRefs()

    val interactionSource = remember { MutableInteractionSource() }
    // The remembered flag survives recomposition. onGloballyPositioned runs on every layout pass,
    // so without the flag the first field would take focus back after each relayout.
    var handleFocusOnEntry by remember { mutableStateOf(false) }

    // The clickable uses its own interaction source and no indication, so tapping an empty part of
    // the form drops focus from whichever field holds it without showing a ripple.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clickable(interactionSource = interactionSource, indication = null) {
                focusManager.clearFocus()
            }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        CustomBasicPasswordTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(passwordFocusRequester)
                .onGloballyPositioned {
                    // Focus the first field only once, when it is first laid out
                    if (!handleFocusOnEntry) {
                        // Requesting focus from the positioning callback, rather than during
                        // composition, waits until the requester is attached to a laid-out node.
                        passwordFocusRequester.requestFocus()
                        handleFocusOnEntry = true
                    }
                },
            text = stringResource(R.string.login_password),
            label = password,
            onValueChange = onPasswordChange,
            onDone = { confirmFocusRequester.requestFocus() },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            errorText = error
        )

        // The first field's rules omit SAME_PASSWORD, and the chips stay unticked while password
        // is empty.
        PasswordRulesRow(passwordErrors, showSamePassword = false, isEmpty = password.isEmpty())

        // The confirmation field's done action calls onSave, the same callback the button uses, so
        // finishing this field submits the form.
        CustomBasicPasswordTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(confirmFocusRequester),
            text = stringResource(R.string.reset_password_again),
            label = confirmPassword,
            onValueChange = onConfirmChange,
            onDone = { onSave() },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            errorText = confirmError
        )

        // This row adds SAME_PASSWORD and is driven by confirmErrors and the confirmation text,
        // independently of the first field's list.
        PasswordRulesRow(confirmErrors, showSamePassword = true, isEmpty = confirmPassword.isEmpty())

        // The button saves through the same onSave callback as the confirmation field's done
        // action.
        CustomSelrorenButton(
            false,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.saved),
            onClick = onSave
        )
    }
}
