/*
 * Renders the checkout step where the user picks a store, driven by a ChooseStoreViewModel and by
 * the shared checkout state in CheckoutViewModel. On first composition the screen sends the
 * billing and guest-delivery address ids to the store view model. It then either re-selects the
 * store already saved in checkout or asks for the user's location, requesting the permission first
 * if needed. City and town filter taps open a searchable side drawer, and the user's pick goes
 * back as a DrawerClicked event. The view model's action state controls the flow: Success calls
 * onContinue, Error shows a dismissible popup and Loading shows a dialog. ChooseStoreListItem
 * draws one store card with a delivery-time badge, a select button or check mark, a directions
 * link and the distance.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.data.ui_model.checkout.ChooseCheckoutStoreUIModel
import com.selroren.core.resources.R.drawable as CoreResourceDrawable
import com.selroren.core.resources.R.string as CoreResourceRString
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.buttons.ListResetButton
import com.selroren.core.ui.custom.view.divider.CustomHorizontalDivider
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerWithList
import com.selroren.core.ui.custom.view.empty.EmptyUI
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.ProductPriceColor
import com.selroren.core.ui.theme.TextColorNavyBlue
import com.selroren.core.ui.theme.TutorialTitleTextColor
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.feature.stores.ui.screens.getPopUpModel
import com.selroren.core.ui.utils.navigateToGoogleMap
import com.selroren.core.ui.utils.statusBarHeight
import com.selroren.core.ui.utils.widthPercent
import com.selroren.feature.checkout.ui.CheckoutViewModel
import kotlinx.coroutines.launch

/**
 * Reads mainModel's state without sending it anything; every change goes through
 * viewModel.updateUIEvents. onBack is wired to the top bar's back icon, and onContinue runs from
 * an effect keyed on actionState, so it fires once for each distinct Success value.
 */
@Composable
fun CheckoutChooseStoreScreen(
    modifier: Modifier = Modifier,
    viewModel: ChooseStoreViewModel = hiltViewModel(),
    mainModel: CheckoutViewModel,
    onBack: () -> Unit,
    onContinue: () -> Unit
) {

    // The drawer starts closed and is opened only by the effect keyed on uiState.openDrawer below;
    // scope is shared with the drawer and with the scroll-to-top button.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val mainUIState by mainModel.uiState.collectAsStateWithLifecycle()
    val drawerList by viewModel.drawerList.collectAsStateWithLifecycle()
    val context = LocalContext.current
    statusBarHeight(context.resources)

    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll. For
    // example, a first visible index of 2 gives false and an index of 3 gives true, so the button
    // appears once the fourth item reaches the top.
    val shouldShowScrollToItem by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex >= 3
        }
    }

    val actionState by viewModel.actionState.collectAsStateWithLifecycle()

    // Only a grant leads to GetLocation(). A denial sends nothing, so the list stays as it is
    // until the user picks a city or taps the near-me filter.
    val requestPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                viewModel.updateUIEvents(ChooseStoreUIEvents.GetLocation())
            }
        }

    // fetch locations on initial load
    LaunchedEffect(Unit) {
        // Runs once per entry into composition, using the checkout state as it is at that moment.
        // Either id may be null when checkout has no billing address or no guest delivery address.
        // These ids are sent before any selection or location event.
        viewModel.updateUIEvents(
            ChooseStoreUIEvents.CacheBillingAddressFallbacks(
                billingAddressId = mainUIState.data.billingAddressData?.id,
                guestDeliveryAddressId = mainUIState.guestDeliveryAddress?.id
            )
        )
        // When checkout already holds a store, only its id is sent and no location is requested.
        // The location path below runs only when no store was chosen before.
        if (mainUIState.data.deliveryStore != null) {
            // if previously a store has been selected
            viewModel.updateUIEvents(
                ChooseStoreUIEvents.SelectedStoreId(
                    mainUIState.data.deliveryStore?.storeId ?: ""
                )
            )
        } else {
            // get the current user location, asking for the permission first if needed
            if (uiState.hasLocationPermission(context)) {
                viewModel.updateUIEvents(ChooseStoreUIEvents.GetLocation())
            } else {
                // The answer arrives asynchronously in the launcher callback declared above, not
                // here.
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    // This dialog is separate from the one for UIState.Loading below, so either flag alone shows a
    // loading dialog.
    if (uiState.showLoading) {
        LoadingDialog()
    }

    // Empty draws nothing. Success draws nothing either; it only triggers onContinue through an
    // effect keyed on the action state value.
    when (actionState) {
        is UIState.Empty -> Unit
        is UIState.Error -> {
            // The error's localized message is shown when there is one; otherwise the generic "try
            // again later" string is used.
            val errorMessage = actionState.errorData?.localizedMessage
            // This flag is remembered inside the Error branch. Dismissing hides the popup for as
            // long as the branch stays composed, and it resets to visible only after the state
            // leaves Error and later returns to it.
            var showPopUp by remember { mutableStateOf(true) }
            AnimatedVisibility(visible = showPopUp) {
                CustomPopUp(
                    onDismiss = { showPopUp = false },
                    model = CustomPopUpComponentUIModel(
                        title = stringResource(CoreResourceRString.common_error_title),
                        description = errorMessage
                            ?: stringResource(id = CoreResourceRString.something_went_wrong_try_again_later),
                        firstButtonText = stringResource(id = CoreResourceRString.common_ok),
                    ),
                    onPrimaryClick = { showPopUp = false }
                )
            }
        }
        is UIState.Loading -> LoadingDialog()
        is UIState.Success<*> -> LaunchedEffect(actionState) { onContinue() }
    }

    // drawerState.open() suspends until the drawer is open, and only then is ResetDrawerState
    // sent. Clearing openDrawer lets a later true value change the key and restart this effect,
    // which reopens the drawer.
    LaunchedEffect(uiState.openDrawer) {
        if (uiState.openDrawer) {
            drawerState.open()
            viewModel.updateUIEvents(ChooseStoreUIEvents.ResetDrawerState)
        }
    }

    // On a drawer item tap, DrawerClicked is sent first and ResetDrawerState second, and
    // drawerClosedOnItemClicked lets the drawer close itself. The drawer shows uiState.drawerTitle
    // and the current drawerList from the view model.
    CustomModalDrawerWithList(
        drawerState = drawerState,
        scope = scope,
        title = uiState.drawerTitle,
        items = drawerList,
        onItemClick = {
            viewModel.updateUIEvents(ChooseStoreUIEvents.DrawerClicked(it))
            viewModel.updateUIEvents(ChooseStoreUIEvents.ResetDrawerState)
        },
        searchHint = stringResource(CoreResourceRString.search),
        withStatusBarHeight = true,
        drawerClosedOnItemClicked = true,
        content = {
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .padding(top = 16.dp)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.onPrimary)
                ) {
                    TopBarView(
                        model = TopBarComponentUIModel(
                            title = stringResource(CoreResourceRString.choosing_store),
                            shouldShowBackIcon = true
                        ),
                        onBack = { onBack() }
                    )

                    Separator()

                    // Items appear in a fixed order: the filter header, an optional stores
                    // message, the saved-store fallback, and then the deduplicated store rows.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(), state = listState
                    ) {
                        item {
                            // City taps pass the localized drawer title. Town taps are ignored
                            // while selectedCityId is empty, so a town list is only requested for
                            // a chosen city.
                            ChooseStoreFilterContent(cityName = uiState.selectedCity,
                                onCityClick = {
                                    viewModel.updateUIEvents(
                                        ChooseStoreUIEvents.CityClicked(
                                            context.getString(
                                                CoreResourceRString.city_select
                                            )
                                        )
                                    )
                                },
                                countyName = uiState.selectedTown,
                                onCountyClick = {
                                    // towns can only be picked once a city is selected
                                    if (uiState.selectedCityId.isNotEmpty()) {
                                        // Sends the town drawer title together with the selected
                                        // city id, so the view model knows which city's towns to
                                        // list.
                                        viewModel.updateUIEvents(
                                            ChooseStoreUIEvents.TownClicked(
                                                context.getString(
                                                    CoreResourceRString.town_select
                                                ),
                                                uiState.selectedCityId
                                            )
                                        )
                                    }
                                },
                                onNearMeClick = {
                                    if (uiState.hasLocationPermission(context)) {
                                        // With permission this sends GetLocation(false), while the
                                        // first load and the permission callback send
                                        // GetLocation() with its default argument.
                                        viewModel.updateUIEvents(ChooseStoreUIEvents.GetLocation(false))
                                    } else {
                                        // Without permission, the near-me tap shows a popup built
                                        // by getPopUpModel instead of starting the system
                                        // permission request again.
                                        viewModel.updateUIEvents(
                                            ChooseStoreUIEvents.ShowSettingsPopUp(
                                                popUpModel = getPopUpModel(context)
                                            )
                                        )
                                    }
                                })
                        }

                        // display the stores message, if any
                        if (!uiState.storesMessage.isNullOrEmpty()) {
                            item {
                                // Shown only when storesMessage is neither null nor empty; it sits
                                // above the store rows.
                                EmptyUI(description = uiState.storesMessage)
                            }
                        }

                        item {
                            // While the fetched list is empty, this item shows the store already
                            // saved in checkout. If none is saved, the item is empty.
                            AnimatedVisibility(visible = uiState.storesList.isEmpty()) {
                                mainUIState.data.deliveryStore?.let { store ->
                                    Column(modifier = Modifier.fillMaxWidth()) {
                                        CustomHorizontalDivider()
                                        // The click handler is a no-op, so tapping Select on this
                                        // fallback row does nothing.
                                        ChooseStoreListItem(model = store, onClick = {})
                                    }
                                }
                            }
                        }

                        // dedupe stores
                        val sortedStoresList = uiState.storesList.sortedBy { it.storeId }
                            .distinctBy { it.storeId }

                        // Sorting by storeId and then applying distinctBy leaves one row per id.
                        // Because sortedBy is stable, the duplicate that came first in storesList
                        // is kept. For example, [B, A(selected), A] becomes [A(selected), B]. Each
                        // key joins storeId and isSelected, so a selection change gives that row a
                        // new key. Removing duplicate ids first keeps the keys unique, which
                        // LazyColumn requires.
                        items(sortedStoresList.size, key = { "${sortedStoresList[it].storeId}_${sortedStoresList[it].isSelected}" }) {
                            // ChooseStoreItemContent returns a function that is invoked here with
                            // the item scope and the row index into sortedStoresList.
                            ChooseStoreItemContent(sortedStoresList, viewModel).invoke(this, it)
                        }
                    }
                }

                // The button scrolls back to index 0 using the shared scope, and it disappears
                // once the first visible index drops below 3.
                if (shouldShowScrollToItem) {
                    ListResetButton(onClick = { scope.launch { listState.scrollToItem(0) } })
                }
            }
        })
}

/**
 * Draws one store card: name and address, a delivery-time badge, then either a check mark or a
 * tappable Select card, a directions link and an optional distance. Only the Select card and the
 * directions row react to taps.
 */
@Composable
fun ChooseStoreListItem(
    model: ChooseCheckoutStoreUIModel, onClick: () -> Unit
) {

    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Store Details
            Row(horizontalArrangement = Arrangement.Start) {
                // The name column takes 80% of the row, and the address text is also capped at 80%
                // of the screen width through widthPercent.
                Column(modifier = Modifier.fillMaxWidth(0.8f)) {
                    Text(
                        text = model.storeName.uppercase(),
                        color = TextColorNavyBlue,
                        fontSize = 12.sp,
                        fontFamily = Type.workSansRegular,
                        textAlign = TextAlign.Start,
                    )
                    Text(
                        text = model.addressDescription,
                        modifier = Modifier.widthPercent(0.8f, LocalConfiguration.current),
                        color = searchbar_text_color,
                        fontSize = 11.sp,
                        fontFamily = Type.workSansRegular,
                        textAlign = TextAlign.Start,
                    )
                }

                // A non-empty deliveryTime gets navy text on searchbar_bg. Without it, the badge
                // uses white text on ProductPriceColor, so the hours fallback text is the
                // highlighted style.
                val textColor =
                    if (!model.deliveryTime.isNullOrEmpty()) TextColorNavyBlue else Color.White
                val deliveryTimeBg =
                    if (!model.deliveryTime.isNullOrEmpty()) searchbar_bg else ProductPriceColor

                // Delivery time and selection info
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Card(
                        modifier = Modifier.wrapContentWidth(),
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = deliveryTimeBg
                        )
                    ) {
                        // Delivery time
                        if (!model.deliveryTime.isNullOrEmpty() || !model.deliveryTimeInHours.isNullOrEmpty()) {
                            // Shown when either field is non-empty. deliveryTime wins whenever it
                            // is non-empty, and the hours string is used only when it is null or
                            // empty.
                            Box(
                                modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // The hours branch is reached only when deliveryTime is null or
                                // empty, and the enclosing check then guarantees
                                // deliveryTimeInHours is non-empty. For example, deliveryTime ""
                                // with hours "3" formats the resource with "3", so toString()
                                // never sees null here.
                                Text(
                                    text = model.deliveryTime?.takeIf { it.isNotEmpty() } ?: stringResource(
                                        CoreResourceRString.ready_for_delivery_in_x_hours,
                                        model.deliveryTimeInHours.toString()
                                    ),
                                    color = textColor,
                                    fontSize = 11.sp,
                                    fontFamily = Type.workSansRegular,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                    }

                    // Exactly one of the check icon and the Select card is drawn, depending on
                    // isSelected.
                    if (model.isSelected) {
                        Icon(
                            imageVector = ImageVector.vectorResource(CoreResourceDrawable.ic_check),
                            contentDescription = "",
                            modifier = Modifier.padding(end = 24.dp),
                            tint = ProductPriceColor
                        )
                    }
                    // An unselected store shows an outlined "Select" card, and that card is the only
                    // tap target that calls onClick. The whole row is not clickable.
                    if (!model.isSelected) {
                        Card(
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .clickable { onClick() },
                            shape = RoundedCornerShape(5.dp),
                            border = BorderStroke(1.dp, ProductPriceColor),
                            colors = CardDefaults.cardColors(
                                containerColor = Color.White
                            )
                        ) {
                            renderSelectLabel()
                        }
                    }
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Get Directions Text
                Row(
                    modifier = Modifier.clickable {
                        // Opens directions to model.location. The row works whether or not the
                        // store is selected.
                        navigateToGoogleMap(context, model.location)
                    },
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        imageVector = ImageVector.vectorResource(CoreResourceDrawable.ic_get_directions),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp)
                    )
                    Text(
                        text = stringResource(CoreResourceRString.store_get_directions),
                        color = ProductPriceColor,
                        fontSize = 12.sp,
                        fontFamily = Type.workSansRegular
                    )
                }

                // distance
                model.distance?.let {
                    // The distance string is displayed exactly as the model holds it, and nothing
                    // is drawn when it is null.
                    Text(
                        text = it,
                        modifier = Modifier,
                        style = TextStyle(
                            color = TutorialTitleTextColor,
                            fontSize = 11.sp,
                            fontFamily = Type.workSansRegular
                        )
                    )
                }
            }
        }
    }
}
