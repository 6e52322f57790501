/*
 * Holds the account points route constant and a builder that puts a non-blank cart id into the
 * checkout route.
 */
package com.selroren.app.custom.view.navigation.graphs

const val ACCOUNT_POINTS_ROUTE = "account_points_host"

fun routeForCheckoutGraph(cartId: String): String {
    require(cartId.isNotBlank()) { "Checkout cartId must not be blank" }
    return "checkout_screen_host/{cartId}".replace("{cartId}", cartId)
}
