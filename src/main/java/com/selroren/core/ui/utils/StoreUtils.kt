/*
 * Builds the location-permission pop-up texts from string resources and sends coordinates to a map
 * app through a geo: view intent.
 */
package com.selroren.core.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R

internal fun getPopUpModel(context: Context): CustomPopUpComponentUIModel {
    return CustomPopUpComponentUIModel(
        context.getString(R.string.location_permission_title),
        context.getString(R.string.location_permission_description),
        context.getString(R.string.go_to_settings),
        context.getString(R.string.common_cancel)
    )
}


/**
 * The geo URI both centres on and queries the same coordinates. With no app to handle it,
 * startActivity throws ActivityNotFoundException to the caller.
 */
internal fun navigateToGoogleMap(context: Context, location: LatLng) {
    val uri =
        "geo:${location.latitude},${location.longitude}?q=${location.latitude},${location.longitude}&mode=d"
    val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    context.startActivity(mapIntent)
}
