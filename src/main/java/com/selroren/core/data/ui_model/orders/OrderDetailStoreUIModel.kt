/*
 * Holds a store's display name and, when coordinates exist, a navigation URI built from them.
 */
package com.selroren.core.data.ui_model.orders

import com.selroren.core.data.model.StoreResponse

data class OrderDetailStoreUIModel(
    var storeName: String? = null,
    var storeMapUrl: String? = null
) {
    constructor(store: StoreResponse.Store?) : this() {
        this.storeName = store?.displayName
        // If either coordinate is null, storeMapUrl stays null; otherwise latitude 1.5 and
        // longitude 2.0 give google.navigation:q=1.5,2.0.
        if (store?.geoPoint?.latitude != null && store.geoPoint?.longitude != null) {
            this.storeMapUrl =
                "google.navigation:q=" + (store.geoPoint?.latitude) + "," + (store.geoPoint?.longitude)
        }
    }
}
