/*
 * Hosts the product detail flow: it creates its own nav controller and renders the nested graph
 * built by productDetailGraph inside a Scaffold, while also adjusting the window chrome. The
 * current back stack entry is observed so that the Scaffold can drop its content insets on the
 * size image route. Two effects run on entry: one removes the status bar padding from the activity
 * window, and the other hides the activity's bottom bar after 100 ms if it was visible. Closing,
 * opening links and opening the product listing are routed through onBack, onOpenLink and the
 * activity.
 */
package com.selroren.app.ui.product.detail

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selroren.app.custom.view.navigation.graphs.productDetailGraph
import com.selroren.core.resources.R
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.utils.findActivity
import com.selroren.feature.home.product.utils.hideStatusBarPadding
import kotlinx.coroutines.delay

/**
 * Entry point of the product detail flow: hosts its own nav graph inside a Scaffold
 * and hides the main activity's bottom bar while shown.
 */
@Composable
fun ProductDetailHost(
    modifier: Modifier = Modifier,
    viewModel: ProductDetailViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onOpenLink: (String) -> Unit
) {
    val context = LocalContext.current
    // The controller is remembered, so it survives recomposition but is recreated if this host
    // leaves composition and returns.
    val navController = rememberNavController()

    // Track current route to drop the content insets on the size image route
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // This is null until the graph has a destination, in which case the default insets are used.
    val currentRoute = navBackStackEntry?.destination?.route

    val systemUiController = rememberSystemUiController()
    val title = stringResource(R.string.all_products)

    // This is called directly in the composable body, so the transparent colour is applied again
    // on every recomposition, for example after each route change.
    systemUiController.setStatusBarColor(
        color = Color.Transparent,
        darkIcons = true // Black icons on white background
    )

    val activityContext = context.findActivity()

    // If the activity does not implement MainActivityActions, actions is null and bottomBarVisible
    // is false, so the hiding effect below does nothing.
    val actions = activityContext as? MainActivityActions
    // The value is read during composition rather than observed, so the effect keyed on it
    // restarts only when a later recomposition reads a different value.
    val bottomBarVisible = actions?.isBottomBarVisible() ?: false

    // Remove the status bar padding of the hosting window once
    LaunchedEffect(Unit) {
        val resources = context.resources
        val window = context.findActivity().window
        // Keyed on Unit, this runs once each time the host enters composition.
        hideStatusBarPadding(resources, window)
    }

    LaunchedEffect(bottomBarVisible) {
        // Short delay before hiding the bottom bar
        delay(100)

        if (bottomBarVisible) {
            // The activity is resolved again after the delay, and nothing happens if the cast
            // fails.
            val actionsInner = context.findActivity() as? MainActivityActions
            actionsInner?.hideBottomBar()
        }
    }

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onPrimary),
        // The size image screen draws edge to edge without system insets
        contentWindowInsets = if (currentRoute == "product_detail_size_image") {
            // Zero on all four sides makes innerPadding zero, so the NavHost fills the whole
            // Scaffold.
            WindowInsets(0, 0, 0, 0)
        } else {
            ScaffoldDefaults.contentWindowInsets
        }
    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = "product_detail_host/{productId}/{stickyCode}?blockId={blockId}&blockType={blockType}",
            modifier = Modifier.padding(innerPadding),
            enterTransition = {
                // Forward navigation: slide in from the right
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(200, easing = EaseIn)
                )
            },
            exitTransition = {
                // Slide out towards the right
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(200, easing = EaseIn)
                )
            }
        ) {
            // The graph shares this host's view model and its productId, and the listing is opened
            // with the all_products title resolved above, the literal "guide" and false.
            productDetailGraph(
                navController = navController,
                productId = viewModel.productId,
                onCloseClick = { onBack.invoke() },
                viewModel = viewModel,
                resultProductToPlp = { selectedId, selectedName ->
                    (context.findActivity() as? MainActivityActions)
                        ?.openProductListingScreen(selectedId, title, "guide", false)
                },
                openCollection = { link -> onOpenLink.invoke(link) }
            )
        }
    }
}
