/*
 * Shows stores either as a Google map with one marker per store or as a scrolling list of store
 * cards, depending on isShowMap. Both views read the same store list, and the map pairs each
 * marker with a store by position, so storesMarkers and store must stay aligned index for index.
 * The location-permission flag decides whether directions can be opened, from a marker's info
 * window or from a list row. Directions open an external map app through a geo: intent built from
 * the store's LatLng, and marker pins come from rasterizing a drawable resource into a bitmap.
 */
package com.selroren.feature.stores.ui.screens

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MarkerInfoWindow
import com.google.maps.android.compose.MarkerState
import com.selroren.core.data.ui_model.StoresUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.map.CustomInfoWindow
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.theme.ProductPriceColor
import com.selroren.core.ui.theme.TextColorNavyBlue
import com.selroren.core.ui.theme.TransparentGrayBackgroundColor
import com.selroren.core.ui.theme.TutorialTitleTextColor
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_text_color

/**
 * Holds no state of its own: listState and cameraPositionState come from the caller, so scroll
 * position and camera survive toggling isShowMap for as long as the caller keeps those objects.
 */
@Composable
fun StatelessStoresScreen(
    store: List<StoresUIModel>?,
    storesMarkers: List<MarkerState?>?,
    isShowMap: Boolean,
    listState: LazyListState,
    cameraPositionState: CameraPositionState,
    hasLocationPermission: Boolean
) {
    if (isShowMap) {
        MapContent(
            cameraPositionState = cameraPositionState,
            storesMarkers = storesMarkers,
            store = store,
            hasLocationPermission = hasLocationPermission
        )
    } else {
        // The location permission flag is what gates the directions row in list items.
        StoresListContent(
            state = listState,
            store = store,
            isLocationEnabled = hasLocationPermission
        )
    }
}

@Composable
fun MapContent(
    cameraPositionState: CameraPositionState,
    storesMarkers: List<MarkerState?>?,
    store: List<StoresUIModel>?,
    hasLocationPermission: Boolean
) {
    val context = LocalContext.current

    Separator()
    // Markers are emitted inside the map's content lambda, which is the scope MarkerInfoWindow
    // needs.
    GoogleMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState
    ) {
        // Runs on every recomposition of the map content, so the pin is rasterized again each time
        // and shared by all markers in that pass.
        val markerIcon = bitmapDescriptor(context, R.drawable.ic_map_pin)
        // A null marker state is skipped but still uses up its index, so later markers keep
        // pointing at the store in the same position; with markers [A, null, C], C uses store[2].
        storesMarkers?.forEachIndexed { index, markerState ->
            markerState?.let {
                MarkerInfoWindow(
                    icon = markerIcon,
                    onInfoWindowClick = {
                        store?.get(index)?.takeIf { hasLocationPermission }?.let {
                            navigateToGoogleMap(context, it.location)
                        }
                    },
                    state = markerState,
                    content = {
                        store?.get(index)?.let { CustomInfoWindow(it, hasLocationPermission) }
                    }
                )
            }
        }
    }
}

@Composable
fun StoresListContent(
    store: List<StoresUIModel>?,
    state: LazyListState,
    isLocationEnabled: Boolean
) {
    Separator()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = state,
        content = {
            store?.let {
                // One lazy item per store; getOrNull only yields null for an out-of-range index,
                // and in that case the row renders nothing.
                items(it.size) { index: Int ->
                    val item = it.getOrNull(index) ?: return@items
                    // The divider goes above every item except the first, so n stores get n - 1
                    // dividers; three stores give two.
                    if (index != 0) {
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(12.dp),
                            thickness = 10.dp,
                            color = TransparentGrayBackgroundColor
                        )
                    }
                    // The permission flag is passed through so each row can show or hide its
                    // directions section.
                    StoresListItem(item, isLocationEnabled)
                }
            }
        }
    )
}

@Composable
fun StoresListItem(store: StoresUIModel, hasLocationPermission: Boolean) {
    val context = LocalContext.current
    // The outer column exists so the trailing spacer sits outside the 16.dp padded content.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The store name is upper-cased only for display; the model value is unchanged.
            Text(
                text = store.name.uppercase(),
                fontFamily = Type.workSansRegular,
                fontSize = 12.sp,
                textAlign = TextAlign.Start,
                color = TextColorNavyBlue,
            )
            Text(
                text = store.addressDescription,
                fontFamily = Type.workSansRegular,
                fontSize = 11.sp,
                textAlign = TextAlign.Start,
                color = searchbar_text_color
            )

            // Directions and distance appear only with the location permission and animate in or
            // out when that changes.
            AnimatedVisibility(hasLocationPermission) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Only the icon-and-label group is clickable, so tapping the distance text
                    // does not open directions.
                    Row(modifier = Modifier
                        .clickable { navigateToGoogleMap(context, store.location) },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        Image(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_get_directions),
                            contentDescription = "",
                            modifier = Modifier.size(20.dp)
                        )
                        Text(
                            text = stringResource(R.string.store_get_directions),
                            fontSize = 12.sp,
                            color = ProductPriceColor,
                            fontFamily = Type.workSansRegular
                        )
                    }
                    // The distance appears only when the model has one; SpaceBetween pushes it to
                    // the far end of the row.
                    store.distance?.let {
                        Text(
                            it,
                            style = TextStyle(
                                fontFamily = Type.workSansRegular,
                                color = TutorialTitleTextColor,
                                fontSize = 11.sp
                            ),
                            modifier = Modifier
                        )
                    }
                }
            }
        }
        // Adds fixed space under each card, before the next item's divider.
        Spacer(Modifier.height(10.dp))
    }
}

// Draws the drawable resource into a bitmap so it can be used as a map marker icon.
fun bitmapDescriptor(context: Context, vectorResId: Int): BitmapDescriptor? {
    // Returns null when the resource cannot be loaded, and no bitmap is created in that case.
    val drawable = ContextCompat.getDrawable(context, vectorResId) ?: return null
    // A drawable draws into its bounds, so without this call it would paint nothing onto the
    // canvas.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    // The bitmap matches the drawable's intrinsic size, and ARGB_8888 keeps the pin's transparent
    // areas.
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    // The canvas wraps the bitmap, so draw writes the drawable's pixels straight into it.
    drawable.draw(Canvas(bitmap))
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

/**
 * No target package is set on the intent, so any installed app that handles geo: URIs may open it.
 */
fun navigateToGoogleMap(context: Context, location: LatLng) {
    val latitude = location.latitude
    val longitude = location.longitude
    // The coordinates appear both in the path and in q so the map app centres on the point and
    // also marks it; LatLng(41.0, 29.0) gives "geo:41.0,29.0?q=41.0,29.0&mode=d".
    val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude&mode=d")
    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
}
