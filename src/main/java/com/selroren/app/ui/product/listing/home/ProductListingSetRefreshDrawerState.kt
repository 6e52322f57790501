/*
 * Navigates to product_listing, reusing that entry if it is already on top, then suspends while
 * the drawer closes.
 */
package com.selroren.app.ui.product.listing.home

import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController

internal suspend fun refreshProductListingDrawer(
    navController: NavHostController,
    drawerState: DrawerState,
) {
    navController.navigate("product_listing") {
        launchSingleTop = true
    }
    drawerState.close()
}
