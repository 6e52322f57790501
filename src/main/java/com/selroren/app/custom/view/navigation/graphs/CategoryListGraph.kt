/*
 * Registers a nested navigation graph for the category section: the category list, sub-categories,
 * product listings, search, stores, sizes, age check and barcode scanning. Every screen receives
 * remembered lambdas instead of the controller, and most of them go through one shared handler
 * that either pops the back stack or navigates with single-top. Category taps are sent to a
 * product listing route, or to the deeplink manager when no such route can be built. Results come
 * back from the age check and the barcode scanner through keys on the back stack entry's saved
 * state.
 */
package com.selroren.app.custom.view.navigation.graphs

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.selroren.app.custom.view.bottomBar.TabItem
import com.selroren.app.custom.view.bottomBar.navigateToTabItem
import com.selroren.app.managers.SelrorenDeeplinkManager
import com.selroren.app.ui.home.category.screens.CategoryListScreen
import com.selroren.app.ui.home.category.screens.SubCategoryScreen
import com.selroren.app.ui.product.listing.ProductListingHost
import com.selroren.app.ui.product.over18.OverEighteenScreen
import com.selroren.app.ui.product.search.BarcodeScanScreen
import com.selroren.app.ui.product.search.SearchProductScreen
import com.selroren.app.ui.profile.my_sizes.MySizesScreen
import com.selroren.core.ui.utils.Logger
import com.selroren.feature.stores.ui.screens.StoresScreen

/**
 * Callers pass the controller that hosts this graph and a callback that shows or hides the bottom
 * bar, which several destinations call as they enter or leave.
 */
fun NavGraphBuilder.categoriesGraph(
    navController: NavController,
    shouldBottomBarVisible: (Boolean) -> Unit
) {

    // "back_pressed" pops the back stack, any other value is navigated to as a route
    val handleNavigate: (String) -> Unit = { route ->
        if (route == "back_pressed") {
            navController.popBackStack()
        } else {
            // With single-top, navigating to the route already on top reuses that entry instead of
            // pushing a duplicate.
            navController.navigate(route) { setSingleTopOption() }
        }
    }

    // Navigating to "categoryMainHost" opens "category" first, since that is the start
    // destination.
    navigation(
        startDestination = "category",
        route = "categoryMainHost"
    ) {

        composable("category") {

            // Keyed on the controller and the handler, so a new lambda is made only when one of
            // them changes, not on every recomposition.
            val categoryClicked = remember(navController, handleNavigate) {
                { query: String, title: String ->
                    navigateCategoryOrDeeplink(navController, handleNavigate, query, title)
                }
            }

            val subCategoryClicked = remember(handleNavigate) {
                { route: String -> handleNavigate(route) }
            }

            // For example, actionType "scan" becomes "product_search_category?actionType=scan".
            val searchClicked = remember(handleNavigate) {
                { actionType: String ->
                    handleNavigate(
                        "product_search_category?actionType={actionType}".replace("{actionType}", actionType)
                    )
                }
            }

            CategoryListScreen(
                onCategoryClickToGroup = categoryClicked,
                openWeb = subCategoryClicked,
                onClick = searchClicked
            )
        }
        composable(
            route = "sub_category/{categoryId}/{subCategoryId}",
            arguments = listOf(
                navArgument("categoryId") { type = NavType.StringType },
                navArgument("subCategoryId") { type = NavType.StringType }
            )
        ) {

            // The "back_pressed" value makes the shared handler pop the back stack instead of
            // navigating.
            val backPressed = remember(handleNavigate) {
                { handleNavigate("back_pressed") }
            }

            val subCategoryClickedId = remember(navController, handleNavigate) {
                { query: String, title: String ->
                    navigateCategoryOrDeeplink(navController, handleNavigate, query, title)
                }
            }

            SubCategoryScreen(
                onBackClick = backPressed,
                onCategorySelected = subCategoryClickedId
            )
        }

        // product listing route
        composable(
            route = "ProductListingHost/{query}/{title}/{source}",
            arguments = listOf(
                navArgument("query") { type = NavType.StringType },
                navArgument("title") { type = NavType.StringType },
                navArgument("source") { type = NavType.StringType }
            )
        ) { backStackEntry ->

            val source = backStackEntry.arguments?.getString("source")
            val savedState = backStackEntry.savedStateHandle
            // Collected as Compose state with a null default, so the listing gets null until a
            // Boolean is stored under "over18_result" on this entry's saved state. It then
            // recomposes with each new value.
            val isOverEighteen by savedState.getStateFlow<Boolean?>("over18_result", null)
                .collectAsStateWithLifecycle()

            // Pops this listing first and then shows the bottom bar again, in that order.
            val onProductListingBackClicked = remember(handleNavigate, shouldBottomBarVisible) {
                {
                    Logger.e("onBackClicked")
                    handleNavigate("back_pressed")
                    shouldBottomBarVisible(true)
                }
            }
            val onProductListingSubCategoryClicked = remember(navController) {
                { query: String, title: String ->
                    Logger.d("CategoryListGraph subCategoryClicked -> query:$query title:$title")
                    // forceRoute is passed as true with the source "SubCategory", so the opened
                    // listing can tell that it came from a sub-category.
                    val route = routeForPLPGraph(
                        route = "ProductListingHost/{query}/{title}/{source}",
                        query = query,
                        title = title,
                        source = "SubCategory",
                        forceRoute = true
                    )
                    Logger.d("CategoryListGraph subCategoryClicked resolvedRoute:$route")
                    // When no route is returned, nothing happens, and the tap produces only log
                    // output.
                    if (route != null) {
                        val currentRoute =
                            navController.currentBackStackEntry?.destination?.route
                        Logger.d("CategoryListGraph subCategoryClicked currentRoute:$currentRoute")
                        // Single-top and state restoring are both off, so a sub-category listing
                        // is pushed as a new entry on top of the current listing even when the
                        // route pattern is the same. Back then returns to the previous listing.
                        navController.navigate(route) {
                            launchSingleTop = false
                            restoreState = false
                        }
                    }
                    // The explicit Unit fixes the lambda's return type to Unit.
                    Unit
                }

            }

            val navigateToSearch = remember(handleNavigate) {
                { handleNavigate("product_search_category?actionType={actionType}") }
            }
            val navigateToCollection = remember(handleNavigate) {
                { id: String ->
                    handleNavigate(
                        routeForCollectionGraph(id)
                    )
                }
            }

            val navigateToMySizes = remember(handleNavigate) {
                { handleNavigate("my_sizes") }
            }
            // When the controller is a NavHostController, the Profile tab is selected first with
            // its saved stack restored. In every case "my_sizes" is then navigated to, single-top.
            val navigateToMySizesTab = remember(navController) {
                {
                    (navController as? NavHostController)?.let { hostNav ->
                        hostNav.navigateToTabItem(
                            TabItem.Profile,
                            restoreTabStack = true
                        )
                    }
                    navController.navigate("my_sizes") {
                        launchSingleTop = true
                    }
                }
            }

            val navigateToOverEighteen = remember(handleNavigate) {
                { handleNavigate("over_eighteen_screen") }
            }

            ProductListingHost(
                onBackClicked = onProductListingBackClicked,
                openSubCategory = onProductListingSubCategoryClicked,
                shouldBottomBarVisible = shouldBottomBarVisible,
                openSearch = navigateToSearch,
                openCollection = navigateToCollection,
                openMySizes = navigateToMySizes,
                source = source,
                openMySizesTab = navigateToMySizesTab,
                openOverEighteen = navigateToOverEighteen,
                overEighteenResult = isOverEighteen

            )
        }
        // search route
        composable(
            "product_search_category?actionType={actionType}",
            arguments = listOf(
                navArgument("actionType") { defaultValue = "empty" }
            )
        ) {

            // Read barcode result from the saved state
            val barcode by it.savedStateHandle
                .getStateFlow<String?>("barcode_result", null)
                .collectAsStateWithLifecycle()

            // Barcode results arrive through "barcode_result" on this entry's saved state, and the
            // screen receives them as barcodeResult.
            val handleBackClick = remember(handleNavigate) {
                { handleNavigate("back_pressed") }
            }

            // Unlike categoryClicked below, this passes source "search" and forceRoute true to the
            // route builder.
            val productClicked = remember(handleNavigate) {
                { query: String, title: String ->
                    routeForPLPGraph(
                        route = "ProductListingHost/{query}/{title}/{source}",
                        query = query,
                        title = title,
                        source = "search",
                        forceRoute = true
                    )?.let { route -> handleNavigate(route) }
                    // The Unit is needed because the `?.let` expression has type Unit?, while the
                    // screen expects a lambda that returns Unit.
                    Unit
                }
            }

            val categoryClicked = remember(handleNavigate) {
                { query: String, title: String ->
                    routeForPLPGraph(
                        route = "ProductListingHost/{query}/{title}/{source}",
                        query = query,
                        title = title
                    )?.let { route -> handleNavigate(route) }
                    Unit
                }
            }

            val openBarcodeScanner = remember(handleNavigate) {
                { handleNavigate("barcode_scan_screen") }
            }
            // Writing null back to "barcode_result" makes the observed flow emit null, so the same
            // barcode is not handled again after recomposition. The lambda is keyed on the entry
            // it clears.
            val onBarcodeConsumed = remember(it) {
                { it.savedStateHandle["barcode_result"] = null }
            }
            val openStores = remember(handleNavigate) {
                { handleNavigate("StoresCategory") }
            }
            SearchProductScreen(
                onBack = handleBackClick,
                onSearch = productClicked,
                onSearchFromSource = categoryClicked,
                openBarcodeScreen = openBarcodeScanner,
                barcodeResult = barcode,
                onBarcodeResultConsumed = onBarcodeConsumed,
                onStores = openStores
            )
        }

        composable("StoresCategory") {
            // The string the stores screen passes back is used as a route. "back_pressed" pops the
            // stack, and any other value is navigated to. Either way the bottom bar is shown again
            // afterwards.
            val selectStore = remember(handleNavigate, shouldBottomBarVisible) {
                { storeName: String ->
                    handleNavigate(storeName)
                    shouldBottomBarVisible(true)
                }
            }
            StoresScreen(
                onBackPressed = selectStore,
                shouldBottomBarVisible = shouldBottomBarVisible
            )
        }
        composable("my_sizes") {
            // popBackStack returns a Boolean, so the trailing Unit makes this a no-result
            // callback.
            val popSignUp = remember(navController) {
                {
                    navController.popBackStack()
                    Unit
                }
            }
            MySizesScreen(
                onBackClick = popSignUp
            )
        }
        composable(route = "over_eighteen_screen") {
            OverEighteenScreen(
                navController,
                shouldBottomBarVisible
            )
        }

        composable("barcode_scan_screen") {

            // Runs during composition, so the bottom bar is hidden again each time this
            // destination recomposes.
            shouldBottomBarVisible(false)
            BarcodeScanScreen(
                controller = navController
            )
        }

    }
}

/**
 * Shared options for the graph's handler, which applies them to every forward navigation it
 * performs.
 */
private fun NavOptionsBuilder.setSingleTopOption() {
    launchSingleTop = true
}

/**
 * Category taps from the list and sub-category screens both use this, so both apply the same rules
 * for null-like input and the same fallback.
 */
private fun navigateCategoryOrDeeplink(
    navController: NavController,
    navigation: (String) -> Unit,
    query: String,
    title: String?
) {
    val trimmedQuery = query.trim()
    // A null title, or the literal text "null" in any case, becomes an empty title. For example,
    // "NULL" gives "".
    val safeTitle = (title ?: "").let { value -> if (value.equals("null", ignoreCase = true)) "" else value }
    // The check uses the trimmed query, so " null " or "   " returns early and does nothing.
    if (trimmedQuery.isEmpty() || trimmedQuery.equals("null", ignoreCase = true)) return
    val route = routeForPLPGraph(
        route = "ProductListingHost/{query}/{title}/{source}",
        query = trimmedQuery,
        title = safeTitle
    )
    // A built route goes through the supplied navigation callback. The deeplink manager below is
    // reached only when routeForPLPGraph returns null.
    if (route != null) {
        navigation(route)
        return
    }
    // Not a product listing route: let the deeplink manager resolve it
    SelrorenDeeplinkManager(navController).HandleDeeplink(
        url = trimmedQuery,
        title = safeTitle
    )
}
