/*
 * Registers the home tab's nested navigation graph, "HomeHost", which starts at "Home" and holds
 * the product listing, search, landing page, stores, consent, look, age check, barcode and size
 * screens. Screens get plain callbacks, and those callbacks are turned into navController calls by
 * a few shared lambdas that handle the "back_pressed" pseudo route and the default NavOptions.
 * Results come back from child screens through keys in each back stack entry's savedStateHandle,
 * and the owning screen clears each key once it has used the value. Many callbacks also call
 * shouldBottomBarVisible, so each screen's bottom bar state depends on the order of these calls.
 */
package com.selroren.app.custom.view.navigation.graphs

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.selroren.app.custom.view.bottomBar.TabItem
import com.selroren.app.custom.view.bottomBar.navigateToTabItem
import com.selroren.app.managers.SelrorenDeeplinkManager
import com.selroren.app.ui.home.landing_page.LandingPageScreen
import com.selroren.app.ui.home.landing_page.LandingPageSpecialLinkHandler
import com.selroren.app.ui.home.landing_page.LandingPageWithWebViewScreen
import com.selroren.app.ui.home.main.HomeScreen
import com.selroren.app.ui.home.shop_to_look.SelrorenLookDetailScreen
import com.selroren.app.ui.home.shop_to_look.SelrorenLookScreen
import com.selroren.app.ui.product.listing.ProductListingHost
import com.selroren.app.ui.product.over18.OverEighteenScreen
import com.selroren.app.ui.product.search.BarcodeScanScreen
import com.selroren.app.ui.product.search.SearchProductScreen
import com.selroren.app.ui.profile.my_sizes.MySizesScreen
import com.selroren.app.ui.user.register.screens.consent_detail.ConsentDetailScreen
import com.selroren.app.utils.ScreenRoutes
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.Logger
import com.selroren.feature.home.product.utils.routeForLandPageWithWebView
import com.selroren.feature.stores.ui.screens.StoresScreen

fun NavGraphBuilder.homeGraph(
    navController: NavController,
    shouldBottomBarVisible: (Boolean) -> Unit
) {
    // "back_pressed" is a pseudo route that pops the back stack
    val navigateWithOptions: (String, NavOptions) -> Unit = { route, options ->
        if (route == "back_pressed") {
            // popBackStack is used instead of navigate, so no route named "back_pressed" needs to
            // exist in the graph.
            navController.popBackStack()
        } else {
            // Any other route goes to navigate, so a route string that matches no destination
            // fails inside navigate.
            navController.navigate(route, options)
        }
    }

    // Every call goes through a builder with restoreState set to true, so a destination whose
    // state was saved earlier is restored instead of built fresh.
    val navigateTo: (String, Boolean) -> Unit = { route, popUpToHome ->
        val builder = NavOptions.Builder().setRestoreState(true)
        if (popUpToHome) {
            // The pop is non-inclusive, so everything above the graph's own entry is removed and
            // the "HomeHost" entry stays on the stack under the new route.
            builder.setPopUpTo("HomeHost", inclusive = false)
        }
        navigateWithOptions(route, builder.build())
    }

    // Shorthand for the common case: restore state on, with no pop back to the home graph.
    val navigate: (String) -> Unit = { route ->
        navigateTo(route, false)
    }

    // Every message gets the same "HomeGraph nav ->" prefix, so this graph's navigation logs can
    // be filtered together.
    val logNavigation: (String) -> Unit = { message ->
        Logger.d("HomeGraph nav -> $message")
    }

    // The builder runs when the graph is built, not on each navigation, so this line logs graph
    // building only.
    Logger.d("HomeGraph -> building navigation graph")
    // "HomeHost" is the route that navigateTo pops back to, so renaming it here means changing
    // that lambda too.
    navigation(
        startDestination = "Home",
        route = "HomeHost"
    ) {
        // The Home entry reads a pending look deeplink command from its own savedStateHandle. It
        // starts as null, and collectAsStateWithLifecycle recomposes HomeScreen whenever a value
        // is stored under "home_selroren_look_deeplink_command".
        composable(
            route = "Home"
        ) { backStackEntry ->
            val selrorenLookDeeplinkCommand = backStackEntry.savedStateHandle
                .getStateFlow<String?>("home_selroren_look_deeplink_command", null)
                .collectAsStateWithLifecycle()
            // When routeForPLPGraph returns null, the ?.let skips navigation and the click does
            // nothing. The look callbacks hide the bottom bar after they navigate.
            HomeScreen(
                onSlideItemClick = { query, title ->
                    logNavigation("HomeScreen openProductListing query:$query title:$title")
                    routeForPLPGraph(
                        "ProductListingHostHome/{query}/{title}/{source}",
                        query,
                        title,
                        "SearchQuery"
                    )?.let { navigateTo(it, false) }
                },
                onSearchClick = { route ->
                    navigate(route)
                },
                onSelrorenLookOpenRequest = { openDetail, fromDeeplink ->
                    navigate(ScreenRoutes.selrorenLookRoute(openDetail, fromDeeplink))
                    shouldBottomBarVisible(false)
                },
                onSelrorenLookDetailOpenRequest = { threadCode, fromDeeplink ->
                    navigate(ScreenRoutes.selrorenLookDetailRoute(threadCode.orEmpty(), fromDeeplink))
                    shouldBottomBarVisible(false)
                },
                pendingSelrorenLookDeeplinkCommand = selrorenLookDeeplinkCommand.value,
                onSelrorenLookDeeplinkCommandConsumed = {
                    backStackEntry.savedStateHandle.set<String?>("home_selroren_look_deeplink_command", null)
                }
            )
        }

        // All three path arguments are required strings. A route without every segment will not
        // match, so routes are built through routeForPLPGraph rather than by hand.
        composable(
            route = "ProductListingHostHome/{query}/{title}/{source}",
            arguments = listOf(
                navArgument("query") { type = NavType.StringType },
                navArgument("title") { type = NavType.StringType },
                navArgument("source") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            val source = backStackEntry.arguments?.getString("source")
            // The age check result arrives under "over18_result" in this entry's savedStateHandle.
            // It is null until something writes it, and each new value recomposes
            // ProductListingHost with the new overEighteenResult.
            val over18Result = backStackEntry.savedStateHandle
                .getStateFlow<Boolean?>("over18_result", null)
                .collectAsStateWithLifecycle()
            // Arguments can be null if the bundle is missing, and these values are only logged and
            // not checked.
            val query = backStackEntry.arguments?.getString("query")
            // The title is read only for the log line below; it is not passed on to
            // ProductListingHost.
            val title = backStackEntry.arguments?.getString("title")
            // This runs on every recomposition of the destination, not once per visit, so the log
            // can repeat.
            logNavigation("Enter ProductListingHost source:$source query:$query title:$title")
            // Going back pops through the pseudo route and then shows the bottom bar again,
            // because screens opened from the listing may have hidden it.
            ProductListingHost(
                onBackClicked = {
                    navigate("back_pressed")
                    shouldBottomBarVisible(true)
                },
                openSubCategory = { subCategoryQuery, subCategoryTitle ->
                    logNavigation("ProductListingHost subCategoryClicked query:$subCategoryQuery title:$subCategoryTitle")
                    val resolvedRoute = routeForPLPGraph(
                        "ProductListingHostHome/{query}/{title}/{source}",
                        subCategoryQuery,
                        subCategoryTitle,
                        "SubCategory",
                        true
                    )
                    logNavigation("ProductListingHost subCategoryClicked resolvedRoute:$resolvedRoute")
                    if (resolvedRoute != null) {
                        // The current route is read only for logging and does not change the
                        // navigation below.
                        val currentRoute = navController.currentBackStackEntry?.destination?.route
                        // When a subcategory opens from a listing, this route is the same pattern
                        // as the target, which is why the options below matter.
                        logNavigation("ProductListingHost subCategoryClicked currentRoute:$currentRoute")
                        // This calls navController directly instead of the shared helpers, so the
                        // restoreState true default from navigateTo is not applied.
                        navController.navigate(resolvedRoute) {
                            // With launchSingleTop false, a subcategory listing is pushed as a new
                            // entry even though the same listing destination is on top. Back then
                            // returns to the parent listing.
                            launchSingleTop = false
                            // restoreState false makes each subcategory listing start fresh
                            // instead of reusing state saved for the same destination.
                            restoreState = false
                        }
                    }
                },
                shouldBottomBarVisible = shouldBottomBarVisible,
                openSearch = {
                    navigate("product_search_home")
                },
                openCollection = { collectionId ->
                    navigate(routeForCollectionGraph(collectionId))
                },
                source = source,
                openMySizes = {
                    navigate("my_sizes")
                },
                openMySizesTab = {
                    (navController as? NavHostController)?.navigateToTabItem(TabItem.Profile, true)
                    navController.navigate("my_sizes") {
                        // The size screen is opened only after the Profile tab switch is asked
                        // for. The cast means the switch is skipped when navController is not a
                        // NavHostController. launchSingleTop stops a second my_sizes entry from
                        // being stacked when one is already on top.
                        launchSingleTop = true
                    }
                },
                openOverEighteen = {
                    navigate("over_eighteen_screen")
                },
                overEighteenResult = over18Result.value
            )
        }

        // A scanned barcode comes back under "barcode_result" in this entry's savedStateHandle.
        // onBarcodeResultConsumed sets it back to null, so the same code is not used again on the
        // next recomposition.
        composable(
            route = "product_search_home"
        ) { backStackEntry ->
            val barcodeResult = backStackEntry.savedStateHandle
                .getStateFlow<String?>("barcode_result", null)
                .collectAsStateWithLifecycle()
                .value
            // Typed queries use source "SearchQuery" with the extra true flag. Category picks call
            // routeForPLPGraph with only the query and title, so their source and flag come from
            // its defaults.
            SearchProductScreen(
                onBack = {
                    navigate("back_pressed")
                },
                onSearch = { searchQuery, title ->
                    logNavigation("SearchProductScreen openProductListingWithQuery query:$searchQuery title:$title")
                    routeForPLPGraph(
                        "ProductListingHostHome/{query}/{title}/{source}",
                        searchQuery,
                        title,
                        "SearchQuery",
                        true
                    )?.let { navigate(it) }
                },
                onSearchFromSource = { categoryName, pageTitle ->
                    logNavigation("SearchProductScreen openProductListingAsCategory query:$categoryName title:$pageTitle")
                    routeForPLPGraph(
                        "ProductListingHostHome/{query}/{title}/{source}",
                        categoryName,
                        pageTitle
                    )?.let { navigate(it) }
                },
                openBarcodeScreen = {
                    navigate("barcode_scan_screen")
                },
                barcodeResult = barcodeResult,
                onBarcodeResultConsumed = {
                    backStackEntry.savedStateHandle.set<String?>("barcode_result", null)
                },
                onStores = {
                    navigate("StoresHome")
                }
            )
        }

        // Both path arguments are required strings, so a url or title holding "/" would add a path
        // segment and stop the route from matching.
        composable(
            route = "LandingPage/{url}/{title}",
            arguments = listOf(
                navArgument("url") { type = NavType.StringType },
                navArgument("title") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            val sourceUrl = backStackEntry.arguments?.getString("url")
            // Each link first goes to handleLoginLikeLink along with the page's own url. Only when
            // that returns false is a new SelrorenDeeplinkManager built for the single link, with
            // tab selection and language change turned off.
            LandingPageScreen(
                popup = { link ->
                    // Login-like links are handled first; everything else is treated as a deeplink
                    val isSpecialLink = LandingPageSpecialLinkHandler.handleLoginLikeLink(
                        navController,
                        sourceUrl,
                        link
                    )

                    if (!isSpecialLink) {
                        // A new manager is made for each link and shares only the navController,
                        // so nothing is carried over between links.
                        val selrorenDeeplinkManager = SelrorenDeeplinkManager(
                            navController = navController
                        )

                        // bottomTabSelected is false here, while the web view variant below leaves
                        // it at the manager's default.
                        selrorenDeeplinkManager.HandleDeeplink(
                            url = link,
                            bottomTabSelected = false,
                            allowLanguageChange = false
                        )
                    }
                },
                onBackClick = {
                    if (!navController.popBackStack()) {
                        // popBackStack returns false when there is nothing to pop, for example
                        // when this page is the only entry, so Home is opened to avoid an empty
                        // screen.
                        navigate("Home")
                    }
                    shouldBottomBarVisible(true)
                },
                callBack = { url, titlePage ->
                    navController.popBackStack()
                    try {
                        // The landing page was already popped, so the web view takes its place on
                        // the stack. Every "/" is removed from the url so it fits in one path
                        // segment; for example "promo/summer" becomes "promosummer".
                        navigate(routeForLandPageWithWebView(url.replace("/", ""), titlePage))
                    } catch (error: Exception) {
                        // If building the route or navigating throws, the user lands on Home; the
                        // landing page has already been popped by then.
                        navigate("Home")
                    }
                }
            )
        }

        // Same argument rules as LandingPage. This destination hosts the web view that the landing
        // page's callBack opens.
        composable(
            route = "LandingPageWithWebView/{url}/{title}",
            arguments = listOf(
                navArgument("url") { type = NavType.StringType },
                navArgument("title") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            val sourceUrl = backStackEntry.arguments?.getString("url")
            // The title may be null and is passed on as it is; only the path falls back to an
            // empty string.
            val sourceTitle = backStackEntry.arguments?.getString("title")
            // An empty path reaches the screen when the "url" argument is missing.
            LandingPageWithWebViewScreen(
                path = sourceUrl ?: "",
                title = sourceTitle,
                onBackClick = {
                    if (!navController.popBackStack()) {
                        // As on LandingPage, an empty back stack falls back to Home. The bottom
                        // bar is not shown again here.
                        navigate("Home")
                    }
                },
                onResult = { link ->
                    // Login-like links are handled first; everything else is treated as a deeplink
                    val isSpecialLink = LandingPageSpecialLinkHandler.handleLoginLikeLink(
                        navController,
                        sourceUrl,
                        link
                    )

                    if (!isSpecialLink) {
                        // Same handling as LandingPage's popup, except bottomTabSelected is not
                        // passed.
                        val selrorenDeeplinkManager = SelrorenDeeplinkManager(
                            navController = navController
                        )

                        // The manager's HandleDeeplink decides the target; language change stays
                        // off here too.
                        selrorenDeeplinkManager.HandleDeeplink(
                            url = link,
                            allowLanguageChange = false
                        )
                    }
                }
            )
        }

        // StoresScreen chooses its own back route, which goes through navigate. It can therefore
        // pass "back_pressed" to pop, or pass a real route.
        composable(
            route = "StoresHome"
        ) {
            // The bottom bar callback is passed through, so StoresScreen controls its own bar
            // state.
            StoresScreen(
                onBackPressed = { route ->
                    navigate(route)
                },
                shouldBottomBarVisible = shouldBottomBarVisible
            )
        }

        // Unlike the look screens, the bar is hidden directly in the composition body.
        composable(
            route = "over_eighteen_screen"
        ) {
            // This runs during composition, so each recomposition of this destination hides the
            // bar again.
            shouldBottomBarVisible(false)
            // The screen gets the navController and the bar callback, so returning and showing the
            // bar again are left to it.
            OverEighteenScreen(navController, shouldBottomBarVisible)
        }

        // The scan screen receives the navController; the search screen reads its result from
        // "barcode_result".
        composable(
            route = "barcode_scan_screen"
        ) {
            // Hidden during composition, as on the age check screen, so recompositions repeat the
            // call.
            shouldBottomBarVisible(false)
            // Only the navController is passed, so showing the bar again on exit is not handled
            // here.
            BarcodeScanScreen(navController)
        }

        // "consent" is a required path argument, and "title" is an optional query argument.
        composable(
            route = "user_register_consent_detail_screen/{consent}?title={title}",
            arguments = listOf(
                navArgument("consent") { type = NavType.StringType },
                navArgument("title") {
                    // Query arguments must have a default; the default here is an empty string.
                    type = NavType.StringType
                    defaultValue = ""
                    // nullable allows an explicit null title, and the blank check below handles
                    // that case.
                    nullable = true
                }
            )
        ) { backStackEntry ->
            val consent = backStackEntry.arguments?.getString("consent")
            // An empty or null title reaches the top bar logic below.
            val title = backStackEntry.arguments?.getString("title")
            // With a missing consent argument the destination renders nothing, not even a top bar.
            if (consent != null) {
                // The Scaffold and Column both use the onPrimary color and add the Scaffold's
                // insets on top of a zero bottom padding.
                Scaffold(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.onPrimary)
                        .padding(bottom = 0.dp)
                ) { paddingValues ->
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.onPrimary)
                            .padding(bottom = 0.dp)
                            .padding(paddingValues)
                    ) {
                        // Both the top bar's back action and the screen's onBack pop the stack,
                        // one directly and one through "back_pressed", so they behave the same.
                        Spacer(modifier = Modifier.height(16.dp))
                        // A blank title falls back to the default consent title
                        val topBarTitle = title?.takeIf { it.isNotBlank() }
                            ?: stringResource(R.string.consent_detail_title)
                        // The top bar model is built with the resolved title and a true flag; its
                        // last value is null.
                        TopBarView(
                            TopBarComponentUIModel(topBarTitle, true, null),
                            { navController.popBackStack() }
                        )
                        // The raw consent string is passed on as the type.
                        ConsentDetailScreen(
                            type = consent,
                            onBack = {
                                navigate("back_pressed")
                            }
                        )
                        // Keeps 100dp of empty space below the consent content.
                        Spacer(modifier = Modifier.height(100.dp))
                    }
                }
            }
        }

        // Both arguments are optional query arguments, so the bare "shop_to_look" route also
        // matches and uses the defaults.
        composable(
            route = "shop_to_look?openDetail={openDetail}&fromDeeplink={fromDeeplink}",
            arguments = listOf(
                navArgument("openDetail") {
                    // openDetail is read as a string, and an empty string is what the screen gets
                    // when no detail was asked for.
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("fromDeeplink") {
                    type = NavType.BoolType
                    // With this default, getBoolean returns false for a link without the flag; the
                    // == true below also turns a missing bundle into false.
                    defaultValue = false
                }
            )
        ) { backStackEntry ->
            SelrorenLookScreen(
                onBack = {
                    shouldBottomBarVisible(true)
                    navController.popBackStack()
                },
                openSelrorenLookDetail = { threadCode, fromDeeplink ->
                    navigate(ScreenRoutes.selrorenLookDetailRoute(threadCode, fromDeeplink))
                    shouldBottomBarVisible(false)
                },
                initialOpenDetail = backStackEntry.arguments?.getString("openDetail"),
                openedFromDeeplink = backStackEntry.arguments?.getBoolean("fromDeeplink") == true
            )
            // LaunchedEffect(Unit) runs once when this destination enters composition, after the
            // screen is composed. Later recompositions do not hide the bar again.
            LaunchedEffect(Unit) {
                // The back handlers show the bar again before popping, so the bar state stays
                // matched across entering and leaving.
                shouldBottomBarVisible(false)
            }
        }

        // code is a required path segment and fromDeeplink an optional query flag defaulting to
        // false.
        composable(
            route = "shop_to_look_detail/{code}?fromDeeplink={fromDeeplink}",
            arguments = listOf(
                navArgument("code") { type = NavType.StringType },
                navArgument("fromDeeplink") {
                    // A missing flag resolves to false, which is then passed on as
                    // openedFromDeeplink.
                    type = NavType.BoolType
                    defaultValue = false
                }
            ),
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    tween(280)
                )
            },
            exitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    tween(280)
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    tween(280)
                )
            },
            popExitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    tween(280)
                )
            }
        ) { backStackEntry ->
            val code = backStackEntry.arguments?.getString("code") ?: ""
            // The == true comparison turns a missing arguments bundle into false.
            val fromDeeplink = backStackEntry.arguments?.getBoolean("fromDeeplink") == true
            // A missing code becomes an empty string before it reaches the detail screen.
            SelrorenLookDetailScreen(
                code = code,
                openedFromDeeplink = fromDeeplink,
                onBackClick = {
                    shouldBottomBarVisible(true)
                    navController.popBackStack()
                }
            )
            // Same one-time hide as the look list. Both look screens show the bar again only
            // through their back callbacks.
            LaunchedEffect(Unit) {
                // This runs again only if the destination leaves composition and enters it again.
                shouldBottomBarVisible(false)
            }
        }

        composable(
            route = "my_sizes"
        ) {
            // Back only pops the stack and does not change the bottom bar or the selected tab.
            MySizesScreen(onBackClick = { navController.popBackStack() })
        }
    }
}

/**
 * Checks whether a route is known before navigating to it, without navigating.
 */
fun NavController.isDestinationAvailable(route: String): Boolean {
    // Returns true whenever the current graph's findNode lookup finds a destination for the route
    // string; it does not match against the arguments.
    return graph.findNode(route) != null
}
