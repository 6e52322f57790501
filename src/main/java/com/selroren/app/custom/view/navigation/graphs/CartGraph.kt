/*
 * Registers a nested navigation graph, entered as "cart_graph_host", that starts at the cart
 * screen and also holds checkout and the discount consent terms. Screen callbacks become route
 * strings passed to onNavigate, which either pops the back stack or navigates. The screens only
 * report intents, while this graph owns the NavController calls. The caller's
 * shouldBottomBarVisible is handed to the cart screen and called by the consent screen to hide the
 * bar.
 */
package com.selroren.app.custom.view.navigation.graphs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.selroren.app.ui.user.register.screens.consent_detail.ConsentDetailScreen
import com.selroren.core.data.store.PersonalizedDiscountStore
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.findActivity
import com.selroren.feature.cart.ui.CartScreen
import com.selroren.feature.checkout.ui.CheckoutScreen
import androidx.compose.runtime.Composable
import com.selroren.app.custom.view.navigation.nav_host.CheckoutNavHost
import com.selroren.feature.checkout.ui.CheckoutViewModel

internal fun NavGraphBuilder.cartGraph(
    navController: NavController,
    shouldBottomBarVisible: (Boolean) -> Unit,
) {

    // "back_pressed" pops the stack; any other route is navigated to unless it is already current.
    val onNavigate: (String, NavOptions) -> Unit = { route, options ->
        if (route == "back_pressed") {
            navController.popBackStack()
        } else {
            // Avoids stacking a second copy of the destination already on top, for example when
            // the consent link is tapped twice.
            if (navController.currentBackStackEntry?.destination?.route != route) {
                navController.navigate(route, options)
            }
        }
    }
    // setRestoreState(true) means a destination whose state was saved when it was popped gets that
    // state back instead of starting fresh.
    val switch : (String) -> Unit = { route ->
        onNavigate(route, NavOptions.Builder().setRestoreState(true).build())
    }

    navigation(
        startDestination = "cart_screen",
        route = "cart_graph_host"
    ) {
        composable(route = "cart_screen") {
            val context = LocalContext.current
            // Blank cart ids are dropped here because routeForCheckoutGraph would throw on them.
            // URLs containing "/getInstallments" open the installment drawer, and all others go to
            // handleDeeplink. If the activity is not a MainActivityActions, the safe cast yields
            // null and nothing happens. onLoginRequired calls navigate directly, skipping the
            // duplicate-route guard.
            CartScreen(
                goToCheckout = { cartId ->
                    cartId.takeIf { it.isNotBlank() }?.let { switch(routeForCheckoutGraph(it)) }
                },
                onBackClick = { switch("back_pressed") },
                goToPayment = {
                    switch(ACCOUNT_POINTS_ROUTE)
                },
                onLoginRequired = { collectionId ->
                    navController.navigate(routeForCollectionGraph(collectionId))
                },
                shouldBottomBarVisible = shouldBottomBarVisible,
                onNavigateToConsentDetail = { switch("discount_consent_detail") },
                onShare = { url ->
                    if (url.contains("/getInstallments")) {
                        (context.findActivity() as? MainActivityActions)?.showInstallmentDrawer()
                    } else {
                        (context.findActivity() as? MainActivityActions)?.handleDeeplink(url)
                    }
                }
            )
        }

        // The cartId placeholder is filled by routeForCheckoutGraph, so "42" arrives as
        // "checkout_screen_host/42".
        composable(
            route = "checkout_screen_host/{cartId}",
            arguments = listOf(navArgument("cartId") { type = NavType.StringType })
        ) {
            // For the cart redirect, popUpTo("cart_screen", inclusive = true) clears the old cart
            // entry and everything above it before pushing a fresh one. This leaves a single cart
            // screen on the stack.
            CheckoutScreen(
                onRetry = { switch("back_pressed") },
                onRedirectToCart = {
                    onNavigate(
                        "cart_screen",
                        NavOptions.Builder().setPopUpTo("cart_screen", true).build()
                    )
                },
                onAction = {
                    navController.navigate(routeForCollectionGraph(it))
                },
                content = renderCheckoutNavHost,
            )
        }

        composable(route = "discount_consent_detail") {
            // This runs on every composition of this destination, not once, so the bar stays
            // hidden while the terms are shown.
            shouldBottomBarVisible(false)
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.onPrimary)
                    .padding(bottom = 0.dp),
            ) { innerPadding ->
                Column(
                    modifier = Modifier.fillMaxSize()
                        .background(MaterialTheme.colorScheme.onPrimary)
                        .padding(bottom = 0.dp)
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(Modifier.height(16.dp))
                    // Both this back arrow and the screen's onBack end in popBackStack: one calls
                    // it directly, the other goes through onNavigate.
                    TopBarView(
                        model = TopBarComponentUIModel(
                            title = stringResource(R.string.left_menu_links_term_of_Use),
                            shouldShowBackIcon = true,
                            endIcon = null
                        ),
                        onBack = { navController.popBackStack() },
                    )

                    // This is read during composition, so the text is whatever the store holds
                    // when the screen is drawn.
                    val discountTermsContent = PersonalizedDiscountStore.lastConsentContent
                    ConsentDetailScreen(
                      text = discountTermsContent,
                      onBack = { switch("back_pressed") }
                    )
                }
            }
        }

    }
}

/**
 * Adapts CheckoutNavHost to the positional lambda CheckoutScreen takes as content: view model,
 * then finish callback, then event callback.
 */
val renderCheckoutNavHost: @Composable (CheckoutViewModel, () -> Unit, (String) -> Unit) -> Unit =
    { cartGraphManager, navigateBack, navigationClickEvents ->
        CheckoutNavHost(
            model = cartGraphManager,
            onFinish = navigateBack,
            onEvent = navigationClickEvents
        )
    }
