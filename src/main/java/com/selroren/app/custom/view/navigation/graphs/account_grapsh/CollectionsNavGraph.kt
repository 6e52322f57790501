/*
 * Registers a nested navigation graph for user collections with four destinations: a list, a
 * create form, a detail screen that can also be opened by a web deep link, and a favorites screen.
 * The public extension builds two navigation lambdas and hands them, together with its own graph
 * builder, to the private builder, which wires each screen's callbacks to routes. Every callback
 * goes through navigateSingleTop, where the literal "back_pressed" pops the back stack instead of
 * navigating. Destinations that use CollectionViewModel try to scope it to the parent graph's back
 * stack entry, so the screens of this graph can share one instance.
 */
package com.selroren.app.custom.view.navigation.graphs.account_grapsh

import android.content.Intent
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.profile.NoLoginScreen
import com.selroren.app.ui.profile.favorites.FavoritesScreen
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.resources.R
import com.selroren.core.ui.shared.EnvironmentViewModel
import com.selroren.core.ui.utils.launchCheckUser
import com.selroren.core.ui.utils.resolvePdpProductId
import com.selroren.feature.profile.collections.CollectionViewModel
import com.selroren.feature.profile.collections.screens.CollectionsDetailScreen
import com.selroren.feature.profile.collections.screens.CollectionsScreen
import com.selroren.feature.profile.collections.screens.NewCollectionScreen
import java.util.Locale

fun NavGraphBuilder.collectionsNavGraph(navController: NavController, shouldBottomBarVisible: (Boolean) -> Unit) {
    // The string "back_pressed" is a sentinel that pops the back stack, and any other string is
    // passed to navigate as a route. As a result, a real destination named "back_pressed" could
    // never be navigated to.
    val navigateOrPop: (String, NavOptions) -> Unit = { destination, options ->
        if (destination == "back_pressed") {
            navController.popBackStack()
        } else {
            navController.navigate(destination, options)
        }
    }

    // Single-top stops repeated taps from stacking duplicate copies of a destination that is
    // already on top. On the pop path the built options are simply ignored.
    val navigateSingleTop: (String) -> Unit = { destination ->
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .build()
        navigateOrPop(destination, options)
    }

    // Because startDestination is "collections", opening "collections_host" shows the list screen.
    // The host's route is also the parent route that each destination looks up to share its view
    // model.
    navigation(
        startDestination = "collections",
        route = "collections_host"
    ) {
        buildCollectionsGraph(
            navController = navController,
            navigateSingleTop = navigateSingleTop,
            shouldBottomBarVisible = shouldBottomBarVisible,
            builder = this
        )
    }
}

/**
 * The builder is passed in explicitly rather than used as a receiver, and the caller supplies the
 * navigation block's own receiver.
 */
private fun buildCollectionsGraph(
    navController: NavController,
    navigateSingleTop: (String) -> Unit,
    shouldBottomBarVisible: (Boolean) -> Unit,
    builder: NavGraphBuilder
) {
    builder.composable("collections") { backStackEntry ->
        val context = LocalContext.current
        // Login state is read directly during composition and is not remembered, so it is checked
        // again each time this destination recomposes.
        val isLogged = UserAccountManager.getInstance().isLogged()
        if (isLogged) {
            // Scope the view model to the parent graph's entry when it is available
            val parentRoute = backStackEntry.destination.parent?.route
            // getBackStackEntry throws when no entry with that route is on the back stack, and
            // runCatching turns that into a fallback to this destination's own entry. A null
            // parent route falls back the same way.
            val parentEntry = runCatching {
                parentRoute?.let { navController.getBackStackEntry(it) } ?: backStackEntry
            }.getOrDefault(backStackEntry)
            // A parent entry below CREATED is not used as the owner. For example, if
            // "collections_host" is live at CREATED or later, the list, create, detail and
            // favorites screens all receive the same CollectionViewModel; otherwise each screen
            // gets its own.
            val ownerEntry = parentEntry.takeIf {
                it.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
            } ?: backStackEntry
            val viewModel: CollectionViewModel = hiltViewModel(ownerEntry)
            CollectionsScreen(
                model = viewModel,
                onBack = { navigateSingleTop("back_pressed") },
                onAdd = { navigateSingleTop("new_collection_screen_route") },
                onSelect = { collectionId ->
                    navigateSingleTop(routeForCollection(collectionId))
                },
                onEdit = { navigateSingleTop("favorites_screen") }
            )
        } else {
            // Without an explicit owner, this view model is scoped to this destination's own
            // entry.
            val viewModel: EnvironmentViewModel = hiltViewModel()
            NoLoginScreen(
                titleRes = R.string.my_lists,
                environment = viewModel.currentEnvironment,
                onEnvironmentSelected = { selectedContext, environment ->
                    viewModel.changeEnvironment(selectedContext, environment)
                },
                onLoginClick = {
                    context.launchCheckUser(
                        CheckUserNavArgs(
                            pageType = "redirect_collection"
                        )
                    )
                },
                onBackClick = { navigateSingleTop("back_pressed") }
            )
        }
    }

    builder.composable("new_collection_screen_route") { backStackEntry ->
        // Scope the view model to the parent graph's entry when it is available
        val parentRoute = backStackEntry.destination.parent?.route
        val parentEntry = runCatching {
            parentRoute?.let { navController.getBackStackEntry(it) } ?: backStackEntry
        }.getOrDefault(backStackEntry)
        val ownerEntry = parentEntry.takeIf {
            it.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
        } ?: backStackEntry
        // When parent scoping succeeded, this is the same instance the list screen uses, so the
        // create event reaches the data the list shows.
        val viewModel: CollectionViewModel = hiltViewModel(ownerEntry)
        NewCollectionScreen(
            onCreate = { collectionName ->
                viewModel.updateEvents(
                    CollectionUIState.CreateCollection(
                        collectionName = collectionName,
                        isAddProduct = false
                    )
                )
                navigateSingleTop("back_pressed")
            },
            onBack = { navigateSingleTop("back_pressed") }
        )
    }
    builder.composable(
        route = "detail_collection_screen_route/{collectionId}",
        arguments = listOf(
            navArgument("collectionId") {
                // The detail screen reads the argument with getString, which gives null if it is
                // missing, and that null is passed on unchanged.
                type = NavType.StringType
            }
        ),
        deepLinks = listOf(
            navDeepLink {
                // The locale segment is computed once, when the graph is built, so links carrying
                // a different locale segment do not match until the graph is rebuilt. Locale.ROOT
                // keeps the lowercasing free of language-specific case rules.
                uriPattern = "https://www.shop.example/${LocaleHelper.getLocale().lowercase(Locale.ROOT)}/collections/{collectionId}"
                action = Intent.ACTION_VIEW
            }
        )
    ) { backStackEntry ->
        // Scope the view model to the parent graph's entry when it is available
        val parentRoute = backStackEntry.destination.parent?.route
        val parentEntry = runCatching {
            parentRoute?.let { navController.getBackStackEntry(it) } ?: backStackEntry
        }.getOrDefault(backStackEntry)
        val ownerEntry = parentEntry.takeIf {
            it.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
        } ?: backStackEntry
        val viewModel: CollectionViewModel = hiltViewModel(ownerEntry)
        val collectionId = backStackEntry.arguments?.getString("collectionId")
        CollectionsDetailScreen(
            viewModel = viewModel,
            collectionId = collectionId,
            onBackClicked = { navigateSingleTop("back_pressed") },
            onProductClicked = { product ->
                val route = routeForPDP(
                    resolvePdpProductId(
                        primaryId = product.code,
                        secondaryId = product.baseProduct,
                        preferPrimaryWhenBothHyphenated = true,
                        preferPrimaryWhenNeitherHyphenated = true
                    )
                )
                navigateSingleTop(route)
            },
            onRefresh = { navigateSingleTop("Home") },
            shouldBottomBarVisible
        )
    }

    builder.composable("favorites_screen") { backStackEntry ->
        // Scope the view model to the parent graph's entry when it is available
        val parentRoute = backStackEntry.destination.parent?.route
        val parentEntry = runCatching {
            parentRoute?.let { navController.getBackStackEntry(it) } ?: backStackEntry
        }.getOrDefault(backStackEntry)
        val ownerEntry = parentEntry.takeIf {
            it.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
        } ?: backStackEntry
        // Favorites has no callback of its own for going back to the list. Scanned IDs are turned
        // into product or collection routes, and the view model uses the same owner scoping as the
        // screens above.
        FavoritesScreen(
            onNavigationBack = { navigateSingleTop("back_pressed") },
            onScanProductClick = { pdpId -> navigateSingleTop(routeForPDP(pdpId)) },
            onNavigationVisibility = shouldBottomBarVisible,
            onScanCollectionClick = { collectionId -> navigateSingleTop(routeForCollection(collectionId)) },
            viewModel = hiltViewModel<CollectionViewModel>(ownerEntry)
        )
    }
}
