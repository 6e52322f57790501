/*
 * Registers the help section's nested navigation graph: a help list, a detail screen keyed by a
 * title argument, and a WhatsApp destination that shows no UI. The WhatsApp link comes from a
 * remote config provider, obtained through a Hilt entry point on the application context. Every
 * destination gets one shared callback that maps route strings to navigation calls.
 */
package com.selroren.app.custom.view.navigation.graphs.more_graphs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.selroren.app.ui.more.screens.help.HelpDetailScreen
import com.selroren.app.ui.more.screens.help.HelpScreen
import com.selroren.core.managers.config.RemoteConfigProvider
import dagger.hilt.android.EntryPointAccessors

// Returns null when the entry point can't be resolved from the application context.
fun getRemoteConfigProvider(context: Context): RemoteConfigProvider? =
    runCatching {
        // Passing applicationContext lets any context held by a composable be used for the lookup.
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            MoreRemoteConfigEntryPoint::class.java
        ).remoteConfigProvider()
    }.getOrNull()

@Composable
private fun whatsappContent(onPenNavRouteChange: (String) -> Unit, animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {

    val context = LocalContext.current
    // This is null when the provider cannot be obtained, and the blank check below covers that
    // case.
    val linkWhatsappSupport = getRemoteConfigProvider(context)?.getLinkWhatsappSupport()

    // Keyed on the back stack entry, so the effect runs once per entry into this destination
    // rather than on every recomposition.
    LaunchedEffect(navBackStackEntry) {
        // Pops this placeholder destination first, so returning from the external app lands on the
        // previous screen. The link is opened with ACTION_VIEW only when it is non-blank.
        onPenNavRouteChange("back_pressed")
        if (!linkWhatsappSupport.isNullOrBlank()) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkWhatsappSupport)))
        }
    }
}

@Composable
private fun helpContent(onPenNavRouteChange: (String) -> Unit, animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {

    HelpScreen(onPenNavRouteChange, onItemClick = {
        onPenNavRouteChange(it)
    })
}

@Composable
private fun helpDetailContent(onPenNavRouteChange: (String) -> Unit, animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
    val title = navBackStackEntry.arguments?.getString("title")
    // Without a title argument the detail screen is not shown, and the title itself is not passed
    // on.
    if (title != null) {
        HelpDetailScreen(onPenNavRouteChange)
    }
}

fun NavGraphBuilder.moreHelpNavGraph(
    navController: NavController
) {
    val onPenNavRouteChange: (String) -> Unit = { route ->
        when (route) {
            "back_pressed" -> navController.popBackStack()
            else -> navController.navigate(route) {
                // restoreState tells Navigation to restore any state that was saved when this
                // destination was earlier popped with saveState.
                restoreState = true
            }
        }
    }

    navigation(
        route = "more_help_host",
        startDestination = "more_help"
    ) {
        composable("more_help") {
            helpContent(onPenNavRouteChange, this, it)
        }

        composable("more_whatsapp") {
            whatsappContent(onPenNavRouteChange, this, it)
        }

        composable(
            route = "more_help_detail/{title}",
            arguments = listOf(
                navArgument("title") { type = NavType.StringType }
            )
        ) {
            helpDetailContent(onPenNavRouteChange, this, it)
        }
    }
}
