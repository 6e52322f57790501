/*
 * Stores a collection drawer request in shared state only when its product id is not blank, and
 * logs either outcome. A blank id leaves any earlier request in place.
 */
package com.selroren.app.ui.main

import androidx.compose.runtime.MutableState
import com.selroren.app.utils.Logger

suspend fun onCollectionDrawerRequest(
    request: CollectionDrawerRequest,
    collectionDrawerRequest: MutableState<CollectionDrawerRequest?>
) {
    if (request.productId.isNotBlank()) {
        Logger.d(
            "FAVORITE_FLOW_DEBUG",
            "main_collection_request_received productId=${request.productId} imageUrlPresent=${
                !request.imageUrl.isNullOrBlank()}"
        )
        // Storing the request is what lets openCollectionDrawer build and open the drawer for this
        // product.
        collectionDrawerRequest.value = request
    } else {
        Logger.d("FAVORITE_FLOW_DEBUG", "main_collection_request_received_blank")
    }
}
