/*
 * Builds the nested "more_host" navigation graph, which starts at "more" and registers the More
 * menu, order tracking (also reachable by deep link), stores, news, sizes, age check, barcode
 * scan, product search and product listing destinations. Most screens report navigation through
 * one shared navigateToRoute lambda, where the string "back_pressed" means pop and any other
 * string is a route. Search and menu choices go through the openPlpRoute helpers into routeForPLP.
 * routeForPLP either builds a "ProductListingHostMore/..." route, forces a raw-query route for
 * searches, or hands the query to the activity and returns null so nothing is navigated. Barcode
 * and over-18 results are read back from the current back stack entry's savedStateHandle.
 */
package com.selroren.app.custom.view.navigation.graphs.more_graphs

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.selroren.app.custom.view.bottomBar.TabItem
import com.selroren.app.custom.view.bottomBar.navigateToTabItem
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.ui.more.MoreScreen
import com.selroren.app.ui.more.MoreViewModel
import com.selroren.app.ui.more.screens.e_news.NewsSubscriptionScreen
import com.selroren.app.ui.more.screens.order_track.OrderTrackScreen
import com.selroren.app.ui.product.listing.ProductListingHost
import com.selroren.app.ui.product.over18.OverEighteenScreen
import com.selroren.app.ui.product.search.BarcodeScanScreen
import com.selroren.app.ui.product.search.SearchProductScreen
import com.selroren.app.ui.profile.my_sizes.MySizesScreen
import com.selroren.core.analytics.firebase.ScreenViewEventType
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.utils.Logger
import com.selroren.core.ui.utils.findActivity
import com.selroren.feature.stores.ui.screens.StoresScreen

/**
 * Adds the More section as one nested graph; callers navigate to "more_host" to enter it at
 * "more".
 */
fun NavGraphBuilder.moreNavGraph(
    navController: NavController,
    shouldBottomBarVisible: (Boolean) -> Unit
) {
    // "back_pressed" pops the back stack, any other value is navigated to as a route
    val navigateToRoute: (String) -> Unit = { route ->
        if (route == "back_pressed") {
            navController.popBackStack()
        } else {
            // restoreState brings back any state previously saved for the target destination
            // instead of starting it fresh.
            navController.navigate(route) { restoreState = true }
        }
    }
    navigation(
        startDestination = "more",
        route = "more_host",
        builder = buildMoreGraph(navController, shouldBottomBarVisible, navigateToRoute)
    )
}

/**
 * Returns the builder lambda that registers every destination; the order graph and the help and
 * corporate graphs are nested inside this graph.
 */
private fun buildMoreGraph(
    navController: NavController,
    shouldBottomBarVisible: (Boolean) -> Unit,
    navigateToRoute: (String) -> Unit
): NavGraphBuilder.() -> Unit = {
    composable(
        route = "more",
        content = moreScreenContent(navigateToRoute)
    )

    composable(
        route = "more_order_track",
        deepLinks = listOf(
            navDeepLink {
                // An incoming VIEW intent whose URI matches this pattern opens the order tracking
                // screen directly.
                uriPattern = "https://www.shop.example/tr/guest/orderTrack"
                action = Intent.ACTION_VIEW
            }
        ),
        content = orderTrackContent(navigateToRoute)
    )

    moreOrdersNavGraph(
        navController = navController,
        shouldBottomBarVisible = shouldBottomBarVisible
    )

    composable(
        route = "more_stores",
        content = storesContent(
            navigateToRoute = navigateToRoute,
            onBottomBarStateChange = shouldBottomBarVisible
        )
    )

    moreHelpNavGraph(
        navController = navController
    )

    moreCorporateNavGraph(
        navController = navController
    )

    composable(
        route = "ProductListingHostMore/{query}/{title}/{source}",
        arguments = listOf(
            navArgument(name = "query") { type = NavType.StringType },
            navArgument(name = "title") { type = NavType.StringType },
            navArgument(name = "source") { type = NavType.StringType }
        ),
        content = productListingContent(
            navController = navController,
            shouldBottomBarVisible = shouldBottomBarVisible,
            navigateToRoute = navigateToRoute,
        )
    )

    composable(
        route = "product_search_more",
        content = searchProductContent(
            navigateToRoute = navigateToRoute,
        )
    )

    composable(
        route = "more_news",
        content = newsContent(
            navigateToRouteBack = navigateToRoute
        )
    )

    composable(
        route = "my_sizes",
        content = mySizesContent(
            navController = navController
        )
    )

    composable(
        route = "over_eighteen_screen",
        content = overEighteenContent(
            navController = navController,
            shouldBottomBarVisible = shouldBottomBarVisible
        )
    )

    composable(
        route = "barcode_scan_screen",
        content = barcodeScanContent(
            navController = navController,
            shouldBottomBarVisible = shouldBottomBarVisible
        )
    )
}

/**
 * The barcode result is collected with lifecycle awareness. Clearing the "barcode_result" key
 * after the screen consumes it keeps the same scan from being applied again. Plain searches use
 * the forced fallback route, while source-driven searches may end on a landing page. Tracking is
 * skipped when getInstance returns null.
 */
private fun searchProductContent(navigateToRoute: (String) -> Unit): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { navBackStackEntry ->
        val context = LocalContext.current
        val barcodeResult =
            navBackStackEntry.savedStateHandle.getStateFlow<String?>("barcode_result", null)
                .collectAsStateWithLifecycle(initialValue = null).value

        SearchProductScreen(
            onBack = { navigateToRoute("back_pressed") },
            onSearch = { query, title -> openPlpRouteSearch(context, navigateToRoute, query, title) },
            onSearchFromSource = { query, title -> openPlpRouteDefault(context, navigateToRoute, query, title) },
            openBarcodeScreen = { navigateToRoute("barcode_scan_screen") },
            barcodeResult = barcodeResult,
            onBarcodeResultConsumed = {
                navBackStackEntry.savedStateHandle["barcode_result"] = null
            },
            onStores = { navigateToRoute("more_stores") }
        )

        UserActionTrackingManager.getInstance()
            ?.trackFirebaseScreenView(ScreenViewEventType.Search, "SearchProductScreen.kt")
    }

/**
 * Hides the bottom bar before showing the scanner; the scanner receives the controller itself
 * rather than the shared lambda.
 */
private fun barcodeScanContent(
    navController: NavController,
    shouldBottomBarVisible: (Boolean) -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    shouldBottomBarVisible(false)
    BarcodeScanScreen(
        controller = navController
    )
}

/**
 * The stores screen chooses its own back route string, which goes through the shared lambda, so
 * "back_pressed" pops.
 */
private fun storesContent(
    navigateToRoute: (String) -> Unit,
    onBottomBarStateChange: (Boolean) -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    StoresScreen(
        onBackPressed = { route -> navigateToRoute(route) },
        shouldBottomBarVisible = onBottomBarStateChange
    )
    UserActionTrackingManager.getInstance()
        ?.trackFirebaseScreenView(
            ScreenViewEventType.FindInStores,
            "StoresScreen.kt"
        )

}

/**
 * Both callbacks forward to the same lambda, so back and forward requests from order tracking
 * behave identically.
 */
private fun orderTrackContent(
    navigateWithOrderTrack: (String) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    val orderTrack = navBackStackEntry.arguments?.getString("orderTrack")
    OrderTrackScreen(
        onNavigationEvent = { route -> navigateWithOrderTrack(route) },
        onNavigate = { route -> navigateWithOrderTrack(route) }
    )
}

/**
 * The Hilt view model is scoped to this back stack entry. When no remote config is available, a
 * null WhatsApp link is passed.
 */
private fun moreScreenContent(
    navigateToRoute: (String) -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {

    val context = LocalContext.current
    val viewModel: MoreViewModel = hiltViewModel<MoreViewModel>()

    val remoteConfig = getRemoteConfigProvider(context)

    MoreScreen(
        model = viewModel,
        { route -> navigateToRoute(route) },
        { query, title -> openPlpRouteDefault(context, navigateToRoute, query, title) },
        remoteConfig?.linkWhatsappSupport
    )
}

/**
 * The back action pops the stack and then shows the bottom bar again. "source" comes from the
 * route argument and "over18_result" from the savedStateHandle, where it is null until a value is
 * set.
 */
private fun productListingContent(
    navController: NavController,
    shouldBottomBarVisible: (Boolean) -> Unit,
    navigateToRoute: (String) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { navBackStackEntry ->
        val context = LocalContext.current

        @SuppressLint("StateFlowValueCalledInComposition")
        val over18Result =
            navBackStackEntry.savedStateHandle.getStateFlow<Boolean?>("over18_result", null)
                .collectAsStateWithLifecycle(initialValue = null).value
        val plpSource = navBackStackEntry.arguments?.getString("source")

        ProductListingHost(
            onBackClicked = {
                navigateToRoute("back_pressed")
                shouldBottomBarVisible(true)
            },
            openSubCategory = { query, title ->
                openPlpRouteDefault(context, navigateToRoute, query, title)
            },
            shouldBottomBarVisible = shouldBottomBarVisible,
            openSearch = { navigateToRoute("product_search_more") },
            openCollection = { collectionId -> navigateToRoute(routeForCollection(collectionId)) },
            source = plpSource,
            openMySizes = { navigateToRoute("my_sizes") },
            openMySizesTab = {
                (navController as? NavHostController)?.let {
                    // The tab switch only happens when the controller is a NavHostController.
                    // launchSingleTop on the next line stops repeated taps from stacking duplicate
                    // "my_sizes" entries.
                    it.navigateToTabItem(TabItem.Profile, true)
                }
                navController.navigate("my_sizes") { launchSingleTop = true }
            },
            openOverEighteen = { navigateToRoute("over_eighteen_screen") },
            overEighteenResult = over18Result
        )
    }

/**
 * Forwards the news screen's route string to the shared lambda.
 */
private fun newsContent(navigateToRouteBack: (String) -> Unit): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { NewsSubscriptionScreen(onBackPressed = { route -> navigateToRouteBack(route) }) }

/**
 * Pops directly on the controller rather than going through "back_pressed".
 */
private fun mySizesContent(navController: NavController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    MySizesScreen(
        onBackClick = { navController.popBackStack() }
    )
}

/**
 * Hides the bottom bar on entry and passes the setter so the screen can show it again when it
 * leaves.
 */
private fun overEighteenContent(
    navController: NavController,
    shouldBottomBarVisible: (Boolean) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    shouldBottomBarVisible(false)
    OverEighteenScreen(
        controller = navController,
        onBottomBarVisibleChanged = shouldBottomBarVisible
    )
}

/**
 * Search entry point: it tags the listing with source "SearchQuery" and forces a route so an
 * unmatched query still opens a listing.
 */
private fun openPlpRouteSearch(
    context: Context,
    navigateToRoute: (String) -> Unit,
    query: String,
    title: String
) {
    openPlpRouteWithSource(
        context = context,
        navigateToRoute = navigateToRoute,
        query = query,
        title = title,
        source = "SearchQuery",
        forceSearchFallback = true
    )
}

/**
 * Default entry point: there is no source, and an unmatched query opens a landing page instead of
 * a listing.
 */
private fun openPlpRouteDefault(
    context: Context,
    navigateToRoute: (String) -> Unit,
    query: String,
    title: String
) {
    openPlpRouteWithSource(
        context = context,
        navigateToRoute = navigateToRoute,
        query = query,
        title = title,
        source = null,
    )
}

private fun openPlpRouteWithSource(
    context: Context,
    navigateToRoute: (String) -> Unit,
    query: String,
    title: String,
    source: String?,
    forceSearchFallback: Boolean = false
) {
    val route = routeForPLP(
        context = context,
        route = "ProductListingHostMore/{query}/{title}/{source}",
        query = query,
        title = title,
        source = source,
        forceRoute = forceSearchFallback
    )
    // A null route means routeForPLP already handed the query to the activity, so no navigation
    // happens here.
    if (route != null) {
        navigateToRoute(route)
    }
}

// Maps a category/product link to its id and the listing route (null when it is not a listing)
private fun processLinkToGetPage(categoryId: String?): HashMap<String, String?>? {
    // Null or blank input yields null, and routeForPLP then skips to its fallbacks. Any other
    // input yields exactly one entry.
    if (categoryId.isNullOrBlank()) return null
    val map = HashMap<String, String?>()
    // Only whether a value is null matters to routeForPLP. Non-null marks a listing, and the
    // stored string itself is not used there.
    val listingRoute = "ProductListingHostHome/{query}/{title}/{source}"
    // Branches are checked top to bottom, so more specific patterns must stay above general ones.
    // For example, "/tr/c/shoes-12" must match the "/tr/c/" branch before the bare "/c/" branch,
    // giving the key "shoes-12".
    when {
        // split(...)[1] keeps only the text between the first and second occurrence of the marker,
        // so anything after a second marker is dropped.
        categoryId.contains("/tr/c/") -> map[categoryId.split("/tr/c/")[1]] = listingRoute
        categoryId.contains("/en/c/") -> map[categoryId.split("/en/c/")[1]] = listingRoute
        categoryId.contains("/c/") -> map[categoryId.split("/c/")[1]] = listingRoute
        categoryId.contains("c/") && !categoryId.contains("/p/") -> map[categoryId.split("c/")[1]] = listingRoute
        categoryId.contains("/categories/") -> map[categoryId.split("/categories/")[1]] = listingRoute
        categoryId.contains("::allCategories:") -> map[categoryId.split("::allCategories:")[1]] = listingRoute
        // A single-colon ":allCategories:" form is kept whole as the key, while the double-colon
        // form above keeps only the part after the marker.
        categoryId.contains(":allCategories:") -> map[categoryId] = listingRoute
        // Product links yield a null value, meaning "not a listing", so routeForPLP falls through
        // to its fallbacks.
        categoryId.contains("/p/") -> map[categoryId.split("/p/")[1]] = null
        categoryId.contains("/tr/p/") -> map[categoryId.split("/tr/p/")[1]] = null
        categoryId.contains("/en/p/") -> map[categoryId.split("/en/p/")[1]] = null
        // Other localized paths keep their tail as the key but are also treated as non-listing.
        categoryId.contains("/tr/") -> map[categoryId.split("/tr/")[1]] = null
        categoryId.contains("/en/") -> map[categoryId.split("/en/")[1]] = null
        else -> map[categoryId] = null
    }
    return map
}

/**
 * Null or blank ids go to "collections". Otherwise the id is encoded into the path, e.g. "summer
 * 24" gives "detail_collection_screen_route/summer%2024".
 */
private fun routeForCollection(collectionId: String?): String =
    collectionId?.takeIf { !it.isBlank() }?.let {
        "detail_collection_screen_route/{collectionId}".replace("{collectionId}", Uri.encode(it))
    } ?: "collections"

/**
 * Returns a navigable route, or null once the query has been handed to the activity. Callers must
 * not navigate on null.
 */
private fun routeForPLP(
    context: Context,
    route: String,
    query: String,
    title: String,
    source: String? = null,
    forceRoute: Boolean = false
): String? {
    Logger.d("routeForPLP -> route:$route query:$query title:$title source:$source force:$forceRoute")
    // Any query containing "https" is treated as a link for the activity to handle. A failed
    // activity lookup, or an activity without MainActivityActions, silently does nothing.
    if (query.contains("https")) {
        val actions = runCatching { context.findActivity() }.getOrNull() as? MainActivityActions
        actions?.handleDeeplink(query)
        return null
    }
    // Whitespace becomes "_" and "/" becomes "slash", so a title cannot add path segments. For
    // example, "Kids/Baby Shoes" becomes "KidsslashBaby_Shoes".
    val formattedTitle = Regex("\\s").replace(title, "_").replace(" ", "_").replace("/", "slash")
    // A blank title falls back to "Shop" before encoding.
    val encodedTitle = Uri.encode(if (formattedTitle.isBlank()) "Shop" else formattedTitle)

    // Takes the single map entry and builds a route only when its value marks a listing.
    val resolvedRoute = processLinkToGetPage(query)?.entries?.firstNotNullOfOrNull { entry ->
        if (entry.value != null) {
            // A null source leaves the last segment empty. For example, query "/tr/c/shoes-12"
            // with title "Women Shoes" gives "ProductListingHostMore/shoes-12/Women_Shoes/".
            val resolved = route.replace("{source}", source ?: "")
                .replace("{title}", encodedTitle)
                .replace("{query}", Uri.encode(entry.key))
            Logger.d("routeForPLP -> resolved route:$resolved")
            resolved
        } else {
            null
        }
    }
    if (resolvedRoute != null) {
        return resolvedRoute
    }

    // Used only by search. The whole query is encoded as the path segment, e.g. "red dress"
    // becomes "red%20dress".
    if (forceRoute) {
        val encodedQuery = Uri.encode(query)
        val fallback = route.replace("{source}", source ?: "")
            .replace("{title}", encodedTitle)
            .replace("{query}", encodedQuery)
        Logger.d("routeForPLP -> forceRoute fallback:$fallback")
        return fallback
    }

    // Last fallback: the activity opens a landing page for the raw query, and null is returned so
    // the caller does not navigate.
    val actions = runCatching { context.findActivity() }.getOrNull() as? MainActivityActions
    actions?.openLandingPage(query, null, true)
    Logger.d("routeForPLP -> landingPage fallback query:$query")
    return null
}
