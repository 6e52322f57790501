/*
 * Shows the guide's title above a navigation host that holds the guide graph, and passes the
 * caller's callbacks into that graph. The current route decides whether the title is drawn, while
 * the host always starts at guide_main_host.
 */
package com.selroren.app.ui.product.guide.screens.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.selroren.app.ui.product.guide.GuideViewModel
import com.selroren.app.ui.product.guide.guideGraph
import com.selroren.app.ui.product.guide.screens.GuideContentTitle
import com.selroren.core.data.ui.guide.GuideUIData

/**
 * NavHost-hosted guide content, sized to the screen height.
 */
@Composable
fun ColumnScope.GuideMainContent(
	viewModel: GuideViewModel,
	guideData: GuideUIData,
	navController: NavHostController,
	currentRoute: String,
	onNavigateRoute: (String) -> Unit,
	onRouteChange: (String) -> Unit,
	onClose: () -> Unit,
	closeClick: () -> Unit,
) {
	// The host gets this full screen height in dp as a fixed height, whether or not the title
	// takes space above it.
	val screenHeight = LocalConfiguration.current.screenHeightDp.dp

	// The title is hidden on the size result and landing page routes
	if (currentRoute != "guide_size_result" &&
		currentRoute != "LandingPage/{url}/{title}" &&
		currentRoute != "LandingPageWithWebView/{url}/{title}"
	) {
		// The routes are compared as patterns with placeholders, so currentRoute must be the
		// pattern, not a filled-in path, for the title to be hidden.
		GuideContentTitle(guideData, currentRoute)
	}

	NavHost(
		navController = navController,
		startDestination = "guide_main_host",
		modifier = Modifier
			.fillMaxWidth()
			.height(screenHeight),
	) {
		// nextStep calls closeClick through a lambda, and the other callbacks are passed on as
		// they are.
		guideGraph(
			viewModel = viewModel,
			navController = navController,
			guideUIData = guideData,
			goToPLP = onNavigateRoute,
			navigation = onRouteChange,
			onRestart = onClose,
			nextStep = { closeClick() },
		)
	}
}
