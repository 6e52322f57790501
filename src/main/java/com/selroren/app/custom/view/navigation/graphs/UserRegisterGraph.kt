/*
 * Registers the user registration flow as a nested navigation graph that starts on the form
 * screen. The form, OTP and consents screens all receive the same UserRegisterViewModel, so any
 * state carried between steps lives in that single instance, which the caller owns. The form and
 * consents screens move on by handing route strings to the shared NavController. The consent
 * detail destination reads its consent key from the route.
 */
package com.selroren.app.custom.view.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.selroren.app.ui.user.register.screens.consent_detail.ConsentDetailScreen
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.selroren.app.ui.user.register.UserRegisterViewModel
import com.selroren.app.ui.user.register.screens.consents.UserRegisterConsentsScreen
import com.selroren.app.ui.user.register.screens.form.UserRegisterFormScreen
import com.selroren.app.ui.user.register.screens.otp.UserRegisterOtpScreen

/**
 * Renders nothing when the back stack entry has no "consent" argument, whereas the graph's own
 * detail destination falls back to an empty string.
 */
val renderConsentDetail: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { backStackEntry ->
        backStackEntry.arguments?.getString("consent")?.let { consent ->
            ConsentDetailScreen(consent)
        }
    }

fun NavGraphBuilder.userRegisterGraph(
    navController: NavController,
    viewModel: UserRegisterViewModel,
    openDrawer: () -> Unit
) {
    // Callers navigate to "user_register_graph_host" to enter the flow, which always opens on the
    // form screen.
    navigation(
        startDestination = "user_register_form_screen",
        route = "user_register_graph_host"
    ) {
        registerScreens(viewModel, openDrawer, navController, this)
    }
}

private fun registerScreens(
    viewModel: UserRegisterViewModel,
    openDrawer: () -> Unit,
    navController: NavController,
    builder: NavGraphBuilder
) {
    builder.composable("user_register_form_screen") {
        UserRegisterFormScreen(
            viewModel = viewModel,
            onGenderClicked = openDrawer,
            onNavigate = { route ->
                navController.navigate(route)
            }
        )
    }

    // No navigation callback is passed here, so leaving this step is left to the screen and the
    // view model.
    builder.composable("user_register_otp_screen") {
        UserRegisterOtpScreen(viewModel = viewModel)
    }

    builder.composable("user_register_consents_screen") {
        UserRegisterConsentsScreen(
            userRegisterViewModel = viewModel,
            onOpenScreen = { route ->
                navController.navigate(route)
            }
        )
    }

    builder.composable(
        "user_register_consent_detail_screen/{consent}?title={title}",
        arguments = listOf(
            navArgument("consent") { type = NavType.StringType },
            navArgument("title") {
                type = NavType.StringType
                defaultValue = ""
                nullable = true
            },
        )
    ) {
        // The host's top bar shows the "title" argument; the screen shows the consent text.
        ConsentDetailScreen(type = it.arguments?.getString("consent") ?: "")
    }
}
