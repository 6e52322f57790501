/*
 * Renders a profile form from the ViewModel's UI state and turns every user action into a
 * ProfileInformationUIEvents value sent through updateUIEvents. The state is collected with
 * lifecycle awareness, and each recomposition reads it inside one with block, so fields, error
 * texts, popups, the loading dialog and the drawer all follow the same state value. Tapping
 * gender, profession or nationality clears focus and asks the ViewModel to open a drawer. When the
 * ViewModel sets openDrawer, a LaunchedEffect opens the drawer and then sends ResetDrawerState,
 * and a tapped drawer item goes back as DrawerClicked. The error and save-success popups stay up
 * until their dismiss handlers send the events that reset their flags. The private functions at
 * the end are thin helpers that each build and send one event.
 */
package com.selroren.app.ui.profile.account_settings.profile

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerWithList
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.picker.CustomPickerOutlined
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.text.CustomBasicTextField
import com.selroren.core.ui.custom.view.text.CustomBasicTextFieldNonEditable
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.dialHelp
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.PhoneVisualTransformation
import com.selroren.feature.init.AppInitManager
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.app.utils.DateVisualTransformation

/**
 * Email and phone cannot be typed into on this screen; their edit actions hand control to the
 * caller through onEmailClick and onPhoneClick, while onBackClick is wired to the top bar's back
 * icon.
 */
@Composable
fun ProfileInformationScreen(
    modifier: Modifier = Modifier,
    viewModel: ProfileInformationViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onEmailClick: () -> Unit,
    onPhoneClick: () -> Unit
) {
    val configuration = LocalConfiguration.current
    // Held as a State rather than unwrapped, so focusBirthDateOrClear can read the value current
    // at the moment the IME action fires instead of the one captured when the lambda was built.
    val profileInformationUIStateModel = viewModel.uiState.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    // Five requesters are destructured from one createRefs call; the email and phone requesters
    // are attached to their fields but no focus request in this file targets them.
    val (nameFocusRequester, surnameFocusRequester, birthDateFocusRequester,
        emailFocusRequester, phoneFocusRequester) = FocusRequester.createRefs()
    val context = LocalContext.current
    // The drawer starts closed, and the LaunchedEffect below is the only code in this file that
    // calls open on it.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the openDrawer flag, so the effect reruns only when that flag changes; open
    // suspends until the drawer has opened, and only then is ResetDrawerState sent. Resetting the
    // flag to false matters: without it a second open request would leave the key unchanged and
    // the drawer would not open again.
    LaunchedEffect(profileInformationUIStateModel.value.openDrawer) {
        if (profileInformationUIStateModel.value.openDrawer) {
            drawerState.open()
            viewModel.updateUIEvents(ProfileInformationUIEvents.ResetDrawerState)
        }
    }

    // Inside this block, properties such as name, isLoading and drawerItems resolve against the
    // single state snapshot read for this composition.
    with(profileInformationUIStateModel.value) {
        // The popup stays composed as long as serviceErrorMessage is non-null, so dismissing it
        // must clear the message through resetErrorMessage or it reappears on the next
        // recomposition.
        serviceErrorMessage?.let { message ->
            CustomPopUp(
                onDismiss = { resetErrorMessage(viewModel) },
                model = CustomPopUpComponentUIModel(
                    title = stringResource(com.selroren.core.resources.R.string.common_multiple_error_title),
                    description = message,
                    firstButtonText = stringResource(com.selroren.core.resources.R.string.common_ok)
                )
            )
        }

        // The updateUserName call below sits directly in the composition body, so it runs on every
        // recomposition while isUpdateSuccess stays true, not only once; the cast to
        // MainActivityActions makes it a no-op when the hosting activity does not implement that
        // interface.
        if (isUpdateSuccess) {
            CustomPopUp(
                onDismiss = { resetUpdateSuccess(viewModel) },
                model = CustomPopUpComponentUIModel(
                    title = context.getString(com.selroren.core.resources.R.string.user_profile_details_save_success_title),
                    description = context.getString(com.selroren.core.resources.R.string.user_profile_details_save_success_message),
                    firstButtonText = context.getString(com.selroren.core.resources.R.string.common_ok),
                )
            )
            // Update user name in the activity
            name?.let { (context.findActivity() as? MainActivityActions)?.updateUserName(it) }
        }

        // Drawn in addition to the form, not in place of it, so the form stays composed underneath
        // while a request is in progress.
        if (isLoading) {
            LoadingDialog()
        }

        /**Modal sheet drawer*/
        CustomModalDrawerWithList(
            drawerState = drawerState,
            scope = coroutineScope,
            title = drawerTitle,
            items = drawerItems,
            onItemClick = { onDrawerItemClicked(viewModel, it) },
            content = {
                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .background(Color.White)
                        .clickable {
                            // A tap on any empty part of the page drops focus, which also closes
                            // the soft keyboard.
                            focusManager.clearFocus()
                        }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(16.dp))

                    /**TopBar*/
                    TopBarView(
                        model = TopBarComponentUIModel(
                            title = stringResource(com.selroren.core.resources.R.string.account_info_personal_info),
                            shouldShowBackIcon = true,
                            endIcon = ImageVector.vectorResource(com.selroren.core.resources.R.drawable.ic_call_center)
                        ),
                        onBack = onBackClick,
                        onAction = { dialHelp(context) })

                    /**Separator*/
                    Separator()

                    /**Form elements*/
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        /*Gender*/
                        CustomPickerOutlined(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(66.dp)
                                .padding(top = 14.dp)
                                .clickable { openGenderDrawer(focusManager, viewModel, context) },
                            pickerText = "${stringResource(com.selroren.core.resources.R.string.gender)}*",
                            value = selectedGender.name,
                            error = genderError
                        )

                        /*Name, surname, email and phone, birth date*/
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalAlignment = Alignment.Start
                        ) {

                            // A null name leaves this field out of the composition entirely, and
                            // its label shows the state's value, so every keystroke must
                            // round-trip through updateName before it appears. Pressing Next moves
                            // focus straight to the surname field.
                            name?.let {
                                CustomBasicTextField(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .focusRequester(focusRequester = nameFocusRequester)
                                        .onGloballyPositioned { },
                                    text = "${stringResource(com.selroren.core.resources.R.string.common_name)}*",
                                    label = it,
                                    onValueChange = { text -> updateName(viewModel, text) },
                                    onDone = { requestFocus(surnameFocusRequester) },
                                    keyboardOptions = KeyboardOptions(
                                        capitalization = KeyboardCapitalization.Sentences,
                                        keyboardType = KeyboardType.Text,
                                        imeAction = ImeAction.Next
                                    ),
                                    errorText = nameError
                                )
                            }

                            // Next from the surname skips the read-only email and phone fields and
                            // goes to the birth date, or clears focus when no birth date field is
                            // shown.
                            surname?.let {
                                CustomBasicTextField(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .focusRequester(focusRequester = surnameFocusRequester),
                                    text = "${stringResource(com.selroren.core.resources.R.string.common_surname)}*",
                                    label = it,
                                    onValueChange = { text ->
                                        updateSurname(viewModel, text)
                                    },
                                    onDone = {
                                        focusBirthDateOrClear(
                                            focusManager,
                                            birthDateFocusRequester,
                                            profileInformationUIStateModel
                                        )
                                    },
                                    keyboardOptions = KeyboardOptions(
                                        capitalization = KeyboardCapitalization.Sentences,
                                        keyboardType = KeyboardType.Text,
                                        imeAction = ImeAction.Next
                                    ),
                                    errorText = surnameError
                                )
                            }

                            // Typing and Done are ignored here; the only interaction is the edit
                            // action, which leaves this screen through onEmailClick.
                            email?.let {
                                CustomBasicTextFieldNonEditable(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .focusRequester(focusRequester = emailFocusRequester),
                                    text = "${
                                        stringResource(
                                            com.selroren.core.resources.R.string.login_email
                                        )
                                    }*",
                                    label = it,
                                    onValueChange = {},
                                    onDone = {},
                                    onEdit = { onEmailClick.invoke() },
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Email,
                                        imeAction = ImeAction.Next
                                    ),
                                    errorText = emailError
                                )
                            }

                            // Unlike the other text fields, phone is not wrapped in a null check,
                            // so this field is always composed. The mask has ten 'X' slots, which
                            // matches maxLength = 10, so the digits held in state are only the
                            // variable part and the rest of the mask is added for display.
                            CustomBasicTextFieldNonEditable(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .focusRequester(focusRequester = phoneFocusRequester),
                                text = "${stringResource(com.selroren.core.resources.R.string.common_phone)}*",
                                label = phone,
                                onValueChange = {},
                                onDone = {},
                                onEdit = { onPhoneClick.invoke() },
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Decimal,
                                    imeAction = ImeAction.Next
                                ),
                                visualTransformation = PhoneVisualTransformation("0(XXX) XXX XX XX", 'X'),
                                maxLength = 10,
                                errorText = phoneError
                            )

                            // Raw input is capped at 8 characters, and DateVisualTransformation
                            // only changes how they are displayed. Done here sends the same
                            // OnContinueClicked event as the save button, so the keyboard can
                            // submit the form.
                            birthDate?.let {
                                CustomBasicTextField(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .focusRequester(focusRequester = birthDateFocusRequester),
                                    text = "${stringResource(com.selroren.core.resources.R.string.common_birthdate)}*",
                                    onDone = { onContinueClicked(viewModel) },
                                    label = it,
                                    onValueChange = { text ->
                                        updateBirthDate(viewModel, text)
                                    },
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Decimal,
                                        imeAction = ImeAction.Done
                                    ),
                                    maxLength = 8,
                                    errorText = birthDateError,
                                    visualTransformation = DateVisualTransformation(),
                                    hint = "${stringResource(com.selroren.core.resources.R.string.birth_date_hint)}*"
                                )
                            }
                        }

                        // City and town are read-only pickers: a tap only clears focus and opens
                        // nothing, and no error text is passed. Their height comes from
                        // heightPercent with 0.1f and the current configuration, while the other
                        // pickers use a fixed 66.dp.
                        city?.let {
                            CustomPickerOutlined(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightPercent(0.1f, configuration)
                                    .padding(top = 14.dp)
                                    .clickable {
                                        focusManager.clearFocus()
                                    },
                                pickerText = stringResource(com.selroren.core.resources.R.string.add_new_delivery_address_city_spinner_prompt),
                                value = it
                            )
                        }

                        town?.let {
                            CustomPickerOutlined(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightPercent(0.1f, configuration)
                                    .padding(top = 14.dp)
                                    .clickable { focusManager.clearFocus() },
                                pickerText = stringResource(com.selroren.core.resources.R.string.add_new_delivery_address_county_spinner_prompt),
                                value = it
                            )
                        }

                        /*Profession*/
                        AnimatedVisibility(visible = AppInitManager.getInstance().professionList.isNotEmpty()) {
                            // Shown only when the app-wide profession list from AppInitManager has
                            // entries, since the drawer would have nothing to offer otherwise. A
                            // profession that has not been chosen yet shows as an empty value.
                            CustomPickerOutlined(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(66.dp)
                                    .padding(top = 14.dp)
                                    .clickable {
                                        openProfessionDrawer(
                                            focusManager, viewModel, context
                                        )
                                    },
                                pickerText = stringResource(com.selroren.core.resources.R.string.profession),
                                value = profession.orEmpty()
                            )
                        }

                        /*Nationality*/
                        AnimatedVisibility(visible = AppInitManager.getInstance().nationalityList.isNotEmpty()) {
                            // Follows the same rule as the profession picker, but reads the
                            // nationality list from AppInitManager and the nationality value from
                            // state.
                            CustomPickerOutlined(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(66.dp)
                                    .padding(top = 14.dp)
                                    .clickable {
                                        openNationalityDrawer(
                                            focusManager, viewModel, context
                                        )
                                    },
                                pickerText = stringResource(com.selroren.core.resources.R.string.nationality),
                                value = nationality.orEmpty()
                            )
                        }

                        /*Save button*/
                        CustomSelrorenButton(
                            false,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp),
                            text = stringResource(com.selroren.core.resources.R.string.saved),
                            onClick = { onContinueClicked(viewModel) },
                        )

                        // Adds extra space inside the scrolling column, so the scroll range
                        // extends 150dp past the save button.
                        Spacer(modifier = Modifier.height(150.dp))
                    }
                }
            }
        )
    }
}

/**
 * Focus is cleared before the event is sent, so the keyboard closes before the drawer slides up.
 * The request carries GENDER as the drawer type and the localized gender label, which the
 * ViewModel can return as drawerTitle.
 */
private fun openGenderDrawer(
    focusManager: FocusManager,
    viewModel: ProfileInformationViewModel,
    context: Context
) {
    focusManager.clearFocus()
    viewModel.updateUIEvents(
        ProfileInformationUIEvents.OpenDrawer(
            ProfileInformationDrawerType.GENDER,
            context.getString(com.selroren.core.resources.R.string.gender)
        )
    )
}

/**
 * Each keystroke sends the full current text, not a delta; the field then shows whatever name the
 * ViewModel puts back into state.
 */
private fun updateName(viewModel: ProfileInformationViewModel, name: String) {
    viewModel.updateUIEvents(ProfileInformationUIEvents.UpdateName(name))
}

/**
 * Works the same way as updateName, sending the whole surname text on each change.
 */
private fun updateSurname(viewModel: ProfileInformationViewModel, surname: String) {
    viewModel.updateUIEvents(ProfileInformationUIEvents.UpdateSurname(surname))
}

/**
 * Receives the raw, untransformed input, at most 8 characters because of maxLength, not the
 * formatted text the user sees.
 */
private fun updateBirthDate(viewModel: ProfileInformationViewModel, birthDate: String) {
    viewModel.updateUIEvents(ProfileInformationUIEvents.UpdateBirthDate(birthDate))
}

/**
 * Follows the same focus-then-event order as openGenderDrawer, with PROFESSION as the type and the
 * profession string as the title.
 */
private fun openProfessionDrawer(
    focusManager: FocusManager,
    viewModel: ProfileInformationViewModel,
    context: Context
) {
    focusManager.clearFocus()
    viewModel.updateUIEvents(
        ProfileInformationUIEvents.OpenDrawer(
            ProfileInformationDrawerType.PROFESSION,
            context.getString(com.selroren.core.resources.R.string.profession)
        )
    )
}

/**
 * Follows the same focus-then-event order as openGenderDrawer, with NATIONALITY as the type and
 * the nationality string as the title.
 */
private fun openNationalityDrawer(
    focusManager: FocusManager,
    viewModel: ProfileInformationViewModel,
    context: Context
) {
    focusManager.clearFocus()
    viewModel.updateUIEvents(
        ProfileInformationUIEvents.OpenDrawer(
            ProfileInformationDrawerType.NATIONALITY,
            context.getString(com.selroren.core.resources.R.string.nationality)
        )
    )
}

/**
 * The value is read from the State when Done is pressed, so a birth date field that appeared or
 * vanished since the lambda was created is still handled correctly.
 */
private fun focusBirthDateOrClear(
    focusManager: FocusManager,
    birthDateFocusRequester: FocusRequester,
    profileInformationUIStateModel: State<ProfileInformationUIStateModel>
) {
    // A null birthDate means the birth date field is not composed, so its requester has no target.
    // A blank birthDate still shows the field, so it takes focus like any other value.
    if (profileInformationUIStateModel.value.birthDate == null) {
        focusManager.clearFocus()
    } else {
        birthDateFocusRequester.requestFocus()
    }
}

/**
 * The drawer item is passed on unchanged; which picker it belongs to is not sent, so the ViewModel
 * has to tell that apart itself.
 */
private fun onDrawerItemClicked(
    viewModel: ProfileInformationViewModel,
    item: ModalDrawerUIModel
) {
    viewModel.updateUIEvents(
        ProfileInformationUIEvents.DrawerClicked(
            item
        )
    )
}

/**
 * Shared by the save button and the birth date field's Done action, so both submit through the
 * same event.
 */
private fun onContinueClicked(viewModel: ProfileInformationViewModel) {
    viewModel.updateUIEvents(ProfileInformationUIEvents.OnContinueClicked)
}

/**
 * Once the ViewModel clears isUpdateSuccess, the success popup and the updateUserName call both
 * drop out of the composition.
 */
private fun resetUpdateSuccess(viewModel: ProfileInformationViewModel) {
    viewModel.updateUIEvents(ProfileInformationUIEvents.ResetUpdateSuccessState)
}

/**
 * Once the ViewModel sets serviceErrorMessage back to null, the error popup drops out of the
 * composition.
 */
private fun resetErrorMessage(viewModel: ProfileInformationViewModel) {
    viewModel.updateUIEvents(ProfileInformationUIEvents.ResetErrorMessageState)
}

/**
 * Used only for the step from name to surname; other focus moves go through focusBirthDateOrClear
 * or FocusManager.
 */
private fun requestFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
