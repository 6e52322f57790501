/*
 * Builds navigation route strings for checkout screens by putting caller values into placeholder
 * templates with String.replace. Values are inserted exactly as given, except the collection id,
 * which is URI-encoded.
 */
package com.selroren.app.custom.view.navigation.graphs.checkout_graph

import android.net.Uri

fun routeForChooseAddress(addressId: String, addressType: String, isBoth: String): String =
    "checkout_choose_address_screen/{addressId}/{addressType}/{isBoth}"
        .replace("{addressId}", addressId)
        .replace("{addressType}", addressType)
        .replace("{isBoth}", isBoth)

/**
 * A null or blank id falls back to the plain collections route. Otherwise it is encoded first, so
 * "a b" becomes detail_collection_screen_route/a%20b.
 */
fun routeForCollection(collectionId: String?): String =
    collectionId
        ?.takeIf { it.isNotBlank() }
        ?.let { Uri.encode(it) }
        ?.let { "detail_collection_screen_route/{collectionId}".replace("{collectionId}", it) }
        ?: "collections"

fun routeForCheckoutNewAddress(addressId: String, addressType: String, isBoth: String): String =
    "checkout_new_address_screen?addressId={addressId}/{addressType}/{isBoth}"
        .replace("{addressId}", addressId)
        .replace("{addressType}", addressType)
        .replace("{isBoth}", isBoth)

fun routePDPForCheckout(productId: String): String {
    // stickyCode is always filled with a single space, so the second path segment is never empty.
    return "product_detail/{productId}/{stickyCode}".replace("{productId}", productId).replace("{stickyCode}", " ")
}

fun routeForOtpScreen(otpType: String, phoneNumber: String): String {
    return "payment_otp_screen/{otpType}/{phoneNumber}"
        .replace("{otpType}", otpType)
        .replace("{phoneNumber}", phoneNumber)
}

fun routeForSecure3dScreen(secureType: String): String {
    return "payment_secure3d_screen/{secureType}".replace("{secureType}", secureType)
}
