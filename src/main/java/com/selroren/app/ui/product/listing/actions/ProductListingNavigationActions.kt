/*
 * Navigates to a ProductListingDestination by its route through the NavHostController the caller
 * supplies.
 */
package com.selroren.app.ui.product.listing.actions

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

class ProductListingNavigationActions(private val navController: NavHostController) {

    fun navigateTo(destination: ProductListingDestination) {
        navController.navigate(route = destination.route) {
            // Pops back to the graph's start destination and saves the state of the popped
            // entries, so moving between destinations does not pile them up on the back stack.
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
            // This avoids a second copy when the destination is already on top, and restoreState
            // brings back any state saved earlier for that route.
            launchSingleTop = true
            restoreState = true
        }
    }
}
