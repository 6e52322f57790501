/*
 * Renders the user registration form as one scrolling Compose column that reads formState and
 * uiState from UserRegisterViewModel and sends each edit and each submit back through
 * updateFormEvents as UserRegisterFormStateEvents. The fields are linked by FocusRequester refs so
 * the keyboard action moves focus from one field to the next. isPasswordVisible changes that
 * chain: it enables the email field, shows the password block and decides whether the birth date
 * field moves on or submits. Validation errors come back as error fields in formState and show
 * under each input. Gender choice and the consent detail screen are passed to the caller's
 * callbacks.
 */
package com.selroren.app.ui.user.register.screens.form

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.app.ui.user.register.UserRegisterViewModel
import com.selroren.app.ui.user.reset_password.PasswordRulesRow
import com.selroren.app.utils.SelrorenConsentTypes
import com.selroren.app.utils.ScreenRoutes
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.picker.CustomPickerOutlined
import com.selroren.core.ui.custom.view.text.CustomBasicPasswordTextField
import com.selroren.core.ui.custom.view.text.CustomBasicTextField
import com.selroren.core.ui.custom.view.text.HighlightedText
import com.selroren.core.ui.custom.view.text.Highlight
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.utils.PhoneVisualTransformation
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.app.utils.DateVisualTransformation

/**
 * onGenderClicked opens the gender choice elsewhere, and the new value comes back only through
 * formState.gender; onNavigate receives a route string built from ScreenRoutes.
 */
@Composable
fun UserRegisterFormScreen(
    viewModel: UserRegisterViewModel,
    onGenderClicked: () -> Unit,
    onNavigate: (String) -> Unit,
) {

    // Collection runs only while the lifecycle is at least STARTED, and reading .value below makes
    // the screen recompose on each new form state.
    val formState = viewModel.formState.collectAsStateWithLifecycle()
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Resolved here because stringResource is composable and cannot be called inside the
    // highlight's onClick lambda, which only captures this value as the consent screen title.
    val consentDetailTitle = stringResource(R.string.new_register_kvvk_text_first_highlight)

    val focusManager = LocalFocusManager.current
    // Each requester must be attached through a focusRequester modifier before requestFocus is
    // called on it, otherwise Compose throws; ptPassword is attached only while the password block
    // is shown.
    val (ptName, ptSurname, ptPhoneNumber, ptEmail, ptPassword, ptBirthDate) = FocusRequester.createRefs()

    // This runs on every recomposition while isError stays true, so no field keeps focus while the
    // error state lasts.
    if(uiState.value.isError) {
        focusManager.clearFocus()
    }
    // Passed to heightPercent so the gender picker's height follows the screen height.
    val configuration = LocalConfiguration.current

    // noRippleClick comes before verticalScroll so a tap anywhere on the column drops focus, and
    // the padding comes after the scroll so it scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.onPrimary)
            .noRippleClick {
                focusManager.clearFocus() // Clear focus when clicked outside
            }
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .padding(bottom = 40.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A mandatory profile completion flow gets its own prompt instead of the normal
        // registration description.
        val screenDescription = if(uiState.value.isMandatoryProfileCompletion)
            stringResource(R.string.we_just_need_some_information) else stringResource(R.string.user_register_form_screen_desc_text)

        Text(
            text = screenDescription,
            style = CustomTextStyle.regularNavyBlueMedium
        )

        // The picker takes no text input, so its height is set to a tenth of the screen and the
        // tap is caught by clickable.
        CustomPickerOutlined(
            modifier = Modifier
                .fillMaxWidth()
                .heightPercent(.1f, configuration)
                .padding(top = 14.dp)
                .clickable {
                    // Focus is dropped first so no text field stays focused while the gender
                    // choice is open.
                    focusManager.clearFocus()
                    onGenderClicked()
                },
            pickerText = stringResource(R.string.gender) + "*",
            value = formState.value.gender.name,
            error = formState.value.genderError
        )

        // The field shows formState.name instead of local state, so it displays only what the view
        // model stores after UpdateName; a trailing "*" on each label marks a required field.
        CustomBasicTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(ptName),
            text = stringResource(R.string.common_name) + "*",
            label = formState.value.name,
            onValueChange = {
                viewModel.updateFormEvents(UserRegisterFormStateEvents.UpdateName(it))
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            onDone = {
                ptSurname.requestFocus()
            },
            errorText = formState.value.nameError
        )

        // Same pattern as the name field, with the Next action moving focus to the phone field.
        CustomBasicTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(ptSurname),
            text = stringResource(R.string.common_surname) + "*",
            label = formState.value.surname,
            onValueChange = {
                viewModel.updateFormEvents(UserRegisterFormStateEvents.UpdateSurname(it))
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            onDone = {
                ptPhoneNumber.requestFocus()
            },
            errorText = formState.value.surnameError
        )

        // Only the raw digits are stored, at most 10 of them, and the mask has exactly ten 'X'
        // slots for PhoneVisualTransformation to fill for display.
        CustomBasicTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(ptPhoneNumber),
            text = stringResource(R.string.common_phone) + "*",
            label = formState.value.phoneNumber,
            onValueChange = {
                viewModel.updateFormEvents(UserRegisterFormStateEvents.UpdatePhoneNumber(it))
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Next
            ),
            onDone = {
                if (formState.value.isPasswordVisible) {
                    // The email field is enabled only when the password is visible, so focus goes
                    // there only in that case.
                    ptEmail.requestFocus()
                } else {
                    // With the email field disabled, focus skips straight to the birth date.
                    ptBirthDate.requestFocus()
                }
            },
            maxLength = 10,
            errorText = formState.value.phoneNumberError,
            visualTransformation = PhoneVisualTransformation("0(XXX) XXX XX XX", 'X')
        )

        // Email input is accepted only in the flow that also shows the password, because enabled
        // follows isPasswordVisible.
        CustomBasicTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(ptEmail),
            text = stringResource(R.string.login_email) + "*",
            label = formState.value.email,
            onValueChange = {
                viewModel.updateFormEvents(UserRegisterFormStateEvents.UpdateEmail(it))
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            onDone = {
                ptBirthDate.requestFocus()
            },
            errorText = formState.value.emailError,
            enabled = formState.value.isPasswordVisible
        )

        // Up to 8 raw digits are stored, and DateVisualTransformation formats them only for
        // display.
        CustomBasicTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(ptBirthDate),
            text = stringResource(R.string.common_birthdate) + "*",
            label = formState.value.birthDate,
            onValueChange = {
                viewModel.updateFormEvents(UserRegisterFormStateEvents.UpdateBirthDate(it))
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Done
            ),
            onDone = {
                // Move on to the password when it is shown, otherwise submit the form
                if (formState.value.isPasswordVisible) {
                    // Safe to request here because ptPassword is attached only when
                    // isPasswordVisible is true.
                    ptPassword.requestFocus()
                } else {
                    // Focus is cleared before the submit event, as on every other submit path in
                    // this form.
                    focusManager.clearFocus()
                    viewModel.updateFormEvents(UserRegisterFormStateEvents.OnContinueClicked)
                }
            },
            maxLength = 8,
            errorText = formState.value.birthDateError,
            visualTransformation = DateVisualTransformation(),
            hint = stringResource(R.string.birth_date_hint) + "*"
        )

        // The password field and its rule list are composed only while isPasswordVisible is true,
        // and they animate in and out.
        AnimatedVisibility(visible = formState.value.isPasswordVisible) {
            // The inner column repeats the 16.dp spacing because AnimatedVisibility puts its
            // content in one child slot of the outer column.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ){
                // Although the IME action is Next, onDone here submits the form with the same
                // event the continue button sends.
                CustomBasicPasswordTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(ptPassword),
                    text = stringResource(R.string.login_password) + "*",
                    label = formState.value.password,
                    onValueChange = {
                        viewModel.updateFormEvents(UserRegisterFormStateEvents.UpdatePassword(it))
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next
                    ),
                    errorText = formState.value.passwordError,
                    onDone = {
                        focusManager.clearFocus()
                        viewModel.updateFormEvents(UserRegisterFormStateEvents.OnContinueClicked)
                    }
                )

                // passwordValidationErrorTypes drives the rule list, and showSamePassword is true
                // only while the password is still empty.
                PasswordRulesRow(
                   errors = formState.value.passwordValidationErrorTypes,
                   showSamePassword = formState.value.password.isEmpty()
                )
            }
        }

        // The border is drawn before clipRoundedCorners(5f) is applied, so the order decides
        // whether the border is clipped too.
        val bubbleModifier = Modifier
            .fillMaxWidth()
            .border(BorderStroke(1.dp, searchbar_bg))
            .clipRoundedCorners(5f)

        // Holds the consent notice inside the bordered box.
        Column(
            bubbleModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){

            // Only the substring that matches the first highlight string is clickable, and it
            // opens the consent detail route built from the TEXT_PERMISSION consent type and the
            // title resolved above.
            HighlightedText(
                text = stringResource(R.string.new_register_kvvk_text),
                highlights = listOf(
                    Highlight(stringResource(R.string.new_register_kvvk_text_first_highlight),
                        "",
                        onClick = {
                            onNavigate(
                                ScreenRoutes.userRegisterConsentDetailRoute(SelrorenConsentTypes.TEXT_PERMISSION.type, consentDetailTitle),
                            )
                        }),

                    ),
                highlightStyle = SpanStyle(
                    color = searchbar_text_color,
                    fontSize = 11.sp,
                    fontFamily = Type.workSansRegular,
                    textDecoration = TextDecoration.Underline
                ),
                modifier = Modifier.padding(16.dp),
                textStyle = CustomTextStyle.regularLightGreySmall
            )

        }

        // Sends the same OnContinueClicked event as the keyboard submit paths, but without
        // clearing focus first.
        CustomSelrorenButton(
            false,
            text = stringResource(R.string.common_continue),
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                viewModel.updateFormEvents(UserRegisterFormStateEvents.OnContinueClicked)
            }
        )

    }
}
