/*
 * Renders a checkout screen where the user picks one of their saved addresses, with shortcuts to
 * add a new address or edit an existing one. The screen reads two flows from the view model:
 * uiState supplies the address list and the address type, and actionState supplies the outcome of
 * a selection. Tapping an unselected card records it in AddressManagerKotlin and sends an update
 * event. The resulting actionState then shows a loading dialog or an error popup, redirects to the
 * cart, or finishes by calling onLoaded and then onBackClick.
 */
package com.selroren.feature.checkout.ui.screens.address.choose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.managers.AddressManagerKotlin
import com.selroren.core.data.model.AddressData
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.buttons.ListResetButton
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.widthPercent
import kotlinx.coroutines.launch

/**
 * The three String arguments of onNewAddress and editAddress are a mode or address id, the address
 * type, and the both-address flag, in that order.
 */
@Composable
fun CheckoutChoseAddressScreen (
    modifier: Modifier = Modifier,
    viewModel : CheckoutChoseAddressViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onLoaded: () -> Unit = {},
    onNewAddress: (String,String,String) -> Unit,
    onRedirectToCart: () -> Unit = {},
    editAddress: (String,String,String) -> Unit
    ){
    val context = LocalContext.current
    // uiState feeds only the list and the addressType sent with a selection, while actionState
    // below feeds only the overlays and navigation callbacks.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val actionState by viewModel.actionState.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()

    val listState = rememberLazyListState()

    // derivedStateOf recomposes readers only when the Boolean flips. Scrolling from index 0 to 1
    // shows the button, but scrolling from 1 to 5 triggers nothing.
    val showReset by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex >= 1
        }
    }
    // The when binds a local actionState that shadows the delegated property, so each branch can
    // read the smart-cast subtype. The redirect and success callbacks run in effects keyed on the
    // state, so they run once per state rather than on every recomposition.
    when(val actionState = actionState) {
        is UIState.Error -> {
            // Check if this is a redirect to cart case
            val errorMessage = actionState.errorData?.localizedMessage ?: ""
            // Detection is a plain substring match on the message. A null message becomes "" and
            // so falls through to the popup.
            if (errorMessage.contains("REDIRECT_TO_CART")) {
                // Redirect to cart screen instead of showing error popup
                LaunchedEffect(actionState) {
                    onRedirectToCart()
                }
            } else {
                // Show normal error popup for other errors
                var showPopup: Boolean by remember { mutableStateOf(true) }
                AnimatedVisibility(showPopup) {
                    CustomPopUp(
                        { showPopup = false },
                        CustomPopUpComponentUIModel(
                            title = stringResource(R.string.common_error_title),
                            description = actionState.errorData?.localizedMessage ?: stringResource(R.string.something_went_wrong_try_again_later),
                            firstButtonText = stringResource(R.string.common_ok)
                        ),
                        {

                            showPopup = false
                        })
                }
            }
        }
        is UIState.Loading -> {
            // The dialog is composed over the screen for as long as actionState is Loading.
            LoadingDialog()
        }
        is UIState.Empty -> { }
        is UIState.Success<*> -> {
            // onLoaded runs before onBackClick, so the caller can act on the result before leaving
            // the screen.
            LaunchedEffect(actionState) {
                onLoaded()
                onBackClick()
            }
        }
    }
    // A Box lets the reset button draw on top of the list instead of being laid out after it.
    Box (
        modifier = Modifier.fillMaxSize().background(Color.White).padding(top = 16.dp),
        contentAlignment = Alignment.TopStart
    ){
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The plus icon opens the new-address flow with type defaulting to "", while editing
            // below defaults type to "delivery". Both flows default the flag to "both".
            TopBarView(
                TopBarComponentUIModel(
                    title = stringResource(R.string.user_profile_addresses_screen_title),
                    shouldShowBackIcon = true,
                    endIcon = ImageVector.vectorResource(R.drawable.ic_plus)
                ), { onBackClick() }, { onNewAddress("newAddress",viewModel.type ?: "",viewModel.isBothAddress ?: "both") })
            LazyColumn(
                modifier =Modifier.fillMaxSize(),
                state = listState,
            ) {
                // sortedBy is stable and false sorts before true, so selected addresses come first
                // and the rest keep their order. For example, [A, B selected, C] becomes [B, A,
                // C]. Keying on id keeps each item's state attached to its address across this
                // reordering, so ids must be unique.
                items(
                    uiState.addresses.sortedBy { it.isSelected == false },
                    key = { it.id }
                ) {data->
                    CheckoutAddressItem(
                        data = data,
                        onSelect = {
                            if(!data.isSelected) {
                                // The manager is updated before the event is sent, so it reflects
                                // the new choice even while the update is still loading or if it
                                // fails.
                                AddressManagerKotlin.getInstance().setLastSelectedAddress(data)
                                // The type comes from uiState, not viewModel.type used by the top
                                // bar callbacks.
                                viewModel.updateUIEvents(CheckoutChoseAddressUIEvents.UpdateAddressCheckout(uiState.addressType,data))
                            }
                        },
                        onEdit = {
                            editAddress(data.id,viewModel.type ?: "delivery",viewModel.isBothAddress ?: "both")
                        }
                    )
                }
            }
        }
        // The button appears only once the first item has scrolled out of view.
        if (showReset) {

            ListResetButton(onClick = {
                coroutineScope.launch {
                    // animateScrollToItem suspends, so it runs in the remembered scope, which is
                    // tied to this composition.
                    listState.animateScrollToItem(0)
                }
            })
        }
    }

}
/**
 * Draws one address card. A selected card gets highlight colours and a check icon, and an
 * unselected card gets a select button, with every action reported through the two callbacks.
 */
@Composable
fun CheckoutAddressItem(
    modifier: Modifier = Modifier,
    data:AddressData,
    onSelect: () ->Unit,
    onEdit: () -> Unit
    ){
    // The configuration is passed to widthPercent so the text column is sized against it.
    val configuration = LocalConfiguration.current
    val isSelected = data.isSelected
    // Both colours come from isSelected, so a selected card differs in its border and its fill.
    val borderColor = if (isSelected) productPriceColor else searchbar_bg
    val backgroundColor = if (isSelected) productPriceBgColor else Color.White
    Card (
        modifier = modifier.fillMaxWidth().padding(16.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = backgroundColor) ,
        border = BorderStroke(1.dp,borderColor),
    ){
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text column takes the 0.6 fraction, leaving the rest of the row for the check
            // icon or the select card.
            Column(
                modifier = Modifier.padding(16.dp).widthPercent(0.6f, configuration),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start


            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(10.dp)

                ){
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.icons_pin_1),
                        contentDescription = "",
                        tint = textColorNavyBlue
                    )
                    Text(
                        text = data.line2 ?: "",
                        style = CustomTextStyle.regularNavyBlueMedium
                    )
                }

                // Missing parts become "" and trim removes the stray space. For example, null and
                // "Doe" gives "Doe", and two nulls give "".
                Text(
                    text = "${data.firstName ?: ""} ${data.lastName ?: ""}".trim(),
                    style = CustomTextStyle.regularLightGreyMedium
                )
                Text(
                    text = data.formattedAddress ?: "",
                    maxLines = 2,
                    style = CustomTextStyle.regularLightGreyMedium
                )
                // Null and blank parts are dropped before joining. For example, region "X", town
                // null and district "" give "X" with no separators.
                Text(
                    text = listOfNotNull(data.region?.name, data.town, data.district)
                        .filter { it.isNotBlank() }
                        .joinToString(" / "),
                    style = CustomTextStyle.regularLightGreyMedium
                )


                // Only this label is clickable for editing, not the whole card.
                Text(
                    text = stringResource(R.string.delivery_address_edit_button),
                    modifier = Modifier.clickable {
                        onEdit()
                    },
                    style = CustomTextStyle.regularPinkMedium
                )


            }

            // The check icon appears on selected cards, and the select card below appears only on
            // unselected ones.
            if (isSelected) {

                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_check),
                    contentDescription = "",
                    modifier = Modifier.padding(end = 24.dp),
                    tint = productPriceColor
                )
            }
            // An unselected item shows a bordered "Select" card as its only select target. A
            // selected item shows the check icon instead and has no select target.
            if (!isSelected){
                // Tapping anywhere on this inner card calls onSelect, and the screen then ignores
                // taps on a card that is already selected.
                Card(
                    modifier = modifier.padding(end = 16.dp).clickable{ onSelect() },
                    shape = RoundedCornerShape(5.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White) ,
                    border = BorderStroke(1.dp,productPriceColor),
                    content = ComposableSingletonsCheckoutChoseAddressScreenKt.selectLabelContent
                )

            }
        }
    }

}
