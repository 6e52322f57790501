/*
 * Registers the orders flow as a nested navigation graph that opens on the order list and runs
 * through order detail, cancel, refund, review and consent screens. Every screen callback ends in
 * one navigate lambda, which pops the back stack when given the back-pressed sentinel and
 * otherwise calls NavController.navigate with the options passed in. Most moves add restoreState,
 * while the two success screens navigate to a route they supply. The detail route carries order
 * number, guest flag and mail as path segments built by routeForOrderDetail.
 */
package com.selroren.app.custom.view.navigation.graphs.more_graphs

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

// Route value that pops the back stack instead of navigating.
private const val BACK_PRESSED = "back_pressed"

/**
 * shouldBottomBarVisible is forwarded unchanged, and only to the order list and order detail
 * screens.
 */
fun NavGraphBuilder.moreOrdersNavGraph(
    navController: NavController,
    shouldBottomBarVisible: (visible: Boolean) -> Unit,
) {
    // Wrapping the controller here means the destination helpers below never touch NavController
    // directly, only these two lambdas.
    val navigate: (String, NavOptions) -> Unit = { route, options ->
        navigateOrBackPressed(navController, route, options)
    }
    val navigateWithRestore: (String) -> Unit = { route ->
        navigateWithRestoreState(navigate, route)
    }

    // Navigating to "more_orders_host" lands on the order list because it is the start
    // destination.
    navigation(startDestination = "more_orders", route = "more_orders_host") {
        registerOrdersDestinations(navigateWithRestore, shouldBottomBarVisible, navigate)
    }
}

private fun navigateOrBackPressed(
    controller: NavController,
    route: String,
    options: NavOptions,
) {
    // The sentinel is checked first because no destination in this graph is registered under
    // "back_pressed".
    if (route == BACK_PRESSED) {
        // The options argument is unused on this path, so the restoreState that navigateBack adds
        // has no effect.
        controller.popBackStack()
    } else {
        controller.navigate(route, options)
    }
}

/**
 * Only restoreState is set, with no popUpTo or launchSingleTop, so each call pushes a new back
 * stack entry.
 */
private fun navigateWithRestoreState(
    navigate: (String, NavOptions) -> Unit,
    route: String,
) = navigate(
    route,
    NavOptions.Builder()
        .setRestoreState(true)
        .build(),
)

private fun NavGraphBuilder.registerOrdersDestinations(
    navigateWithRestore: (String) -> Unit,
    shouldBottomBarVisible: (visible: Boolean) -> Unit,
    navigate: (String, NavOptions) -> Unit,
) {
    // Back goes through the same restore-state path, reaching the sentinel check in
    // navigateOrBackPressed.
    fun navigateBack() {
        navigateWithRestore(BACK_PRESSED)
    }

    fun navigateTo(route: String) {
        navigateWithRestore(route)
    }

    // The list always opens detail as a non-guest with mail "empty", e.g. order "A1" gives
    // "more_order_detail/A1/false/empty".
    composable(route = "more_orders") {
        OrdersScreen(
            onBack = ::navigateBack,
            onOrderNoClick = {
                navigateTo(
                    routeForOrderDetail(orderNo = it, isGuest = false, guestMail = "empty"),
                )
            },
            shouldBottomBarVisible = shouldBottomBarVisible,
        )
    }

    // isGuest is typed as BoolType, so its segment must read "true" or "false" to match.
    composable(
        route = "more_order_detail/{orderNo}/{isGuest}/{guestMail}",
        arguments =
            listOf(
                navArgument("orderNo") { type = NavType.StringType },
                navArgument("isGuest") { type = NavType.BoolType },
                navArgument("guestMail") { type = NavType.StringType },
            ),
    ) {
        // Only onCopyClick passes data on; the cancel, refund, consent and review routes carry no
        // order number.
        OrderDetailScreen(
            onBack = ::navigateBack,
            onAction = {
                navigateTo("more_order_cancel")
            },
            onRefresh = {
                navigateTo("more_order_refund")
            },
            onNavigate = {
                navigateTo("more_order_consent")
            },
            openRateScreen = {
                navigateTo("more_review")
            },
            onCopyClick = {
                navigateTo(routeForPDP(it))
            },
            shouldBottomBarVisible = shouldBottomBarVisible,
        )
    }

    composable(route = "more_order_cancel") {
        OrderCancelScreen(onBack = ::navigateBack) {
            navigateTo("more_order_cancel_success")
        }
    }

    composable(route = "more_order_refund") {
        OrderRefundScreen(onBack = ::navigateBack) {
            navigateTo("more_order_refund_success")
        }
    }

    composable(route = "more_order_cancel_success") {
        OrderCancelSuccessScreen {
            // Popping up to the same route inclusively removes an existing entry for it before
            // pushing the new one; if that route is not on the stack, nothing is popped.
            navigate(it, NavOptions.Builder().setPopUpTo(it, inclusive = true).build())
        }
    }

    composable(route = "more_order_refund_success") {
        OrderRefundSuccessScreen {
            navigate(it, NavOptions.Builder().setPopUpTo(it, inclusive = true).build())
        }
    }

    composable(route = "more_review") {
        ReviewScreen(
            onBackClick = ::navigateBack,
            onSuccess = {
                navigateTo("more_order_consent")
            },
        )
    }

    composable(route = "more_order_consent") {
        // Finishing consent pops back to whichever screen opened it, order detail or review.
        OrderConsentScreen {
            navigateBack()
        }
    }
}

/**
 * A null mail becomes "empty" so the path segment is never blank, e.g. orderNo "123", isGuest
 * false, null mail gives "more_order_detail/123/false/empty".
 */
private fun routeForOrderDetail(
    route: String = "more_order_detail/{orderNo}/{isGuest}/{guestMail}",
    orderNo: String,
    isGuest: Boolean,
    guestMail: String?,
): String =
    route
        .replace("{orderNo}", orderNo)
        .replace("{isGuest}", isGuest.toString())
        .replace("{guestMail}", guestMail ?: "empty")

/**
 * The sticky code becomes a single space and both query values become empty, e.g. "P9" gives
 * "product_detail_host/P9/ ?blockId=&blockType=".
 */
private fun routeForPDP(productId: String): String =
    "product_detail_host/{productId}/{stickyCode}?blockId={blockId}&blockType={blockType}"
        .replace("{productId}", productId)
        .replace("{stickyCode}", " ")
        .replace("{blockId}", "")
        .replace("{blockType}", "")
