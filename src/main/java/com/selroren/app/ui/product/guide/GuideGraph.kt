/*
 * Builds a nested navigation graph for a guided sizing and category flow, mapping each string
 * route to a content function that passes the shared GuideViewModel, NavController and caller
 * callbacks to a screen composable. guideGraph picks the start route from how many options
 * guideUIData holds, then registerGuideRoutes adds ten destinations inside the "guide_main_host"
 * graph. Screens move forward through the caller's navigation lambda or the NavController.
 * Landing-page routes read url and title from the back stack entry and send clicked links to
 * special-link handling before deeplink handling. Back actions pop the stack and fall back to
 * "guide_options" when nothing was popped.
 */
package com.selroren.app.ui.product.guide

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.selroren.app.managers.SelrorenDeeplinkManager
import com.selroren.app.ui.home.landing_page.LandingPageScreen
import com.selroren.app.ui.home.landing_page.LandingPageSpecialLinkHandler
import com.selroren.app.ui.home.landing_page.LandingPageWithWebViewScreen
import com.selroren.app.ui.product.guide.screens.DrasaNoScreen
import com.selroren.app.ui.product.guide.screens.categories.GuideResultCategoriesScreen
import com.selroren.app.ui.product.guide.screens.sizes.GuideSizeResultScreen
import com.selroren.app.ui.product.guide.screens.sizes.GuideSizeScreen
import com.selroren.core.data.ui.guide.GuideUIData
import com.selroren.feature.home.product.utils.routeForLandPageWithWebView

/**
 * Registers the nested host graph with fade transitions and its routes. The start route depends on
 * option count: 3 options start at "guide_options", while 1 or 0 options start at
 * "guide_categories_main". The navigation lambda should be given route strings that match those
 * registered below.
 */
fun NavGraphBuilder.guideGraph(
    viewModel: GuideViewModel,
    navController: NavController,
    guideUIData: GuideUIData,
    goToPLP: (String) -> Unit,
    navigation: (String) -> Unit,
    onRestart: () -> Unit,
    nextStep: () -> Unit
) {
    // Determine start destination based on available options
    val startDestination = if (guideUIData.options.size > 1) {
        "guide_options"
    } else {
        // If there is only one option (or none), skip options and start at categories
        "guide_categories_main"
    }

    // Explicit receiver so the call is not resolved to the `navigation` parameter
    this.navigation(
        startDestination = startDestination,
        route = "guide_main_host",
        enterTransition = { enterFadeTransition(this) },
        exitTransition = { exitFadeTransition(this) }
    ) {
        // Inside the navigation block, this is the nested NavGraphBuilder, so passing it as
        // builder places every route under "guide_main_host" rather than in the outer graph.
        registerGuideRoutes(
            data = guideUIData,
            navigateTo = navigation,
            navController = navController,
            viewModel = viewModel,
            nextStep = nextStep,
            goToPLP = goToPLP,
            onRestart = onRestart,
            builder = this
        )
    }
}

// -- Animation Transitions --

private fun enterFadeTransition(
    scope: AnimatedContentTransitionScope<NavBackStackEntry>
): EnterTransition {
    // The scope is not read, so every entry into a host destination uses the same default fade,
    // whatever the initial or target entry.
    return fadeIn()
}

private fun exitFadeTransition(
    scope: AnimatedContentTransitionScope<NavBackStackEntry>
): ExitTransition {
    // Same as the enter side: a default fade-out for every exit, independent of the entries
    // involved.
    return fadeOut()
}

/**
 * Routes are plain strings matched exactly. Any string handed to navigateTo or used in stepName
 * must equal one of these, or navigation cannot resolve it.
 */
private fun registerGuideRoutes(
    data: GuideUIData,
    navigateTo: (String) -> Unit,
    navController: NavController,
    viewModel: GuideViewModel,
    nextStep: () -> Unit,
    goToPLP: (String) -> Unit,
    onRestart: () -> Unit,
    builder: NavGraphBuilder
) {
    // This is the only destination that receives nextStep, so the caller's step advance is
    // reachable only from the options screen.
    builder.composable(
        route = "guide_options",
        content = { backStackEntry ->
            drasaNoContent(data, navigateTo, navController, viewModel, nextStep, this, backStackEntry)
        }
    )

    // Both bust steps render GuideSizeScreen with the same callbacks and differ only in the
    // stepName they pass.
    builder.composable(
        route = "guide_size_under_bust",
        content = { backStackEntry ->
            guideSizeUnderBustContent(data, viewModel, navigateTo, goToPLP, this, backStackEntry)
        }
    )

    builder.composable(
        route = "guide_size_middle_bust",
        content = { backStackEntry ->
            guideSizeMiddleBustContent(data, viewModel, navigateTo, goToPLP, this, backStackEntry)
        }
    )

    // The result screen takes no GuideUIData. Everything it shows comes from the view model's
    // stored result.
    builder.composable(
        route = "guide_size_result",
        content = { backStackEntry ->
            guideSizeResultContent(viewModel, navigateTo, goToPLP, this, backStackEntry)
        }
    )

    // The main, style and effect category routes all render DrasaNoScreen with identical
    // arguments. Changing one of their content functions does not affect the others.
    builder.composable(
        route = "guide_categories_main",
        content = { backStackEntry ->
            guideCategoriesMainContent(data, navController, viewModel, this, backStackEntry)
        }
    )

    builder.composable(
        route = "guide_categories_style",
        content = { backStackEntry ->
            guideCategoriesStyleContent(data, navController, viewModel, this, backStackEntry)
        }
    )

    builder.composable(
        route = "guide_categories_effect",
        content = { backStackEntry ->
            guideCategoriesEffectContent(data, navController, viewModel, this, backStackEntry)
        }
    )

    // This is the end of the category path. From here, goToPLP leaves the guide and onRestart is
    // left to the caller.
    builder.composable(
        route = "guide_categories_result",
        content = { backStackEntry ->
            guideResultCategoriesContent(data, goToPLP, onRestart, this, backStackEntry)
        }
    )

    // Motor de Landing Pages Dinámicas
    builder.composable(
        route = "LandingPage/{url}/{title}",
        arguments = listOf(
            navArgument("url") { type = NavType.StringType },
            navArgument("title") { type = NavType.StringType }
        ),
        content = { backStackEntry ->
            landingPageContent(navController, navigateTo, this, backStackEntry)
        }
    )

    // Landing Page WebView
    builder.composable(
        route = "LandingPageWithWebView/{url}/{title}",
        arguments = listOf(
            navArgument("url") { type = NavType.StringType },
            navArgument("title") { type = NavType.StringType }
        ),
        content = { backStackEntry ->
            landingPageWithWebViewContent(navController, navigateTo, this, backStackEntry)
        }
    )
}

/**
 * The guard repeats the start-route rule, so a direct navigation to "guide_options" with one or no
 * options still lands on the categories step.
 */
@Composable
private fun drasaNoContent(
    data: GuideUIData,
    navigateTo: (String) -> Unit,
    navController: NavController,
    viewModel: GuideViewModel,
    nextStep: () -> Unit,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // Guard: If only 1 option, skip this screen
    if (data.options.size <= 1) {
        // LaunchedEffect keyed on Unit runs once while this entry stays in composition, so
        // recomposition does not fire the redirect again.
        LaunchedEffect(Unit) { navigateTo("guide_categories_main") }
    } else {
        // Only this entry point turns on showCareGuide and wires onNextClick. The category routes
        // use DrasaNoScreen's defaults for both.
        DrasaNoScreen(
            data = data,
            controller = navController,
            model = viewModel,
            showCareGuide = true,
            onNextClick = nextStep
        )
    }
}

/**
 * Shows the under-bust measurement step. Step clicks go to navigateTo, and abandoning the guide
 * goes to goToPLP.
 */
@Composable
fun guideSizeUnderBustContent(
    data: GuideUIData,
    viewModel: GuideViewModel,
    navigateTo: (String) -> Unit,
    goToPLP: (String) -> Unit,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // stepName is the same string as this destination's route.
    GuideSizeScreen(
        data = data,
        model = viewModel,
        stepName = "guide_size_under_bust",
        onStepClick = navigateTo,
        onAbandoned = goToPLP
    )
}

// -- Landing Pages Dinámicas --

@Composable
private fun landingPageContent(
    navController: NavController,
    navigateTo: (String) -> Unit,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // This stays null when the argument is absent, and it is passed to the special-link handler
    // unchanged.
    val rawUrl = backStackEntry.arguments?.getString("url")

    // Opening a web view replaces this landing page on the stack. Back pops it, and in-page links
    // go through special-link handling first.
    LandingPageScreen(
        callBack = { url, title -> navigateToLandingPageWithWebView(navController, url, title, navigateTo) },
        onBackClick = { popOrNavigateToOptions(navController, navigateTo) },
        popup = { link -> handleLandingPageLink(navController, rawUrl, link) }
    )
}

/**
 * popBackStack returns false when there was nothing to pop. In that case the flow restarts at the
 * options route instead of leaving the user on this page.
 */
private fun popOrNavigateToOptions(navController: NavController, navigateTo: (String) -> Unit) {
    val popped = navController.popBackStack()
    if (!popped) {
        navigateTo("guide_options")
    }
}

/**
 * Swaps the current landing page for a web-view landing page built from the clicked url and title.
 */
private fun navigateToLandingPageWithWebView(
    navController: NavController,
    url: String,
    title: String?,
    navigateTo: (String) -> Unit
) {
    // Popping first means that going back from the web view skips this landing page.
    navController.popBackStack()

    try {
        // All slashes are dropped, so "promo/summer" becomes "promosummer". This keeps the value
        // to one path segment for the {url} placeholder.
        val cleanUrl = url.replace("/", "")
        val route = routeForLandPageWithWebView(cleanUrl, title)
        navigateTo(route)
    } catch (e: Exception) {
        // Any exception from building the route or navigating sends the user to "guide_options".
        // The landing page has already been popped by then.
        navigateTo("guide_options")
    }
}

// -- Other Screens --

@Composable
private fun guideSizeResultContent(
    viewModel: GuideViewModel,
    navigateTo: (String) -> Unit,
    goToPLP: (String) -> Unit,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // Size, cross size, query and option type are read from the view model each time this
    // composes. onContinue writes the chosen size back into it.
    GuideSizeResultScreen(
        size = viewModel.getResultSize(),
        crossSize = viewModel.getResultCrossSize(),
        nextRoute = viewModel.getResultSizeQuery(),
        type = viewModel.getSelectedOption()?.type,
        sizeGroup = "guide_size_result",
        onDrasaNo = navigateTo,
        onSizeSelected = goToPLP,
        onContinue = { viewModel.setResultSize(it) },
        model = viewModel
    )
}

@Composable
private fun guideCategoriesMainContent(
    data: GuideUIData,
    navController: NavController,
    viewModel: GuideViewModel,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    DrasaNoScreen(
        data = data,
        controller = navController,
        model = viewModel
    )
}

@Composable
private fun guideCategoriesStyleContent(
    data: GuideUIData,
    navController: NavController,
    viewModel: GuideViewModel,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    DrasaNoScreen(
        data = data,
        controller = navController,
        model = viewModel
    )
}

@Composable
private fun guideCategoriesEffectContent(
    data: GuideUIData,
    navController: NavController,
    viewModel: GuideViewModel,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    DrasaNoScreen(
        data = data,
        controller = navController,
        model = viewModel
    )
}

@Composable
fun guideSizeMiddleBustContent(
    data: GuideUIData,
    viewModel: GuideViewModel,
    navigateTo: (String) -> Unit,
    goToPLP: (String) -> Unit,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    GuideSizeScreen(
        data = data,
        model = viewModel,
        stepName = "guide_size_middle_bust",
        onStepClick = navigateTo,
        onAbandoned = goToPLP
    )
}

@Composable
private fun guideResultCategoriesContent(
    data: GuideUIData,
    goToPLP: (String) -> Unit,
    onRestart: () -> Unit,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // The destination does no extra work: products go to goToPLP, and restart goes to the caller's
    // onRestart.
    GuideResultCategoriesScreen(
        data = data,
        onShowProducts = goToPLP,
        onRestart = onRestart
    )
}

/**
 * The special handler returns whether it consumed the link. Only unconsumed links go on to a fresh
 * SelrorenDeeplinkManager bound to the same NavController.
 */
private fun handleLandingPageLink(
    navController: NavController,
    url: String?,
    link: String
) {
    val handledSpecialLink = LandingPageSpecialLinkHandler.handleLoginLikeLink(
        navController,
        url,
        link
    )

    if (!handledSpecialLink) {
        // A new deeplink manager is created for each link.
        SelrorenDeeplinkManager(navController).HandleDeeplink(
            url = link
        )
    }
}

/**
 * Uses the same routing as handleLandingPageLink for links coming from the web-view screen, with
 * rawUrl as the page context.
 */
@Composable
private fun handleWebViewLink(
    navController: NavController,
    url: String?,
    link: String
) {
    val handledSpecialLink = LandingPageSpecialLinkHandler.handleLoginLikeLink(
        navController,
        url,
        link
    )

    if (!handledSpecialLink) {
        SelrorenDeeplinkManager(navController).HandleDeeplink(
            url = link
        )
    }
}

@Composable
private fun landingPageWithWebViewContent(
    navController: NavController,
    navigateTo: (String) -> Unit,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // A missing url becomes an empty path for the screen, while a missing title stays null.
    val url = backStackEntry.arguments?.getString("url") ?: ""
    val title = backStackEntry.arguments?.getString("title")

    // This reads the argument again without the empty-string default, so the link handler gets
    // null when url is absent.
    val rawUrl = backStackEntry.arguments?.getString("url")

    LandingPageWithWebViewScreen(
        path = url,
        title = title,
        onBackClick = { popWebViewOrNavigateToOptions(navController, navigateTo) },
        onResult = { link -> handleWebViewLink(navController, rawUrl, link) }
    )
}

/**
 * Uses the same rule as popOrNavigateToOptions: when nothing can be popped, go to "guide_options".
 */
private fun popWebViewOrNavigateToOptions(
    navController: NavController,
    navigateTo: (String) -> Unit
) {
    val popped = navController.popBackStack()
    if (!popped) {
        navigateTo("guide_options")
    }
}
