/*
 * Waits 500 ms, then opens the filter route without stacking a duplicate copy.
 */
package com.selroren.app.ui.product.listing.filter

import androidx.navigation.NavHostController

internal suspend fun navigateToFilterAfterDelay(navController: NavHostController) {
    kotlinx.coroutines.delay(500)
    navController.navigate("product_listing_filter") {
        launchSingleTop = true
    }
}
