/*
 * Registers a nested navigation graph under "orders_host" that starts at the order list and maps
 * each screen's callbacks to route strings. Two local lambdas carry every move: navigate turns
 * "back_pressed" into a pop and sends any other route to the NavController, while
 * navigateWithRestore adds options that restore saved state. The list opens an order's detail
 * screen, which leads on to cancel, refund, review, consent and a product route. The two success
 * screens navigate to a route they supply. shouldBottomBarVisible is handed unchanged to the list
 * and detail screens.
 */
package com.selroren.app.custom.view.navigation.graphs.account_grapsh

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.selroren.feature.orders.ui.cancel.OrderCancelScreen
import com.selroren.feature.orders.ui.cancel.OrderCancelSuccessScreen
import com.selroren.feature.orders.ui.consent.OrderConsentScreen
import com.selroren.feature.orders.ui.detail.OrderDetailScreen
import com.selroren.feature.orders.ui.list.OrdersScreen
import com.selroren.feature.orders.ui.refund.OrderRefundScreen
import com.selroren.feature.orders.ui.refund.OrderRefundSuccessScreen
import com.selroren.feature.orders.ui.review.ReviewScreen

fun NavGraphBuilder.accountOrdersNavGraph(
    navController: NavController,
    shouldBottomBarVisible: (Boolean) -> Unit
) {

    // "back_pressed" pops the back stack, any other route is navigated to.
    val navigate: (String, NavOptions) -> Unit = { route, options ->
        if (route == "back_pressed") {
            navController.popBackStack()
        } else {
            navController.navigate(route, options)
        }
    }

    // The options set only restoreState, so a destination whose state was saved earlier comes back
    // with it. No popUpTo is set, so each forward move pushes a new entry; for "back_pressed" the
    // options are passed but the pop does not use them.
    val navigateWithRestore: (String) -> Unit = { route ->
        val options = NavOptions.Builder()
            .setRestoreState(true)
            .build()
        navigate(route, options)
    }

    navigation(
        startDestination = "orders",
        route = "orders_host"
    ) {
        composable(route = "orders") {
            OrdersScreen(
                onBack = { navigateWithRestore("back_pressed") },
                onOrderNoClick = { orderNo ->
                    navigateWithRestore(routeForOrderDetail(orderNo, false, "empty"))
                },
                shouldBottomBarVisible = shouldBottomBarVisible
            )
        }
        // isGuest is declared as a Boolean argument, so the detail destination receives it as a
        // Boolean rather than as the text of the path segment.
        composable(
            route = "order_detail/{orderNo}/{isGuest}/{guestMail}",
            arguments = listOf(
                navArgument("orderNo") { type = NavType.StringType },
                navArgument("isGuest") { type = NavType.BoolType },
                navArgument("guestMail") { type = NavType.StringType }
            )
        ) {
            // No arguments are read here; onRefresh opens the refund screen and onCopyClick opens
            // the route built from the given product id.
            OrderDetailScreen(
                onBack = { navigateWithRestore("back_pressed") },
                onAction = { navigateWithRestore("order_cancel") },
                onRefresh = { navigateWithRestore("order_refund") },
                onNavigate = { navigateWithRestore("order_consent") },
                openRateScreen = { navigateWithRestore("review") },
                onCopyClick = { productId -> navigateWithRestore(routeForPDP(productId)) },
                shouldBottomBarVisible = shouldBottomBarVisible
            )
        }

        composable(route = "order_cancel") {
            OrderCancelScreen(
                onBack = {
                    navigateWithRestore("back_pressed")
                },
                onSuccess = {
                    navigateWithRestore("order_cancel_success")
                }
            )
        }
        composable(route = "order_refund") {
            OrderRefundScreen(
                onBack = {
                    navigateWithRestore("back_pressed")
                },
                onSuccess = {
                    navigateWithRestore("order_refund_success")
                }
            )
        }
        composable(route = "order_cancel_success") {
            OrderCancelSuccessScreen(
                navigateToOrderDetail = { route ->
                    navigate(route, NavOptions.Builder().setPopUpTo(route, true).build())
                }
            )
        }
        composable(route = "order_refund_success") {
            OrderRefundSuccessScreen(
                onNavigate = { route ->
                    navigate(route, NavOptions.Builder().setPopUpTo(route, true).build())
                }
            )
        }

        composable(route = "review") {
            ReviewScreen(
                onBackClick = { navigateWithRestore("back_pressed") },
                onSuccess = { navigateWithRestore("order_consent") }
            )
        }

        composable(route = "order_consent") {
            OrderConsentScreen(
                onBackClick = {
                    navigateWithRestore("back_pressed")
                }
            )
        }
    }
}
