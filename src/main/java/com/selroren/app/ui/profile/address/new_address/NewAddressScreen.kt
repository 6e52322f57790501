/*
 * Renders a form for creating or editing a delivery address and forwards every user action to
 * NewAddressViewModel as a NewAddressStateEvents value through updateUIEvents. NewAddressScreen
 * reads three flows from the model. The form state drives fields, errors, popups and drawer
 * requests, the drawer list fills a searchable side drawer, and the action state reports loading,
 * errors and completion. buildNewAddressContent lays out the fields, and the private helpers turn
 * taps, text changes and keyboard actions into events. The pickers depend on each other: town
 * needs a chosen city id, district needs a chosen town id, and drawer picks return through
 * onDrawerItemClicked.
 */
package com.selroren.app.ui.profile.address.new_address

import android.content.Context
import android.content.res.Configuration
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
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
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.PhoneVisualTransformation
import com.selroren.feature.init.data.ui.DistrictDrawerUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds only the drawer state, a coroutine scope and the one-shot focus flag. All form values live
 * in the view model, and onSuccess is called when the action state becomes a success.
 */
@Composable
fun NewAddressScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    model: NewAddressViewModel = hiltViewModel(),
    onSuccess: () -> Unit
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below started. Reading
    // .value takes the current snapshot, so each emission recomposes the screen.
    val uiState = model.uiState.collectAsStateWithLifecycle().value
    val drawerList = model.drawerList.collectAsStateWithLifecycle().value

    // One-shot pending request for first title focus request
    var hasRequestedInitialFocus = remember { mutableStateOf(false) }

    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()

    val actionState = model.actionState.collectAsStateWithLifecycle().value
    val context = LocalContext.current
    val configuration = LocalConfiguration.current

    val focusManager = LocalFocusManager.current
    // Destructuring createRefs yields six independent requesters, one per text field. The pickers
    // get none because they open the drawer instead of taking typed input.
    val (titleFocusRequester, nameFocusRequester, surnameFocusRequester, emailFocusRequester, phoneFocusRequester, addressDetailFocusRequester) = FocusRequester.createRefs()

    // The literal id "newAddress" marks create mode, and any other id is treated as an existing
    // address being edited.
    val headerTitle = stringResource(
        if (model.addressId == "newAddress") R.string.add_new_address_title
        else R.string.edit_address_title
    )
    // A null end icon means no delete button in create mode. The delete icon appears only when
    // editing an existing address.
    val endIcon = if (model.addressId == "newAddress") null else ImageVector.vectorResource(R.drawable.icons_delete_2)

    // Rebuilt on every recomposition, so the title and end icon always follow the current
    // addressId.
    val topBarComponentUIModel = TopBarComponentUIModel(
        title = headerTitle,
        shouldShowBackIcon = true,
        endIcon = endIcon
    )

    // While loading, focus is cleared so no text field stays focused behind the loading dialog.
    if (uiState.isLoading) {
        LoadingDialog()
        clearFocus(focusManager)
    }

    // The popup content is built from popUpType, using the context for string lookup. Dismissing
    // sends HidePopUp, and the primary button is handled by onPopUpConfirmed.
    if (uiState.showPopUp) {
        val content = uiState.popUpType.getPopUpModel(context)
        CustomPopUp(
            onDismiss = { onPopUpDismissed(model) },
            model = content,
            onPrimaryClick = { onPopUpConfirmed(model, uiState) },
        )
    }

    // Keyed on drawerRequestId, so the effect reruns only when the id changes, and zero means no
    // request. For example, the id moving from 0 to 1 opens the drawer, a later change from 1 to 2
    // opens it again, and recompositions with an unchanged id do nothing.
    LaunchedEffect(uiState.drawerRequestId) {
        if (uiState.drawerRequestId > 0) {
            drawerState.open()
        }
    }

    // Action state is kept apart from uiState and covers the save or delete request itself. Each
    // branch reacts to a new value.
    when (actionState) {
        is UIState.Empty -> {}
        is UIState.Error -> {
            // Keyed on the error instance, so the toast shows once per error value rather than on
            // every recomposition.
            LaunchedEffect(actionState) {
                Toast.makeText(context, actionState.exception?.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        }
        is UIState.Loading -> LoadingDialog()
        is UIState.Success<*> -> {
            // Keyed the same way, so onSuccess fires once per success value, and what happens next
            // is left to the caller.
            LaunchedEffect(actionState) {
                onSuccess()
            }
        }
    }

    // The drawer wraps the whole form. Its items come from drawerList, and a tap is routed through
    // onDrawerItemClicked together with the address detail requester.
    CustomModalDrawerWithList(
        drawerState = drawerState,
        scope = scope,
        title = uiState.drawerTitle,
        onItemClick = { onDrawerItemClicked(scope, drawerState, model, addressDetailFocusRequester, it) },
        content = {
            buildNewAddressContent(
                modifier = modifier,
                focusManager = focusManager,
                topBarModel = topBarComponentUIModel,
                onBackClick = onBackClick,
                model = model,
                titleFocusRequester = titleFocusRequester,
                nameFocusRequester = nameFocusRequester,
                surnameFocusRequester = surnameFocusRequester,
                emailFocusRequester = emailFocusRequester,
                phoneFocusRequester = phoneFocusRequester,
                context = context,
                uiState = uiState,
                configuration = configuration,
                addressDetailFocusRequester = addressDetailFocusRequester,
                titleFocusRequested = hasRequestedInitialFocus
            )
        },
        items = drawerList,
        isSearchVisible = true,
        searchHint = stringResource(R.string.search),
    )
}


/**
 * Takes every focus requester from the caller because the drawer handler also needs the address
 * detail requester. The keyboard Next chain goes from title to name, surname, email and phone, and
 * then opens the city picker.
 */
@Composable
private fun buildNewAddressContent(
    modifier: Modifier,
    focusManager: FocusManager,
    topBarModel: TopBarComponentUIModel,
    onBackClick: () -> Unit,
    model: NewAddressViewModel,
    titleFocusRequester: FocusRequester,
    nameFocusRequester: FocusRequester,
    surnameFocusRequester: FocusRequester,
    emailFocusRequester: FocusRequester,
    phoneFocusRequester: FocusRequester,
    context: Context,
    uiState: NewAddressStateModel,
    configuration: Configuration,
    addressDetailFocusRequester: FocusRequester,
    titleFocusRequested: MutableState<Boolean>,
){
    // The outer column is clickable, so a tap anywhere outside a field clears focus.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .clickable(onClick = { clearFocus(focusManager) })
    ) {
        Spacer(Modifier.height(16.dp))

        TopBarView(
            model = topBarModel,
            onBack = onBackClick,
            onAction = { onDeleteAddressClicked(model) }
        )

        // Only this inner column scrolls, which keeps the top bar fixed. The 100 dp bottom padding
        // and the trailing 100 dp spacer leave room under the save button.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 100.dp)
        ) {
            // The caption goes in text and the current value from uiState goes in label.
            // onGloballyPositioned runs after each layout, when the requester is attached, so the
            // initial focus request is made from there.
            CustomBasicTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(titleFocusRequester)
                    .onGloballyPositioned { layoutCoordinates ->
                        onTitlePositioned(model, titleFocusRequester, titleFocusRequested, layoutCoordinates)
                    },
                text = "Kayıt Adı (Örn: Ev)*",
                label = uiState.addressTitle,
                onValueChange = { onTitleChanged(model, it) },
                onDone = {
                    requestNameFocus(nameFocusRequester)
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                errorText = uiState.addressTitleError
            )

            CustomBasicTextField(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .focusRequester(nameFocusRequester),
                text = stringResource(R.string.common_name) + "*",
                label = uiState.name,
                onValueChange = { onNameChanged(model, it) },
                onDone = {
                    requestSurnameFocus(surnameFocusRequester)
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                errorText = uiState.nameError
            )

            CustomBasicTextField(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .focusRequester(surnameFocusRequester),
                text = stringResource(R.string.common_surname) + "*",
                label = uiState.surname,
                onValueChange = { onSurnameChanged(model, it) },
                onDone = {
                    requestEmailFocus(emailFocusRequester)
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                errorText = uiState.surnameError
            )

            CustomBasicTextField(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .focusRequester(emailFocusRequester),
                text = stringResource(R.string.login_email) + "*",
                label = uiState.email,
                onValueChange = { onEmailChanged(model, it) },
                onDone = {
                    requestPhoneFocus(phoneFocusRequester)
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
                errorText = uiState.emailError
            )

            // maxLength 10 matches the ten X placeholders in the mask "0(XXX) XXX XX XX". Done on
            // this field opens the city picker instead of moving focus, because the next input is
            // a picker.
            CustomBasicTextField(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .focusRequester(phoneFocusRequester),
                text = stringResource(R.string.common_phone) + "*",
                label = uiState.phoneNumber,
                onValueChange = { onPhoneChanged(model, it) },
                maxLength = 10,
                onDone = {
                    onCityClicked(model, context)
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Next
                ),
                errorText = uiState.phoneNumberError,
                visualTransformation = PhoneVisualTransformation(
                    "0(XXX) XXX XX XX",
                    'X'
                )
            )

            // The city picker needs no prior selection and always asks for the country code "TR".
            CustomPickerOutlined(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth()
                    .clickable { onCityClicked(model, context) },
                pickerText = stringResource(R.string.add_new_delivery_address_city_spinner_prompt) + "*",
                value = uiState.city,
                error = uiState.cityError
            )

            // Does nothing until a city id is set; onTownClicked holds the guard.
            CustomPickerOutlined(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth()
                    .clickable { onTownClicked(model, context, uiState) },
                pickerText = stringResource(R.string.add_new_delivery_address_county_spinner_prompt) + "*",
                value = uiState.town,
                error = uiState.townError
            )

            // Does nothing until a town id is set; onDistrictClicked holds the guard.
            CustomPickerOutlined(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth()
                    .clickable { onDistrictClicked(model, context, uiState) },
                pickerText = stringResource(R.string.add_new_delivery_address_neighborhood_spinner_prompt) + "*",
                value = uiState.district,
                error = uiState.districtError
            )

            // The height is 10 percent of the screen, as computed by heightPercent from the
            // configuration. The Done action submits the form in the same way as the save button.
            CustomBasicTextField(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .heightPercent(percent = 0.1f, configuration = configuration)
                    .focusRequester(addressDetailFocusRequester),
                text = stringResource(R.string.add_new_delivery_address_hint) + "*",
                label = uiState.addressDetail,
                onValueChange = { updateAddressDetail(model, it) },
                onDone = {
                    onContinueFromKeyboard(model)
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                errorText = uiState.addressDetailError
            )

            // Sends the same OnContinueClicked event that Done on the address detail field sends.
            CustomSelrorenButton(
                false,
                text = stringResource(R.string.saved),
                modifier = Modifier.padding(top = 16.dp),
                onClick = { onContinueClicked(model) },
            )

            Spacer(Modifier.height(100.dp))
        }
    }
}


/**
 * One step of the keyboard Next chain, from name to surname.
 */
private fun requestSurnameFocus(requester: FocusRequester) {
    requester.requestFocus()
}

/**
 * Next step of the chain, from surname to email.
 */
private fun requestEmailFocus(requester: FocusRequester) {
    requester.requestFocus()
}

/**
 * Sends only DeleteAddressClicked. The DeleteAddress event itself is sent from onPopUpConfirmed,
 * and only when the popup shown is of type DeleteAddress.
 */
private fun onDeleteAddressClicked(model: NewAddressViewModel) {
    model.updateUIEvents(NewAddressStateEvents.DeleteAddressClicked)
}

/**
 * For any other popup type, the primary button sends no event from here.
 */
private fun onPopUpConfirmed(model: NewAddressViewModel, uiState: NewAddressStateModel) {
    if (uiState.popUpType == NewAddressPopUpType.DeleteAddress) {
        model.updateUIEvents(NewAddressStateEvents.DeleteAddress)
    }
}

/**
 * Any dismissal of the popup, whatever its type, asks the model to hide it.
 */
private fun onPopUpDismissed(model: NewAddressViewModel) {
    model.updateUIEvents(NewAddressStateEvents.HidePopUp)
}

/**
 * Runs in the screen's coroutine scope because closing the drawer suspends. The drawer closes
 * first, and then the choice is sent. A district pick, the last of the three pickers, moves focus
 * to the address detail field, while city and town picks leave focus unchanged.
 */
private fun onDrawerItemClicked(
    scope: CoroutineScope,
    drawerState: DrawerState,
    model: NewAddressViewModel,
    addressDetailFocusRequester: FocusRequester,
    item: ModalDrawerUIModel,
) {
    // Launching here keeps the click handler non-suspending, and the three steps inside run in
    // order.
    scope.launch {
        drawerState.close()
        model.updateUIEvents(NewAddressStateEvents.DrawerClicked(item = item))
        if (item is DistrictDrawerUIModel){
            addressDetailFocusRequester.requestFocus()
        }
    }
}

private fun onPhoneChanged(model: NewAddressViewModel, text: String) {
    model.updateUIEvents(NewAddressStateEvents.UpdatePhoneNumber(text))
}

private fun onEmailChanged(model: NewAddressViewModel, text: String) {
    model.updateUIEvents(NewAddressStateEvents.UpdateEmail(text))
}

private fun onSurnameChanged(model: NewAddressViewModel, text: String) {
    model.updateUIEvents(NewAddressStateEvents.UpdateSurname(text))
}

private fun onNameChanged(model: NewAddressViewModel, text: String) {
    model.updateUIEvents(NewAddressStateEvents.UpdateName(text))
}

/**
 * A tap on the town picker before a city is chosen is ignored, since the town request needs
 * selectedCityId as its cityCode. All three pickers use the city_select string as the drawer
 * title.
 */
private fun onTownClicked(model: NewAddressViewModel, context: Context, uiState: NewAddressStateModel) {
    if (uiState.selectedCityId.isNotEmpty()) {
        model.updateUIEvents(
            NewAddressStateEvents.TownClicked(
                drawerTitle = context.getString(R.string.city_select),
                cityCode = uiState.selectedCityId
            )
        )
    }
}

/**
 * The same guard one level down: with an empty selectedTownId, no district event is sent.
 */
private fun onDistrictClicked(model: NewAddressViewModel, context: Context, uiState: NewAddressStateModel) {
    if (uiState.selectedTownId.isNotEmpty()) {
        model.updateUIEvents(
            NewAddressStateEvents.DistrictClicked(
                drawerTitle = context.getString(R.string.city_select),
                townCode = uiState.selectedTownId
            )
        )
    }
}

/**
 * Called both from a tap on the city picker and from Done on the phone field.
 */
private fun onCityClicked(model: NewAddressViewModel, context: Context) {
    model.updateUIEvents(
        NewAddressStateEvents.CityClicked(
            drawerTitle = context.getString(R.string.city_select),
            countryCode = "TR"
        )
    )
}

/**
 * Sends the same event as onContinueClicked, so keyboard submission and the save button behave the
 * same.
 */
private fun onContinueFromKeyboard(model: NewAddressViewModel) {
    model.updateUIEvents(NewAddressStateEvents.OnContinueClicked)
}

private fun onContinueClicked(model: NewAddressViewModel) {
    model.updateUIEvents(NewAddressStateEvents.OnContinueClicked)
}

/**
 * Forwards every keystroke of the address detail field unchanged.
 */
private fun updateAddressDetail(model: NewAddressViewModel, value: String) {
    model.updateUIEvents(NewAddressStateEvents.UpdateAddressDetail(value))
}

/**
 * Used both by the loading branch and by taps on the form background.
 */
private fun clearFocus(focusManager: FocusManager) {
    focusManager.clearFocus()
}

private fun onTitleChanged(model: NewAddressViewModel, text: String) {
    model.updateUIEvents(NewAddressStateEvents.UpdateAddressTitle(title = text))
}

/**
 * onGloballyPositioned fires on every layout pass, so the remembered flag limits the request to
 * the first pass. The flag flips from false to true and is never reset here, and in edit mode no
 * request is made at all.
 */
private fun onTitlePositioned(
    model: NewAddressViewModel,
    requester: FocusRequester,
    titleFocusRequested: MutableState<Boolean>,
    layoutCoordinates: LayoutCoordinates
) {
    // Request focus only once, and only for new address
    if (!titleFocusRequested.value && model.addressId == "newAddress") {
        requester.requestFocus()
        titleFocusRequested.value = !titleFocusRequested.value
    }
}

/**
 * The step from email to phone in the Next chain.
 */
private fun requestPhoneFocus(requester: FocusRequester) {
    requester.requestFocus()
}

/**
 * The first step of the Next chain, from title to name.
 */
private fun requestNameFocus(requester: FocusRequester) {
    requester.requestFocus()
}
