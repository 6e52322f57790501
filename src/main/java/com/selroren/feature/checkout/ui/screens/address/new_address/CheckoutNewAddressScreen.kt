/*
 * Renders the checkout form for adding or editing a delivery address, driven by
 * CheckoutNewAddressViewModel: the screen reads its uiState, drawerList and actionState flows and
 * sends user actions back through updateUIEvents. Typed fields send every change as an update
 * event, while city, town and district are picked from one shared modal drawer whose title and
 * items come from the view model. Six FocusRequesters chain the typed fields so the keyboard's
 * Next action walks the form and then opens the city picker. Popups for validation, deletion and
 * request errors sit above the form, and a Success action state calls onSuccess.
 */
package com.selroren.feature.checkout.ui.screens.address.new_address

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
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
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerWithList
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.picker.CustomPickerOutlined
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.text.CustomBasicTextField
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.PhoneVisualTransformation
import com.selroren.core.ui.utils.heightPercent
import com.selroren.feature.init.data.ui.DistrictDrawerUIModel
import kotlinx.coroutines.launch

/**
 * The screen is in add mode when model.addressId is the literal "newAddress" and in edit mode
 * otherwise. hideDeleteIcon removes the delete action even in edit mode, and onSuccess runs once
 * the action state turns into Success.
 */
@Composable
fun CheckoutNewAddressScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    model: CheckoutNewAddressViewModel = hiltViewModel(),
    hideDeleteIcon: Boolean = false,
    onSuccess: () -> Unit
) {
    // uiState carries the form values, per-field errors, popup flags and drawer request, while
    // actionState carries the save or delete request result. The two flows are collected
    // separately, so a popup from each can be visible at the same time.
    val currentUIState = model.uiState.collectAsStateWithLifecycle()
    val drawerList = model.drawerList.collectAsStateWithLifecycle()
    // rememberSaveable keeps this flag across configuration changes, so a rotation does not pull
    // focus back to the first field after the user has moved on.
    val hasRequestedInitialFocus = rememberSaveable { mutableStateOf(false) }
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val actionState = model.actionState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val configuration = LocalConfiguration.current

    // createRefs hands out the requesters through destructuring, one per typed field in on-screen
    // order. Each must be attached with the focusRequester modifier below before requestFocus is
    // called on it.
    val (
        addressTitleFocusRequester,
        nameFocusRequester,
        surnameFocusRequester,
        emailFocusRequester,
        phoneFocusRequester,
        addressDetailFocusRequester
    ) = FocusRequester.createRefs()

    // The title and end icon follow the same sentinel check. Example: addressId "newAddress" gives
    // the add title and a null icon, so the top bar has no delete action. Any other id with
    // hideDeleteIcon false shows the delete icon, whose onAction asks the view model to confirm
    // the deletion.
    val topBarComponentUIModel = TopBarComponentUIModel(
        title = stringResource(
            if (model.addressId == "newAddress") R.string.add_new_address_title
            else R.string.edit_address_title
        ),
        shouldShowBackIcon = true,
        endIcon = if (model.addressId != "newAddress" && !hideDeleteIcon) {
            ImageVector.vectorResource(R.drawable.icons_delete_2)
        } else {
            null
        }
    )

    // While uiState reports loading, focus is cleared on every recomposition, so the keyboard
    // stays hidden behind the loading dialog.
    if (currentUIState.value.isLoading) {
        LoadingDialog()
        focusManager.clearFocus()
    }
    // Popup content comes from popUpType; an Error popup shows the request's message. DeleteAddress
    // maps the primary button to the delete event; Error and Success popups run the state's
    // leftButton (their only button), and InvalidFields only closes.
    if (currentUIState.value.isPopUpShown) {
        // The view model's errorMessage reaches the popup model only for the Error type; every
        // other type gets null and uses its own text.
        val popUpModel = currentUIState.value.popUpType.getPopUpModel(context, currentUIState.value.errorMessage.takeIf { currentUIState.value.popUpType == NewAddressPopUpType.Error })
        CustomPopUp(
            onDismiss = { model.updateUIEvents(CheckoutNewAddressStateEvents.HidePopUp) },
            model = popUpModel,
            onPrimaryClick = {
                if (currentUIState.value.popUpType == NewAddressPopUpType.DeleteAddress) {
                    model.updateUIEvents(CheckoutNewAddressStateEvents.DeleteAddressCheckout)
                } else if (currentUIState.value.popUpType != NewAddressPopUpType.InvalidFields) {
                    // leftButton and its callback are both nullable, so a state without a left
                    // button makes the primary click do nothing here.
                    currentUIState.value.leftButton?.buttonClicked?.invoke()
                }
            },
        )
    }
    // Keyed on addressId, so the effect runs again if the id changes, but the saved flag limits
    // the automatic focus on the title field to the first run.
    LaunchedEffect(model.addressId) {
        if (!hasRequestedInitialFocus.value) {
            addressTitleFocusRequester.requestFocus()
            hasRequestedInitialFocus.value = true
        }
    }
    // Keyed on drawerRequestId, so each new id opens the drawer once, even when the same picker is
    // tapped twice. The initial value 0 never opens it.
    LaunchedEffect(currentUIState.value.drawerRequestId) {
        if (currentUIState.value.drawerRequestId > 0) {
            drawerState.open()
        }
    }

    when (val uiState = actionState.value) {
        is UIState.Empty -> { // Do nothing
        }

        is UIState.Error -> {
            // remember sits inside the Error branch, so the flag starts at true each time
            // actionState enters Error again, showing the dialog anew. Closing it only hides it
            // locally and does not reset actionState.
            val errorDialogState = remember { mutableStateOf(true) }

            AnimatedVisibility(
                visible = errorDialogState.value
            ) {
                // The exception's localized message is shown when present; otherwise the generic
                // try-again text is used.
                CustomPopUp(
                    model = CustomPopUpComponentUIModel(
                        title = stringResource(R.string.common_error_title),
                        description = uiState.exception?.localizedMessage
                            ?: stringResource(R.string.something_went_wrong_try_again_later),
                        firstButtonText = stringResource(R.string.common_ok),
                    ),
                    onDismiss = { errorDialogState.value = false },
                    onPrimaryClick = { errorDialogState.value = false },
                )
            }
        }

        is UIState.Loading -> {
            LoadingDialog()
        }

        is UIState.Success -> {
            // Keyed on the Success value, so onSuccess fires once for each distinct Success and is
            // not repeated by recompositions that keep the same state.
            LaunchedEffect(uiState) {
                onSuccess()
            }
        }
    }

    CustomModalDrawerWithList(
        drawerState = drawerState,
        scope = scope,
        title = currentUIState.value.drawerTitle,
        items = drawerList.value,
        onItemClick = { drawerModel ->
            scope.launch {
                // close suspends until the drawer has closed, so the selection event and any focus
                // change happen after the drawer is gone.
                drawerState.close()
                model.updateUIEvents(CheckoutNewAddressStateEvents.DrawerClicked(drawerModel))
                // District is the last picker, so choosing one moves focus straight to the address
                // detail field. City and town picks leave focus unchanged.
                if (drawerModel is DistrictDrawerUIModel) {
                    addressDetailFocusRequester.requestFocus()
                }
            }
        },
        isSearchVisible = true,
        searchHint = stringResource(R.string.search)
    ) {
        // The screen content is the drawer's body, so the drawer slides over the whole form. A tap
        // on empty space in the column clears focus and hides the keyboard.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(top = 16.dp)
                .clickable {
                    focusManager.clearFocus()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopBarView(
                model = topBarComponentUIModel,
                onBack = onBackClick,
                onAction = {
                    model.updateUIEvents(CheckoutNewAddressStateEvents.DeleteAddressClickedCheckout)
                }
            )

            // A single fixed column holds one item that contains the whole form, so the grid only
            // provides scrolling, and all fields are composed and measured together as one item.
            val gridCells = StaggeredGridCells.Fixed(1)
            LazyVerticalStaggeredGrid(
                columns = gridCells,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                state = rememberLazyStaggeredGridState()
            ) {
                item {
                    Column {
                        Spacer(
                            modifier = Modifier.height(20.dp)
                        )
                        // In this component text receives the caption and label receives the
                        // current value from uiState; the caption here is a fixed literal, not a
                        // string resource. Each field shows its matching error string from
                        // uiState.
                        CustomBasicTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .focusRequester(addressTitleFocusRequester),
                            text = "Kayıt Adı (Örn: Ev)*",
                            label = currentUIState.value.addressTitle,
                            onValueChange = {
                                model.updateUIEvents(CheckoutNewAddressStateEvents.UpdateAddressTitleCheckout(it))
                            },
                            onDone = { nameFocusRequester.requestFocus() },
                            keyboardOptions = KeyboardOptions(
                                capitalization = KeyboardCapitalization.Sentences,
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next
                            ),
                            errorText = currentUIState.value.addressTitleError // Pass error state
                        )
                        CustomBasicTextField(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth()
                                .focusRequester(nameFocusRequester),
                            text = stringResource(R.string.common_name) + "*",
                            label = currentUIState.value.name,
                            onValueChange = {
                                model.updateUIEvents(CheckoutNewAddressStateEvents.UpdateName(it))
                            },
                            onDone = { surnameFocusRequester.requestFocus() },
                            keyboardOptions = KeyboardOptions(
                                capitalization = KeyboardCapitalization.Sentences,
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next
                            ),
                            errorText = currentUIState.value.nameError // Pass error state
                        )
                        CustomBasicTextField(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth()
                                .focusRequester(surnameFocusRequester),
                            text = stringResource(R.string.common_surname) + "*",
                            label = currentUIState.value.surname,
                            onValueChange = {
                                model.updateUIEvents(CheckoutNewAddressStateEvents.UpdateSurname(it))
                            },
                            onDone = { emailFocusRequester.requestFocus() },
                            keyboardOptions = KeyboardOptions(
                                capitalization = KeyboardCapitalization.Sentences,
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next
                            ),
                            errorText = currentUIState.value.surnameError // Pass error state
                        )
                        // Email uses the email keyboard with no capitalization option, unlike the
                        // name fields, which capitalize sentences.
                        CustomBasicTextField(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth()
                                .focusRequester(emailFocusRequester),
                            text = stringResource(R.string.login_email) + "*",
                            label = currentUIState.value.email,
                            onValueChange = {
                                model.updateUIEvents(CheckoutNewAddressStateEvents.UpdateEmail(it))
                            },
                            onDone = { phoneFocusRequester.requestFocus() },
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Email, imeAction = ImeAction.Next
                            ),
                            errorText = currentUIState.value.emailError // Pass error state
                        )
                        // maxLength 10 matches the ten 'X' slots in the mask "0(XXX) XXX XX XX" (3
                        // + 3 + 2 + 2), so the stored value holds only those digits and the
                        // leading 0 and separators exist only in the display.
                        CustomBasicTextField(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth()
                                .focusRequester(phoneFocusRequester),
                            text = stringResource(R.string.common_phone) + "*",
                            label = currentUIState.value.phoneNumber,
                            onValueChange = {
                                model.updateUIEvents(CheckoutNewAddressStateEvents.UpdatePhoneNumber(it))
                            },
                            // Next on the phone field opens the city picker
                            onDone = {
                                val title = context.getString(R.string.city_select)
                                model.updateUIEvents(
                                    CheckoutNewAddressStateEvents.CityClicked(title, "TR")
                                )
                            },
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Decimal,
                                imeAction = ImeAction.Next
                            ),
                            maxLength = 10,
                            visualTransformation = PhoneVisualTransformation("0(XXX) XXX XX XX", 'X'),
                            errorText = currentUIState.value.phoneNumberError // Pass error state
                        )
                        // The city picker is reached either by tapping it or by Next on the phone
                        // field. Both send CityClicked with the same title and the fixed "TR"
                        // argument, and the view model answers through drawerList and
                        // drawerRequestId.
                        CustomPickerOutlined(
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .fillMaxWidth()
                                .clickable {
                                    val title = context.getString(R.string.city_select)
                                    model.updateUIEvents(
                                        CheckoutNewAddressStateEvents.CityClicked(title, "TR")
                                    )
                                },
                            pickerText = stringResource(R.string.add_new_delivery_address_city_spinner_prompt) + "*",
                            value = currentUIState.value.city,
                            error = currentUIState.value.cityError
                        )
                        CustomPickerOutlined(
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .fillMaxWidth()
                                .clickable {
                                    // Town choices depend on the selected city, so with an empty
                                    // selectedCityId the tap is ignored and no drawer opens.
                                    if (currentUIState.value.selectedCityId.isNotEmpty()) {
                                        val cityId = currentUIState.value.selectedCityId
                                        val title = context.getString(R.string.city_select)
                                        model.updateUIEvents(
                                            CheckoutNewAddressStateEvents.TownClicked(
                                                title, cityId
                                            )
                                        )
                                    }
                                },
                            pickerText = stringResource(R.string.add_new_delivery_address_county_spinner_prompt) + "*",
                            value = currentUIState.value.town,
                            error = currentUIState.value.townError
                        )
                        CustomPickerOutlined(
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .fillMaxWidth()
                                .clickable {
                                    // Districts depend on the selected town in the same way, so
                                    // the tap does nothing until a town has been picked.
                                    if (currentUIState.value.selectedTownId.isNotEmpty()) {
                                        val townId = currentUIState.value.selectedTownId
                                        val title = context.getString(R.string.city_select)
                                        model.updateUIEvents(
                                            CheckoutNewAddressStateEvents.DistrictClicked(
                                                title, townId
                                            )
                                        )
                                    }
                                },
                            pickerText = stringResource(R.string.add_new_delivery_address_neighborhood_spinner_prompt) + "*",
                            value = currentUIState.value.district,
                            error = currentUIState.value.districtError
                        )
                        // Multi-line field whose height is set by heightPercent with a fraction of
                        // 0.1 and the current configuration. Its Done action submits the form
                        // through the same OnContinueClicked event as the save button, so both
                        // paths go through the view model's checks.
                        CustomBasicTextField(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth()
                                .heightPercent(0.1f, configuration)
                                .focusRequester(addressDetailFocusRequester),
                            text = stringResource(R.string.add_new_delivery_address_hint) + "*",
                            label = currentUIState.value.addressDetail,
                            onValueChange = {
                                model.updateUIEvents(CheckoutNewAddressStateEvents.UpdateAddressDetailCheckout(it))
                            },
                            onDone = {
                                model.updateUIEvents(CheckoutNewAddressStateEvents.OnContinueClicked)
                            },
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Done // Ensure Done is shown for the last input box
                            ),
                            errorText = currentUIState.value.addressDetailError,
                            singleLine = false
                        )
                        // The 300.dp bottom padding leaves empty space below the save button at
                        // the end of the scroll area.
                        CustomSelrorenButton(
                            text = stringResource(R.string.saved),
                            modifier = Modifier.padding(
                                top = 16.dp,
                                bottom = 300.dp
                            ),
                            onClick = {
                                model.updateUIEvents(CheckoutNewAddressStateEvents.OnContinueClicked)
                            },
                            outlined = false
                        )
                    }
                }
            }
        }
    }
}
