/*
 * Hosts the checkout navigation flow in Compose by creating a nav controller, building the
 * checkout graph from the supplied view models and finish callback, and showing it in a NavHost
 * with horizontal slide transitions. After the host, it reads the current route and tells
 * BackInvokeHandler whether that route is the success screen.
 */
package com.selroren.app.custom.view.navigation.nav_host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.selroren.app.custom.view.navigation.graphs.checkout_graph.checkoutGraph
import com.selroren.app.ui.product.detail.ProductDetailViewModel
import com.selroren.core.ui.utils.BackInvokeHandler
import com.selroren.feature.checkout.ui.CheckoutViewModel
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel

@Composable
fun CheckoutNavHost(
    modifier: Modifier? = Modifier, model: CheckoutViewModel,
    checkoutPaymentViewModel: CheckoutPaymentViewModel? = hiltViewModel(),
    productDetailViewModel: ProductDetailViewModel? = hiltViewModel(),
    onFinish: () -> Unit,
    onEvent: (String) -> Unit
) {

    val context = LocalContext.current
    val navController = rememberNavController()

    // The builder lambda is rebuilt only when the controller, payment view model, checkout model
    // or finish callback change, so other recompositions hand NavHost the same builder.
    val graph = remember(navController, checkoutPaymentViewModel, model, onFinish) {
        { builder: NavGraphBuilder ->
            builder.checkoutGraph(
                navController,
                model,
                checkoutPaymentViewModel!!,
                onFinish
            )
        }
    }

    // Entering screens slide in toward the left and leaving screens slide out toward the right,
    // each over 200 ms with EaseIn easing.
    NavHost(
        navController = navController,
        startDestination = "checkout_screen_host/{cartId}",
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                tween(200, easing = EaseIn)
            )
        },
        exitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                tween(200, easing = EaseIn)
            )
        },
        builder = graph
    )

    // Reading the back stack as state makes this composable recompose on each navigation, and the
    // route is null until the host has a current entry.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route


    val showConfirmDialog = remember {
        mutableStateOf(false)
    }


    // Back navigation logic
    currentRoute?.let { route ->
        route.equals("checkout_screen_success", true)
        // The flag is true only for the success route, compared ignoring case, so
        // "Checkout_Screen_Success" also matches.
        BackInvokeHandler(
            route.equals("checkout_screen_success", true) ||
                    route.equals("checkout_screen_success", true)
        )
    }

}
