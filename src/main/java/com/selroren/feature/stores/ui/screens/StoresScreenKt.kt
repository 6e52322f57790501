/*
 * Builds a Compose screen that shows stores as a list or on a map, inside a modal drawer that is
 * used to pick a country, city or town. Four flows from StoresViewModel drive the UI, and every
 * user action goes back as a StoreUIEvent through updateUIEvent, so store data is never changed
 * here. On first composition the screen asks for fine location permission, or requests the
 * location if it is already granted. Each later change of storeUIStates.location animates the map
 * camera. When a stores result arrives, an effect sends the list, one marker state per store and
 * the first store's position back to the view model. Those values return through storeUIStates and
 * feed StatelessStoresScreen.
 */
package com.selroren.feature.stores.ui.screens

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import com.selroren.app.di.network.Constants
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.data.ui_model.StoresUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerWithList
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.picker.CustomPickerOutlined
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.statusBarHeight
import com.selroren.feature.stores.ui.screens.ui_states.StoreUIEvent
import kotlinx.coroutines.launch

/**
 * Root store screen. onBackPressed is called with the fixed string "back_pressed" from the top
 * bar. shouldBottomBarVisible receives false while the drawer is open and true otherwise.
 */
@Composable
fun StoresScreen(
    onBackPressed: (String) -> Unit,
    viewModel: StoresViewModel = hiltViewModel(),
    shouldBottomBarVisible: (Boolean) -> Unit
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle gathers each flow only while the lifecycle is at least STARTED.
    // storeStates holds the raw stores result, and storeUIStates holds everything the screen
    // renders.
    val storeStates by viewModel.getStores().collectAsStateWithLifecycle()
    val storeUIStates by viewModel.getStoreUIStates().collectAsStateWithLifecycle()
    val storeFilterState by viewModel.getStoreFilterStates().collectAsStateWithLifecycle()
    val drawerList by viewModel.getDrawerList().collectAsStateWithLifecycle()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val state = rememberLazyListState()
    // The initializer runs only on the first composition. Later camera moves come from animate
    // calls, not from this position.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(storeUIStates.location, storeUIStates.zoomPercent)
    }
    val location = storeUIStates.location
    // Keyed on location, so the effect restarts on every location change and cancels any animation
    // still running. The camera moves over 1000 ms with bearing and tilt reset to 0.
    LaunchedEffect(key1 = location) {
        cameraPositionState.animate(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    storeUIStates.location,
                    storeUIStates.zoomPercent,
                    0f,
                    0f
                )
            ), 1000
        )
    }
    // currentValue changes only once the drawer settles, so the bottom bar is hidden after the
    // drawer has fully opened.
    LaunchedEffect(drawerState.currentValue) {
        shouldBottomBarVisible(drawerState.currentValue != DrawerValue.Open)
    }
    // Only a granted result asks for the location. A denial leaves the location unrequested until
    // the "near me" row is used, and that row then shows the settings pop-up.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            viewModel.updateUIEvent(StoreUIEvent.GetLocation)
        }
    }
    // The Unit key runs this once each time the screen enters composition, and it reads the
    // permission state at that moment.
    LaunchedEffect(Unit) {
        if (!storeUIStates.hasLocationPermission(context)) {
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            viewModel.updateUIEvent(StoreUIEvent.GetLocation)
        }
    }
    // The constant key means the effect runs once while openDrawer stays true. If the flag goes
    // false and then true again, the block leaves and re-enters composition, so the drawer opens
    // again. ResetDrawerState is sent only after open() returns.
    if (storeUIStates.openDrawer) {
        LaunchedEffect(key1 = true) {
            drawerState.open()
            viewModel.updateUIEvent(StoreUIEvent.ResetDrawerState)
        }
    }
    // This dialog is separate from the one shown for UIState.Loading below, so both can appear at
    // once.
    if (storeUIStates.showLoading) {
        LoadingDialog()
    }
    // The first callback dismisses the pop-up through the view model. The third opens the system
    // settings, where the user can grant location permission by hand.
    if (storeUIStates.showSettingsPopUp) {
        CustomPopUp(
            {
                viewModel.updateUIEvent(StoreUIEvent.HideSettingsPopUp())
            },
            storeUIStates.popUp,
            {
                // Opens this app's page in the system settings
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The "package" scheme with this app's package name picks out its own details
                // page.
                intent.data = Uri.fromParts("package", context.packageName, null)
                ContextCompat.startActivity(context, intent, null)
            }
        )
    }
    // One drawer serves country, city and town choices. Its title and items come from the view
    // model, so what it lists depends on the last CountryClicked, CityClicked or TownClicked
    // event. Picking an item sends DrawerClicked and closes the drawer.
    CustomModalDrawerWithList(
        drawerState = drawerState,
        scope = scope,
        title = storeUIStates.drawerTitle,
        items = drawerList,
        onItemClick = { item ->
            viewModel.updateUIEvent(StoreUIEvent.DrawerClicked(item))
        },
        isSearchVisible = true,
        searchHint = stringResource(R.string.search),
        drawerClosedOnItemClicked = true,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.onPrimary)
                    .padding(bottom = 70.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val resources = context.resources
                // Pushes the content below the system status bar. The number from statusBarHeight
                // is used as a dp value.
                Spacer(
                    modifier = Modifier.height(statusBarHeight(resources).dp)
                )
                // The icon shows the mode the button switches to: the list icon while the map is
                // visible, and the map icon otherwise.
                val icon = if (storeUIStates.showMap) {
                    ImageVector.vectorResource(R.drawable.ic_list)
                } else {
                    ImageVector.vectorResource(R.drawable.ic_map)
                }
                TopBarView(
                    TopBarComponentUIModel(
                        stringResource(R.string.more_screen_stores),
                        true,
                        icon
                    ),
                    {
                        onBackPressed("back_pressed")
                    },
                    {
                        // Sends the opposite of the current showMap. The view model decides the
                        // new mode.
                        viewModel.updateUIEvent(
                            StoreUIEvent.ShowMapStateChanged(
                                !storeUIStates.showMap
                            )
                        )
                    }
                )
                Separator()
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp, bottom = 16.dp)
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.spacedBy(13.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .clickable {
                                // The country row sends its event and then opens the drawer itself
                                // from the composition scope. The city and town pickers only send
                                // an event.
                                viewModel.updateUIEvent(
                                    StoreUIEvent.CountryClicked(
                                        context.getString(R.string.country_select)
                                    )
                                )
                                scope.launch {
                                    drawerState.open()
                                }
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top

                    ) {
                        Text(
                            modifier = Modifier.padding(start = 16.dp),
                            text = storeUIStates.countryName,
                            fontSize = 12.sp,
                            fontFamily = Type.workSansRegular,
                            color = textColorNavyBlue
                        )
                        Text(
                            modifier = Modifier.padding(start = 4.dp),
                            text = stringResource(R.string.change_text),
                            fontSize = 12.sp,
                            fontFamily = Type.workSansRegular,
                            color = textColorNavyBlue,
                            textDecoration = TextDecoration.Underline
                        )
                    }
                    Row(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp)
                        ,
                            horizontalArrangement = Arrangement.spacedBy(11.dp),
                            verticalAlignment = Alignment.Top
                    ) {
                            // Both pickers share the row width equally through weight(1f). The
                            // city request carries the selected countryCode, and the shown name is
                            // cut to 10 characters.
                            CustomPickerOutlined(
                                Modifier
                                    .weight(1f)
                                    .height(56.dp)
                                    .noRippleClick {
                                        viewModel.updateUIEvent(
                                            StoreUIEvent.CityClicked(
                                                context.getString(R.string.city_select),
                                                storeFilterState.countryCode
                                            )
                                        )
                                    }
                                ,
                                stringResource(
                                    id = R.string.add_new_delivery_address_city_spinner_prompt
                                ),
                                storeUIStates.cityName.truncateWithEllipsis(10)
                            )
                            // When isTownVisible is false, the city picker takes the whole row.
                            // Taps are ignored while cityCode is blank, so no town list is asked
                            // for before a city is chosen.
                            if (storeUIStates.isTownVisible()) {
                                CustomPickerOutlined(
                                    Modifier
                                        .weight(1f)
                                        .height(56.dp)
                                        .noRippleClick {
                                            if (storeFilterState.cityCode.isNotBlank()) {
                                                viewModel.updateUIEvent(
                                                    StoreUIEvent.TownClicked(
                                                        context.getString(R.string.town_select),
                                                        storeFilterState.cityCode
                                                    )
                                                )
                                            }
                                        }
                                    ,
                                    stringResource(
                                        id = R.string.add_new_delivery_address_county_spinner_prompt
                                    ),
                                    storeUIStates.townName.truncateWithEllipsis(10)
                                )
                            }
                        }
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .clickable {
                                    // The animation uses storeUIStates.location as captured at
                                    // click time, which is before any new location from
                                    // GetLocation arrives. When that location does change, the
                                    // location-keyed effect above animates again. Without
                                    // permission, the settings pop-up is shown instead of a new
                                    // permission request.
                                    if (storeUIStates.hasLocationPermission(
                                            context
                                        )
                                    ) {
                                        viewModel.updateUIEvent(StoreUIEvent.GetLocation)
                                        scope.launch {
                                            cameraPositionState.animate(
                                                CameraUpdateFactory.newCameraPosition(
                                                    CameraPosition(
                                                        storeUIStates.location,
                                                        storeUIStates.zoomPercent,
                                                        0f,
                                                        0f
                                                    )
                                                ), 1000
                                            )
                                        }
                                    } else {
                                        viewModel.updateUIEvent(
                                            StoreUIEvent.ShowSettingsPopUp(
                                                popUpModel = getPopUpModel(context)
                                            )
                                        )
                                    }
                                },
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_my_location),
                                contentDescription = ""
                            )
                            Text(
                                text = stringResource(R.string.show_stores_near_me),
                                style = TextStyle(
                                    color = searchbar_text_color,
                                    fontSize = 11.sp,
                                    fontFamily = Type.workSansRegular
                                )
                            )
                        }
                    }
                    // The lists come from storeUIStates rather than from storeStates. They are
                    // filled by the StoresListChanged and MarkersListChanged events sent below, so
                    // they lag one round trip behind a new result.
                    StatelessStoresScreen(
                        storeUIStates.storesList,
                        storeUIStates.markersList,
                        storeUIStates.showMap,
                        state,
                        cameraPositionState,
                        storeUIStates.hasLocationPermission(
                            context
                        )
                    )
                // Events in the Success branch are sent from an effect keyed on the result. They go
                // out again only when the result changes, not on each recomposition.
                when (storeStates) {
                    is UIState.Empty -> {}
                    is UIState.Error -> {}
                    is UIState.Loading -> LoadingDialog()
                    is UIState.Success -> {
                        // storeStates is a delegated property, so Kotlin cannot smart-cast it, and
                        // the explicit cast is needed to reach data.
                        val data = (storeStates as UIState.Success<List<StoresUIModel>>).data
                        // Each store's LatLng keys its own remembered MarkerState, so a marker
                        // keeps its state across recompositions while its position stays the same.
                        // A store without a location gives a null entry, so markers stays the same
                        // size and order as data.
                        val markers = data?.map { store ->
                            store?.location?.let { key(it) { rememberMarkerState(position = it) } }
                        }
                        LaunchedEffect(data) {
                            // Only a non-empty list moves the map. A null or empty result is still
                            // passed on so the screen's lists get cleared.
                            if (!data.isNullOrEmpty()) {
                                // Falls back to a fixed default position when the first store has no location
                                val latitude = data[0]?.location?.latitude ?: Constants.Stores.DEFAULT_LOCATION_LATITUDE
                                val longitude = data[0]?.location?.longitude ?: Constants.Stores.DEFAULT_LOCATION_LONGITUDE
                                // For example, if data[0] has no location, both coordinates come
                                // from Constants.Stores, and the camera effect then animates to
                                // that default.
                                viewModel.updateUIEvent(StoreUIEvent.UpdateLocation(LatLng(latitude, longitude)))
                            }
                            // UpdateLocation is sent before the list and markers, so the camera
                            // change starts from the same result.
                            viewModel.updateUIEvent(StoreUIEvent.StoresListChanged(data))
                            viewModel.updateUIEvent(StoreUIEvent.MarkersListChanged(markers))
                        }
                    }
                }
            }
        }
    )
}

/**
 * Builds the location-permission pop-up. The order is title, description, confirm label ("go to
 * settings") and cancel label, each read from context when called.
 */
fun getPopUpModel(context: Context): CustomPopUpComponentUIModel {
    return CustomPopUpComponentUIModel(
        context.getString(R.string.location_permission_title),
        context.getString(R.string.location_permission_description),
        context.getString(R.string.go_to_settings),
        context.getString(R.string.common_cancel)
    )
}

private fun String.truncateWithEllipsis(maxLength: Int): String {
    // A string of exactly maxLength is returned unchanged. For maxLength 10, "Bahia Sur Norte"
    // takes "Bahia Sur ", the trailing space is trimmed, and the result is "Bahia Sur...". Output
    // can therefore run to maxLength plus three characters.
    return if (this.length > maxLength)
        this.take(maxLength).trim() + "..."
    else
        this
}
