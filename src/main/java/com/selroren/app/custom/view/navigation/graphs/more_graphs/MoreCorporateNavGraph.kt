/*
 * Registers the corporate section's nested navigation graph, starting at the corporate screen and
 * leading to a web-view screen keyed by an id path argument. Both screens share one callback that
 * turns route strings into navigation calls.
 */
package com.selroren.app.custom.view.navigation.graphs.more_graphs

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.selroren.app.ui.more.screens.corporate.CorporateScreen
import com.selroren.app.ui.more.screens.corporate.CorporateWebViewScreen

fun NavGraphBuilder.moreCorporateNavGraph(
    navController: NavController
) {
    // The literal back_pressed pops the back stack, and any other string is passed to navigate as
    // a route.
    val onPenNavRouteChange: (String) -> Unit = { route ->
        when (route) {
            "back_pressed" -> navController.popBackStack()

            else -> navController.navigate(route)
        }
    }

    navigation(
        route = "more_corporate_host",
        startDestination = "more_corporate"
    ) {
        composable("more_corporate") {
            CorporateScreen(navigate = onPenNavRouteChange)
        }
        composable(
            route = "more_corporate_web_view/{id}",
            arguments = listOf(
                navArgument("id") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            val id = backStackEntry.arguments?.getString("id")
            // When the id argument is absent, this destination draws nothing.
            if (id != null) {
                CorporateWebViewScreen(navigate = onPenNavRouteChange, route = id)
            }
        }
    }
}
