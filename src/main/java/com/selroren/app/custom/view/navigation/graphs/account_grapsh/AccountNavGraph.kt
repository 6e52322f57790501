/*
 * Registers the account area as a nested navigation graph. The graph is reached as "account_host"
 * and opens at "account", with destinations for points, addresses, profile and settings, OTP
 * checks, notifications, product listing and search, stores, consent texts, personalized
 * discounts, sizes, the age check and barcode scanning. Screens move on through two local lambdas:
 * navigate, which turns the reserved route "back_pressed" into a pop, and navigateStateRestore,
 * which calls navigate with restoreState options. The account and points destinations find the
 * parent graph's entry and scope AccountMainScreenViewModel to it so they share state. Other
 * screens pass results back through savedStateHandle keys.
 */
package com.selroren.app.custom.view.navigation.graphs.account_grapsh

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.selroren.app.ui.product.listing.ProductListingHost
import com.selroren.app.ui.product.over18.OverEighteenScreen
import com.selroren.app.ui.product.search.BarcodeScanScreen
import com.selroren.app.ui.product.search.SearchProductScreen
import com.selroren.app.ui.profile.AccountMainScreen
import com.selroren.app.ui.profile.AccountMainScreenViewModel
import com.selroren.app.ui.profile.account_settings.AccountSettingsScreen
import com.selroren.app.ui.profile.account_settings.account_permissions.AccountPermissionsScreen
import com.selroren.app.ui.profile.account_settings.change_email.ChangeEmailScreen
import com.selroren.app.ui.profile.account_settings.change_password.ChangePasswordScreen
import com.selroren.app.ui.profile.account_settings.change_phone.ChangePhoneScreen
import com.selroren.app.ui.profile.account_settings.otp.OtpValidationScreen
import com.selroren.app.ui.profile.account_settings.passive_account.PassiveAccountScreen
import com.selroren.app.ui.profile.account_settings.profile.ProfileInformationScreen
import com.selroren.app.ui.profile.address.list.AddressListScreen
import com.selroren.app.ui.profile.address.new_address.NewAddressScreen
import com.selroren.app.ui.profile.bugreport.BugReportScreen
import com.selroren.app.ui.profile.my_sizes.MySizesScreen
import com.selroren.app.ui.profile.notifications.NotificationsScreen
import com.selroren.app.ui.profile.points.PointDetailScreen
import com.selroren.app.ui.profile.points.PointMovementsScreen
import com.selroren.app.ui.profile.points.PointsScreen
import com.selroren.app.ui.user.register.screens.consent_detail.ConsentDetailScreen
import com.selroren.core.data.store.PersonalizedDiscountStore
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.AppTheme
import com.selroren.core.ui.utils.Logger
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountScreen
import com.selroren.feature.stores.ui.screens.StoresScreen

/**
 * navController must own this graph, because every route lookup, navigate and pop below goes
 * through it. shouldBottomBarVisible is called directly during composition by several destinations
 * and is also forwarded to nested graphs and screens.
 */
fun NavGraphBuilder.accountNavGraph(
    navController: NavController,
    shouldBottomBarVisible: (Boolean) -> Unit
) {
    // "back_pressed" pops the back stack instead of navigating to a route
    val navigate: (String, NavOptions) -> Unit = { route, options ->
        when (route) {
            "back_pressed" -> {
                // The NavOptions passed in are ignored on this branch, so the restoreState set by
                // navigateStateRestore has no effect on a back press.
                navController.popBackStack()
            }

            else -> {
                // navigate throws when the route matches no destination it can reach. Any route
                // string a screen hands back must therefore be registered here or in an enclosing
                // graph.
                navController.navigate(route, options)
            }
        }
    }
    // Fresh options are built on each call with only restoreState set. A destination whose state
    // was saved earlier comes back with it. No popUpTo or launchSingleTop is applied, so
    // navigating to the route already on top pushes a second copy.
    val navigateStateRestore: (String) -> Unit = { route ->
        val optionsHost = NavOptions.Builder()
            .apply {
                setRestoreState(true)
            }
            .build()
        navigate(route, optionsHost)
    }

    // The "account_host" route is the parent route that the account and points destinations look
    // up when they choose the owner of their shared view model.
    navigation(
        startDestination = "account",
        route = "account_host"
    ) {
        // shouldBottomBarVisible(true) sits in the composable body, so it runs again on every
        // recomposition, not once per visit.
        composable(route = "account") { backStackEntry ->
            shouldBottomBarVisible(true)
            // The view model is shared through the parent graph entry when it is available
            val parentRoute = backStackEntry.destination.parent?.route
            // getBackStackEntry throws when the route is not on the back stack, and runCatching
            // turns that into this destination's own entry. For example, with "account_host" on
            // the stack the parent entry is used; if the lookup fails, the view model is scoped to
            // "account" alone.
            val parentEntry = runCatching {
                parentRoute?.let { navController.getBackStackEntry(it) } ?: backStackEntry
            }.getOrDefault(backStackEntry)
            // An entry below CREATED is either not yet created or already destroyed. In that case
            // the view model is scoped to this destination's own entry instead.
            val accountEntry = parentEntry.takeIf {
                it.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
            } ?: backStackEntry
            // The points, movements and detail destinations repeat this owner lookup. While the
            // parent entry lives, all four therefore get the same AccountMainScreenViewModel
            // instance, so a change to the lookup here must be copied to them.
            val accountMainScreenViewModel: AccountMainScreenViewModel = hiltViewModel(accountEntry)
            // The fourth callback receives a second value that is dropped; only the route is used.
            AccountMainScreen(
                accountMainScreenViewModel,
                { route -> navigateStateRestore(route) },
                { navigateStateRestore("back_pressed") },
                { route, _ -> navigateStateRestore(route) }
            )
        }

        // Points screens take the shared account view model rather than one of their own, so what
        // they show depends on data already loaded by the account screen when the parent entry is
        // found.
        composable(route = "account_points_host") { backStackEntry ->
            val parentRoute = backStackEntry.destination.parent?.route
            val parentEntry = runCatching {
                parentRoute?.let { navController.getBackStackEntry(it) } ?: backStackEntry
            }.getOrDefault(backStackEntry)
            val accountEntry = parentEntry.takeIf {
                it.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
            } ?: backStackEntry
            val accountVm: AccountMainScreenViewModel = hiltViewModel(accountEntry)
            PointsScreen(
                model = accountVm,
                navigation = { route -> navigateStateRestore(route) }
            )
        }

        // The owner lookup is the same as in the points destination: the parent entry if it is
        // reachable and at least CREATED, otherwise this entry.
        composable(route = "account_points_movements_host") { backStackEntry ->
            val parentRoute = backStackEntry.destination.parent?.route
            val parentEntry = runCatching {
                parentRoute?.let { navController.getBackStackEntry(it) } ?: backStackEntry
            }.getOrDefault(backStackEntry)
            val accountEntry = parentEntry.takeIf {
                it.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
            } ?: backStackEntry
            val accountVm: AccountMainScreenViewModel = hiltViewModel(accountEntry)
            PointMovementsScreen(
                model = accountVm,
                navigation = { route -> navigateStateRestore(route) }
            )
        }

        // The detail screen is drawn inside the app theme on a white surface pushed 50dp down from
        // the top.
        composable(route = "account_points_detail_route") { backStackEntry ->
            AppTheme {
                Surface(
                    modifier = Modifier.padding(top = 50.dp),
                    color = Color.White,
                    contentColor = Color.White
                ) {
                    // The view model is resolved inside the surface content, with the same
                    // fallback rules as the other points destinations.
                    val parentRoute = backStackEntry.destination.parent?.route
                    val parentEntry = runCatching {
                        parentRoute?.let { navController.getBackStackEntry(it) } ?: backStackEntry
                    }.getOrDefault(backStackEntry)
                    val accountEntry = parentEntry.takeIf {
                        it.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
                    } ?: backStackEntry
                    val accountVm: AccountMainScreenViewModel = hiltViewModel(accountEntry)
                    PointDetailScreen(
                        model = accountVm,
                        onNavigate = { route -> navigateStateRestore(route) }
                    )
                }
            }
        }

        composable(route = "address_list") {
            // routeForNewAddress must produce a string that matches the new_address_screen pattern
            // below, or navigate will throw.
            AddressListScreen(
                onBackClick = { navigateStateRestore("back_pressed") },
                openUpdateOrNewAddress = { addressId -> navigateStateRestore(routeForNewAddress(addressId)) }
            )
        }

        composable(
            route = "new_address_screen?addressId={addressId}",
            arguments = listOf(
                navArgument("addressId") { type = NavType.StringType },
            )
        ) {
            // On success, popUpTo "address_list" with inclusive true removes the old list entry
            // and everything above it, including this form, before a fresh list is pushed. Back
            // from the new list therefore does not return to the form.
            NewAddressScreen(
                onBackClick = { navigateStateRestore("back_pressed") },
                onSuccess = {
                    navigate(
                        "address_list",
                        NavOptions.Builder().setPopUpTo("address_list", true).build()
                    )
                }
            )
        }

        composable(route = "profile_information") {
            // The phone route is built from false and "empty". The change_phone destination
            // declares two required path arguments, a Boolean and a String.
            ProfileInformationScreen(
                onBackClick = { navigateStateRestore("back_pressed") },
                onEmailClick = { navigateStateRestore("change_email") },
                onPhoneClick = { navigateStateRestore(routeForChangePhoneScreen(false, "empty")) }
            )
        }

        composable(route = "account_settings") {
            AccountSettingsScreen(
                onBackClick = { navigateStateRestore("back_pressed") },
                onItemSelected = { route -> navigateStateRestore(route) }
            )
        }

        composable(route = "bug_report") {
            BugReportScreen(
                onBackClick = { navigateStateRestore("back_pressed") }
            )
        }

        composable(route = "change_password") {
            // After a successful change, the old account_settings entry and everything above it
            // are popped, and a new settings entry is pushed in their place.
            ChangePasswordScreen(
                onBackClick = { navigateStateRestore("back_pressed") },
                onSuccessClick = {
                    navigate(
                        "account_settings",
                        NavOptions.Builder().setPopUpTo("account_settings", true).build()
                    )
                }
            )
        }

        composable(route = "passive_account") {
            PassiveAccountScreen(
                onBackClick = { navigateStateRestore("back_pressed") }
            )
        }

        composable(route = "account_permissions") {
            AccountPermissionsScreen(
                onBackClick = { navigateStateRestore("back_pressed") },
                onNavigate = { route -> navigateStateRestore(route) }
            )
        }

        composable(route = "change_email") {
            ChangeEmailScreen(
                onBackClick = { navigateStateRestore("back_pressed") },
                openOtp = { route -> navigateStateRestore(route) }
            )
        }

        // Both values are path segments with no default, so a route missing either one does not
        // match this destination.
        composable(
            route = "change_phone/{isDeeplink}/{token}",
            arguments = listOf(
                navArgument("isDeeplink") { type = NavType.BoolType },
                navArgument("token") { type = NavType.StringType }
            )
        ) {
            ChangePhoneScreen(
                onBackClick = { navigateStateRestore("back_pressed") }
            )
        }

        // validationData is declared nullable, so the route may carry null for it; validationType
        // has no default and must always be present.
        composable(
            route = "otp_validation/{validationType}/{validationData}",
            arguments = listOf(
                navArgument("validationType") { type = NavType.StringType },
                navArgument("validationData") {
                    type = NavType.StringType
                    nullable = true
                }
            )
        ) {
            OtpValidationScreen(
                onBackClick = { navigateStateRestore("back_pressed") }
            )
        }

        // The orders destinations are added inside this same nested graph, so they share
        // "account_host" as their parent and the same callbacks.
        accountOrdersNavGraph(navController, shouldBottomBarVisible)

        composable(route = "notifications") {
            // Order detail routes are built with false and "empty" as the last two values passed
            // to routeForOrderDetail.
            NotificationsScreen(
                onBackClick = { navigateStateRestore("back_pressed") },
                openOrderDetail = { orderId ->
                    navigateStateRestore(routeForOrderDetail(orderId, false, "empty"))
                },
                openProductDetail = { productId -> navigateStateRestore(routeForPDP(productId)) }
            )
        }
        // The template string passed to routeForPLP below repeats this pattern exactly.
        // over18Result is read from this entry's savedStateHandle as a lifecycle-aware flow and
        // stays null until a Boolean is stored under "over18_result".
        composable(
            route = "ProductListingHostProfile/{query}/{title}/{source}",
            arguments = listOf(
                navArgument("query") { type = NavType.StringType },
                navArgument("title") { type = NavType.StringType },
                navArgument("source") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            val over18Result by backStackEntry.savedStateHandle
                .getStateFlow<Boolean?>("over18_result", null)
                .collectAsStateWithLifecycle(initialValue = null)
            // Back pops first and then shows the bottom bar again, because the listing screen can
            // hide it through the shouldBottomBarVisible callback it receives.
            ProductListingHost(
                onBackClicked = {
                    navigateStateRestore("back_pressed")
                    shouldBottomBarVisible(true)
                },
                openSubCategory = { query, title ->
                    val resolvedRoute = routeForPLP(
                        "ProductListingHostProfile/{query}/{title}/{source}",
                        query,
                        title,
                        "SubCategory",
                        true
                    )
                    val currentRoute = navController.currentBackStackEntry?.destination?.route
                    Logger.d("AccountNavGraph subCategoryClicked resolvedRoute:$resolvedRoute currentRoute:$currentRoute")
                    if (resolvedRoute != null) {
                        // Unlike navigateStateRestore, a sub-category always pushes a new listing
                        // entry on top, even for the same route, and starts it without restored
                        // state. When routeForPLP returns null, the click only logs and nothing
                        // happens.
                        navController.navigate(resolvedRoute) {
                            launchSingleTop = false
                            restoreState = false
                        }
                    }
                },
                shouldBottomBarVisible = shouldBottomBarVisible,
                openSearch = { navigateStateRestore("product_search_profile") },
                openCollection = { collectionId -> navigateStateRestore(routeForCollection(collectionId)) },
                source = backStackEntry.arguments?.getString("source"),
                openMySizes = { navigateStateRestore("my_sizes") },
                openMySizesTab = { navigateStateRestore("my_sizes") },
                openOverEighteen = { navigateStateRestore("over_eighteen_screen") },
                overEighteenResult = over18Result
            )
        }
        composable(route = "product_search_profile") { backStackEntry ->
            val barcodeResult = backStackEntry.savedStateHandle
                .getStateFlow<String?>("barcode_result", null)
                .collectAsStateWithLifecycle(initialValue = null)
                .value
            // barcodeResult is read as a plain value on each composition. onBarcodeResultConsumed
            // sets the key back to null so the same scan is not handled twice.
            SearchProductScreen(
                onBack = { navigateStateRestore("back_pressed") },
                onSearch = { query, title ->
                    val resolvedRoute = routeForPLP(
                        "ProductListingHostProfile/{query}/{title}/{source}",
                        query,
                        title,
                        "SearchQuery",
                        true
                    )
                    if (resolvedRoute != null) {
                        // A search from the box passes "SearchQuery" and true to routeForPLP; a
                        // null route means no navigation.
                        navigateStateRestore(resolvedRoute)
                    }
                },
                onSearchFromSource = { query, title ->
                    val resolvedRoute = routeForPLP(
                        "ProductListingHostProfile/{query}/{title}/{source}",
                        query,
                        title
                    )
                    if (resolvedRoute != null) {
                        // This path leaves the source and the last flag to routeForPLP's defaults;
                        // a null route is again skipped.
                        navigateStateRestore(resolvedRoute)
                    }
                },
                openBarcodeScreen = { navigateStateRestore("barcode_scan_screen") },
                barcodeResult = barcodeResult,
                onBarcodeResultConsumed = { backStackEntry.savedStateHandle["barcode_result"] = null },
                onStores = { navigateStateRestore("StoresProfile") }
            )
        }

        composable(route = "StoresProfile") {
            // The stores back callback forwards whatever route it gets. "back_pressed" pops, and
            // any other route must be registered.
            StoresScreen(
                onBackPressed = { route -> navigateStateRestore(route) },
                shouldBottomBarVisible = shouldBottomBarVisible
            )
        }

        // consent is a required path segment. title is an optional query parameter that is
        // nullable and defaults to an empty string.
        composable(
            route = "user_register_consent_detail_screen/{consent}?title={title}",
            arguments = listOf(
                navArgument("consent") {
                    type = NavType.StringType
                },
                navArgument("title") {
                    type = NavType.StringType
                    defaultValue = ""
                    nullable = true
                }
            )
        ) { backStackEntry ->
            val consentId = backStackEntry.arguments?.getString("consent")
            val receivedTitle = backStackEntry.arguments?.getString("title")
            // When the consent argument is missing, this destination draws nothing.
            consentId?.let {
                Scaffold(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.onPrimary)
                        .padding(bottom = 0.dp)
                ) { innerPadding ->
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.onPrimary)
                            .padding(bottom = 0.dp)
                            .padding(innerPadding),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(modifier = Modifier.height(16.dp))
                        // A null, empty or blank title falls back to the consent_detail_title
                        // string. For example, "?title=Terms" shows Terms, while "?title=" shows
                        // the resource text.
                        val title = if (receivedTitle.isNullOrBlank()) stringResource(R.string.consent_detail_title) else receivedTitle
                        // The top bar pops the back stack directly, while the content's back goes
                        // through navigateStateRestore; both end in popBackStack.
                        TopBarView(
                            model = TopBarComponentUIModel(title, true, null),
                            onBack = { navController.popBackStack() }
                        )
                        ConsentDetailScreen(
                            type = it,
                            onBack = { navigateStateRestore("back_pressed") }
                        )
                    }
                }
            }
        }

        // Forward transitions last 900 ms and pop transitions 800 ms. In each case the screen
        // slides up to enter and down to leave.
        composable(
            route = "personalized_discount",
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Up,
                    animationSpec = tween(900)
                )
            },
            exitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Down,
                    animationSpec = tween(900)
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Up,
                    animationSpec = tween(800)
                )
            },
            popExitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Down,
                    animationSpec = tween(800)
                )
            }
        ) {
            // Hiding the bottom bar here runs on every recomposition; the discount and consent
            // screens rely on their own calls, not on the one made by the account screen.
            shouldBottomBarVisible(false)
            PersonalizedDiscountScreen(
                onBackClick = { navigateStateRestore("back_pressed") },
                onListAction = { navigateStateRestore("discount_consent_detail") }
            )
        }

        composable(route = "discount_consent_detail") {
            shouldBottomBarVisible(false)
            // Uses the same scaffold, spacer and top bar layout as the consent detail destination,
            // but with the terms-of-use string as a fixed title.
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.onPrimary)
                    .padding(bottom = 0.dp)
            ) { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.onPrimary)
                        .padding(bottom = 0.dp)
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    TopBarView(
                        model = TopBarComponentUIModel(stringResource(R.string.left_menu_links_term_of_Use), true, null),
                        onBack = { navController.popBackStack() }
                    )
                    // The consent text is read at composition from the shared
                    // PersonalizedDiscountStore.lastConsentContent field. It shows whatever was
                    // stored there last, and type is null because the text is passed directly.
                    val consentDetails = PersonalizedDiscountStore.lastConsentContent
                    ConsentDetailScreen(
                        type = null,
                        text = consentDetails,
                        onBack = { navigateStateRestore("back_pressed") }
                    )
                }
            }
        }

        composable(route = "my_sizes") {
            // The back click pops through navController directly instead of going through
            // navigate.
            MySizesScreen(
                onBackClick = { navController.popBackStack() }
            )
        }

        composable(route = "over_eighteen_screen") {
            shouldBottomBarVisible(false)
            // OverEighteenScreen receives navController itself and the visibility callback. The
            // listing destination reads its result from the "over18_result" key.
            OverEighteenScreen(
                controller = navController,
                onBottomBarVisibleChanged = shouldBottomBarVisible
            )
        }

        composable(route = "barcode_scan_screen") {
            shouldBottomBarVisible(false)
            // The barcode screen gets navController directly. The product_search_profile
            // destination reads its value from the "barcode_result" key in its own
            // savedStateHandle.
            BarcodeScanScreen(controller = navController)
        }
    }
}
