package com.selroren.app.custom.view.navigation.graphs

import android.net.Uri

const val ACCOUNT_POINTS_ROUTE = "account_points_host"

fun routeForCheckoutGraph(cartId: String): String {
    // A blank id throws IllegalArgumentException, so callers filter blanks first.
    require(cartId.isNotBlank()) { "Checkout cartId must not be blank" }
    return "checkout_screen_host/{cartId}".replace("{cartId}", cartId)
}

// Falls back to the collections list when no usable id is given.
fun routeForCollectionGraph(collectionId: String?): String {
    val id = collectionId?.takeIf { it.isNotBlank() } ?: return "collections"
    // Encoding keeps the id a single path segment, e.g. "a b/c" becomes "a%20b%2Fc".
    return "detail_collection_screen_route/{collectionId}".replace("{collectionId}", Uri.encode(id))
}
