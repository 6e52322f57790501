/*
 * Builds the same store UI model from two response shapes: a town listing item and a location
 * response. Only the location response supplies a formatted distance. Text fields are converted
 * with toString. Missing coordinates fall back to default constants.
 */
package com.selroren.core.data.mapper

import com.google.android.gms.maps.model.LatLng
import com.selroren.app.di.network.Constants
import com.selroren.core.data.response.stores.PointOfServicesItem
import com.selroren.core.data.response.stores.StoresLocationResponse
import com.selroren.core.data.ui_model.StoresUIModel
import javax.inject.Inject

class StoresMapper @Inject constructor() {

    fun mapStoresByTownResponseToStoresUIModel(
        response: PointOfServicesItem
    ) : StoresUIModel{
        return StoresUIModel(
            addressTitle = response.displayName.toString(),
            name = response.name.toString(),
            addressDescription = response.storeAddress.toString(),
           location = LatLng(response.geoPoint?.latitude ?: Constants.Stores.DEFAULT_LOCATION_LATITUDE,response.geoPoint?.longitude ?: Constants.Stores.DEFAULT_LOCATION_LONGITUDE),
        )
    }

    fun mapStoresLocationResponseToStoresUIModel(
        response: StoresLocationResponse
    ) : StoresUIModel{
        return StoresUIModel(
            addressTitle = response.displayName.toString(),
            name = response.name.toString(),
            addressDescription = response.storeAddress.toString(),
            location = LatLng(response.geoPoint?.latitude ?: Constants.Stores.DEFAULT_LOCATION_LATITUDE,response.geoPoint?.longitude ?: Constants.Stores.DEFAULT_LOCATION_LONGITUDE),
            distance = response.formattedDistance,
        )
    }
}
