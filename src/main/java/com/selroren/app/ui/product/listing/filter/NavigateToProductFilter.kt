/*
 * Waits 500 ms, then opens the product listing filter route, reusing it if it is already on top.
 */
package com.selroren.app.ui.product.listing.filter

import androidx.navigation.NavHostController
import kotlinx.coroutines.delay

private suspend fun NavigateToProductFilter(navController: NavHostController) {
    delay(500)
    navController.navigate("product_listing_filter") {
        launchSingleTop = true
    }
}
