/*
 * Checks that StoresMapper moves a point-of-service item's fields to the UI names: name stays
 * name, displayName becomes addressTitle and storeAddress becomes addressDescription.
 */
package com.selroren.core.data.mapper

import com.selroren.core.data.response.stores.GeoPoint
import com.selroren.core.data.response.stores.PointOfServicesItem
import org.junit.Assert.assertEquals
import org.junit.Test

class StoresMapperTest {

    @Test
    fun storeFieldsGoToTheirUiNames_andAMissingCoordinateFallsBackOnItsOwn() {
        val store = StoresMapper().mapStoresByTownResponseToStoresUIModel(
            PointOfServicesItem(
                displayName = "Kadıköy",
                name = "S100",
                storeAddress = "Moda Cd. 1",
                geoPoint = GeoPoint(latitude = 40.98, longitude = null)
            )
        )
        assertEquals("S100", store.name)
        assertEquals("Kadıköy", store.addressTitle)
        assertEquals("Moda Cd. 1", store.addressDescription)
        assertEquals(40.98, store.location.latitude, 0.0)
        // The given latitude is kept while the null longitude becomes a fixed fallback, so each
        // coordinate falls back on its own; delta 0.0 demands exact values.
        assertEquals(35.2433, store.location.longitude, 0.0)
    }
}
