/*
 * Builds the app's Compose navigation graph, starting at "splash" and registering string route
 * patterns with typed arguments. While remote config reports a null initialised state, splash is
 * held back for up to 5 seconds, and the Boolean `splashInitReady` tells splash when it may
 * continue. Leaving splash first starts a home prefetch and waits briefly for it, then replaces
 * splash with the chosen route. Transitions from splash, permission and guide go through
 * `navigateSafely`, which checks that the graph and lifecycle are ready and returns false instead
 * of throwing. The helpers at the bottom reduce route patterns to keys and map those keys to
 * screen-view analytics types.
 */
package com.selroren.app.navigation

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.BackHandler
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.selroren.app.SelrorenApplication
import com.selroren.app.custom.view.navigation.graphs.cartGraph
import com.selroren.app.custom.view.navigation.graphs.categoriesGraph
import com.selroren.app.custom.view.navigation.graphs.homeGraph
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.accountNavGraph
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.collectionsNavGraph
import com.selroren.app.custom.view.navigation.graphs.more_graphs.moreNavGraph
import com.selroren.app.di.entrypoint.HomePrefetchEntryPoint
import com.selroren.app.managers.DeeplinkNavigatorActions
import com.selroren.app.ui.home.zuzzuugame.ZuzzuuGameWebView
import com.selroren.app.ui.permission.PermissionScreen
import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreen
import com.selroren.app.ui.product.combine.category.CombineScreen
import com.selroren.app.ui.product.detail.ProductDetailHost
import com.selroren.app.ui.product.detail.screens.zoom_image.ProductDetailZoomImageScreen
import com.selroren.app.ui.product.guide.GuideHost
import com.selroren.app.ui.user.auth.CheckUserRoute
import com.selroren.app.ui.user.auth.ForgetPasswordRoute
import com.selroren.app.ui.user.auth.UserRegisterRoute
import com.selroren.app.ui.user.reset_password.ResetPasswordScreen
import com.selroren.app.utils.LocaleHelper
import com.selroren.app.utils.TemporaryImageStore
import com.selroren.app.utils.routeForCollection
import com.selroren.app.utils.routeForPDP
import com.selroren.app.utils.routeForPLP
import com.selroren.app.utils.routeForZoomImageClicked
import com.selroren.core.analytics.firebase.ScreenViewEventType
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.navigation.ForgetPasswordNavArgs
import com.selroren.core.data.navigation.RegisterNavArgs
import com.selroren.core.ui.utils.Logger
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.resolvePdpProductId
import com.selroren.feature.cart.ui.shared_carts.SharedCartsScreen
import com.selroren.feature.init.ui.SplashScreen
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The caller owns `navController`. Many destinations use `onPermissionHandled` to report a Boolean
 * back to the caller, mostly true on entry and false when leaving for a collection.
 */
@Composable
fun AppNavHost(
    navController: NavHostController,
    modifier: Modifier,
    onPermissionHandled: (Boolean) -> Unit
) {

    val context = LocalContext.current

    // When there is no `remoteConfigManager`, there is nothing to observe. A remembered state
    // fixed at true is used instead, so `splashInitReady` is true at once.
    val remoteConfigManager = SelrorenApplication.remoteConfigManager
    val remoteConfigInitializedState = remoteConfigManager?.isInitialized?.observeAsState()
    val remoteConfigInitialized = remoteConfigInitializedState ?: remember { mutableStateOf<Boolean?>(true) }
    // Set only by the timeout effect below, and cleared again as soon as a non-null initialised
    // value arrives.
    val remoteConfigWaitTimedOut = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val lastTrackedRoute = remember { mutableStateOf("") }
    val hasNavigatedFromSplash = remember { mutableStateOf(false) }
    // Any non-null value counts, false included. For example, if `isInitialized` stays null for 5
    // seconds, the timeout flag turns this true anyway.
    val splashInitReady = remoteConfigInitialized.value != null || remoteConfigWaitTimedOut.value

    // Keyed on the observed value, so a value that arrives during the delay relaunches the effect
    // and cancels the pending timeout.
    LaunchedEffect(remoteConfigInitialized.value) {
        if (remoteConfigInitialized.value != null) {
            remoteConfigWaitTimedOut.value = false
            return@LaunchedEffect
        }
        // Splash stays blocked for at most `REMOTE_CONFIG_SPLASH_WAIT_TIMEOUT_MS` (5,000 ms);
        // after that it proceeds with defaults.
        delay(REMOTE_CONFIG_SPLASH_WAIT_TIMEOUT_MS)
        if (remoteConfigInitialized.value == null) {
            Logger.w("MainNavHost: Remote config init timed out, continuing splash with defaults")
            remoteConfigWaitTimedOut.value = true
        }
    }

    // "back_pressed" pops the back stack instead of navigating
    val navigateToRoute: (String, NavOptions) -> Unit = { route, navOptions ->
        if (route == "back_pressed") {
            navController.popBackStack()
        } else {
            navController.navigate(route, navOptions)
        }
    }

    // Restore-state only brings back state that an earlier navigation saved with `saveState`.
    // Without that saved state it behaves like a plain navigate.
    val navigateWithRestoreState: (String) -> Unit = { route ->
        navigateToRoute(route, NavOptions.Builder().setRestoreState(true).build())
    }

    // Besides navigating, this reports false to the host. Most destinations in this graph report
    // true.
    fun navigateToCollection(collectionUid: String) {
        navController.navigate(routeForCollection(collectionUid))
        onPermissionHandled(false)
    }

    fun navigateToProductPage(code: String) {
        navController.navigate(routeForPDP(code))
    }

    fun navigateToZoomImage(url: String) {
        navController.navigate(routeForZoomImageClicked(0, url))
    }

    // The listing id joins both parts: categoryId "12" with subCategoryId "34" gives
    // "12:allCategories:34", and a null or empty subCategoryId gives just "12".
    fun openProductListingDeeplink(categoryId: String, subCategoryId: String?) {
        val action =
            (context.findActivity() as? DeeplinkNavigatorActions)
        // If the hosting activity does not implement `DeeplinkNavigatorActions`, the safe cast
        // yields null and nothing is opened.
        action?.openProductListingScreen(
            categoryId + if (!subCategoryId.isNullOrEmpty()) ":allCategories:$subCategoryId" else "",
            "",
            null,
            false
        )
    }

    // `redirect` is only logged here. A blank query stops before any route is built, so the guide
    // stays on screen.
    fun openGuidePlp(redirect: Boolean, title: String, query: String) {
        Logger.d("MainNavigation -> GuideHost openPlp title:$title query:$query redirect:$redirect")
        if (query.isBlank()) {
            Logger.e("MainNavigation -> GuideHost openPlp skipped: blank query")
            return
        }
        // The PLP pattern is filled with the query, the title and the source "guide". A null or
        // empty result skips navigation.
        val route = routeForPLP("ProductListingHostHome/{query}/{title}/{source}", query, title, "guide", true)
            ?: routeForPLP("ProductListingHostHome/{query}/{title}/{source}", query, title, "guide", true)
        if (!route.isNullOrEmpty()) {
            // Popping the guide destination inclusively replaces it with the listing, so back from
            // the listing skips the guide. `launchSingleTop` avoids stacking a second copy.
            navController.navigateSafely(route) {
                popUpTo("guide_host/{guideCode}?redirect={redirect}") { inclusive = true }
                launchSingleTop = true
            }
        }

    }

    // Splash may report readiness more than once; the flag lets only the first report through
    // until a navigation attempt fails.
    fun onSplashRouteReady(route: String) {
        if (hasNavigatedFromSplash.value) return
        hasNavigatedFromSplash.value = true
        // The prefetch starts before the wait, so home data can load while splash is still
        // showing.
        triggerHomePrefetch(context)
        coroutineScope.launch {
            // Passes a 700 ms limit to `awaitInFlight`. A failure there is only logged, and
            // navigation goes ahead either way.
            awaitHomePrefetch(context, HOME_PREFETCH_SOFT_WAIT_MS)
            val navigated = navController.navigateSafely(route) {
                popUpTo("splash") { inclusive = true }
                launchSingleTop = true
            }
            // Clearing the flag after a refused or failed navigation lets a later ready signal
            // from splash try again.
            if (!navigated) {
                hasNavigatedFromSplash.value = false
            }
        }
    }

    // Keyed on the controller, so the collection runs for as long as this composable stays
    // composed. Each emitted back-stack entry is handed to `NavRouteTrackingCollector` together
    // with the `lastTrackedRoute` state.
    LaunchedEffect(navController) {
        navController.currentBackStackEntryFlow.collect(NavRouteTrackingCollector(lastTrackedRoute))
    }

    // Pops only when an entry lies beneath the current one, so the root destination is never
    // popped here.
    fun handleBackNavigation(navController: NavHostController, onPermissionHandled: (Boolean) -> Unit) {
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()

            // This checks the route pattern of the entry that is on top after the pop. The host is
            // told true only when landing on the bikini combine or either shop-to-look pattern.
            if (navController.currentBackStackEntry?.destination?.route == "combine_bikini") {
                onPermissionHandled(true)

            } else if (navController.currentBackStackEntry?.destination?.route == "shop_to_look?openDetail={openDetail}&fromDeeplink={fromDeeplink}") {
                onPermissionHandled(true)
            } else if (navController.currentBackStackEntry?.destination?.route == "shop_to_look_detail/{code}?fromDeeplink={fromDeeplink}") {
                onPermissionHandled(true)
            }

        }
    }

    BackHandler(enabled = false) {
        handleBackNavigation(navController, onPermissionHandled)
    }


    NavHost(
        navController = navController,
        startDestination = "splash",
        modifier = modifier,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }
    ) {

        // The three splash callbacks all start the home prefetch. `closeOnReady` goes through the
        // guarded splash exit, and `closeOnNavigate` goes to the permission screen.
        composable("splash") {
            val closeHomePrefetch = { triggerHomePrefetch(context) }
            // A null route from splash falls back to "HomeHost".
            val closeOnReady = { route: String? -> onSplashRouteReady(route ?: "HomeHost") }
            // The trailing `Unit` makes this lambda return `Unit` instead of the Boolean from
            // `navigateSafely`.
            val closeOnNavigate = {
                triggerHomePrefetch(context)
                navController.navigateSafely("permission_screen") {
                    popUpTo("splash") { inclusive = true }
                    launchSingleTop = true
                }
                Unit
            }
            // Without a config manager, force update is inactive, staleness defaults to 7 days,
            // and priority stays null.
            val forceUpdateActive = SelrorenApplication.remoteConfigManager?.forceUpdateInAppActive ?: false
            val forceUpdatePriority = SelrorenApplication.remoteConfigManager?.forceUpdateInAppPriority
            val forceUpdateStaleness =
                SelrorenApplication.remoteConfigManager?.forceUpdateClientVersionStalenessDays ?: 7
            SplashScreen(
                closeHomePrefetch,
                closeOnReady,
                closeOnNavigate,
                LocaleHelper.getLocale(context),
                forceUpdateActive,
                forceUpdatePriority,
                forceUpdateStaleness,
                splashInitReady,
                invokeCustomPopUp
            )
            // `LaunchedEffect(Unit)` runs once each time this destination enters composition, not
            // on every recomposition. The same pattern appears on the other destinations below.
            LaunchedEffect(Unit) { onPermissionHandled(true) }
        }

        composable("permission_screen") {
            // Once permissions are handled, the permission screen replaces itself with HomeHost,
            // so back does not return to it.
            PermissionScreen {
                navController.navigateSafely("HomeHost") {
                    popUpTo("permission_screen") { inclusive = true }
                    launchSingleTop = true
                }
            }
            LaunchedEffect(Unit) { onPermissionHandled(true) }
        }

        // Every string argument defaults to an empty string. The reads below turn that empty
        // string into null, so the screen sees null for anything the caller left out.
        composable(
            route = "auth_check_user?cardId={cardId}&passwordReset={passwordReset}&prefillEmail={prefillEmail}&prefillPhone={prefillPhone}&pageType={pageType}&productCode={productCode}&isFavorite={isFavorite}",
            arguments = listOf(
                navArgument("cardId") { type = NavType.StringType; defaultValue = "" },
                navArgument("passwordReset") { type = NavType.BoolType; defaultValue = false },
                navArgument("prefillEmail") { type = NavType.StringType; defaultValue = "" },
                navArgument("prefillPhone") { type = NavType.StringType; defaultValue = "" },
                navArgument("pageType") { type = NavType.StringType; defaultValue = "" },
                navArgument("productCode") { type = NavType.StringType; defaultValue = "" },
                navArgument("isFavorite") { type = NavType.StringType; defaultValue = "" }
                )
        ) { backStackEntry ->

            val cardId = backStackEntry.arguments?.getString("cardId")?.ifEmpty { null }
            val passwordReset = backStackEntry.arguments?.getBoolean("passwordReset") ?: false
            val prefillEmail = backStackEntry.arguments?.getString("prefillEmail")?.ifEmpty { null }
            val prefillPhone = backStackEntry.arguments?.getString("prefillPhone")?.ifEmpty { null }
            val pageType = backStackEntry.arguments?.getString("pageType")?.ifEmpty { null }
            val productCode = backStackEntry.arguments?.getString("productCode")?.ifEmpty { null }
            // Parsing is strict: "true" and "false" become Booleans, while "TRUE", "1" or an
            // absent value become null.
            val isFavorite = backStackEntry.arguments?.getString("isFavorite")?.ifEmpty { null }?.toBooleanStrictOrNull()


            CheckUserRoute(
                navController, args = CheckUserNavArgs(
                    cardId,
                    passwordReset,
                    prefillEmail,
                    prefillPhone,
                    pageType,
                    productCode,
                    isFavorite
                )
            )
            LaunchedEffect(Unit) { onPermissionHandled(true) }
        }

        composable(
            route = "auth_register?email={email}&verifyOtpGetToken={verifyOtpGetToken}&isSocialMedia={isSocialMedia}",
            arguments = listOf(
                navArgument("email") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("verifyOtpGetToken") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("isSocialMedia") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) { backStackEntry ->

            val email = backStackEntry.arguments?.getString("email")?.ifEmpty { null }
            // An empty token, like an empty email, becomes null before it reaches
            // `RegisterNavArgs`.
            val token = backStackEntry.arguments?.getString("verifyOtpGetToken")?.ifEmpty { null }
            val isSocialMedia =
                backStackEntry.arguments?.getBoolean("isSocialMedia") ?: false
            UserRegisterRoute(
                navController,
                args = RegisterNavArgs(
                    email,
                    token,
                    isSocialMedia
                )
            )
            LaunchedEffect(Unit) { onPermissionHandled(true) }
        }
        composable(
            route = "auth_forget_password?email={email}&phone={phone}",
            arguments = listOf(
                navArgument("email") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("phone") {
                    type = NavType.StringType
                    defaultValue = ""
                }
            )
        ) { backStackEntry ->

            val email = backStackEntry.arguments?.getString("email")?.ifEmpty { null }
            val phone = backStackEntry.arguments?.getString("phone")?.ifEmpty { null }

            ForgetPasswordRoute(
                navController,
                args = ForgetPasswordNavArgs(
                    email,
                    phone
                )
            )
            LaunchedEffect(Unit) { onPermissionHandled(true) }
        }


        homeGraph(navController, onPermissionHandled)

        categoriesGraph(navController, onPermissionHandled)
        cartGraph(navController, onPermissionHandled)

        accountNavGraph(navController, onPermissionHandled)

        collectionsNavGraph(navController, onPermissionHandled)

        moreNavGraph(navController, onPermissionHandled)
        // `resetToken` has no default, so a navigation without it does not match this pattern.
        // This block never reads the argument, and both close and finish simply pop.
        composable(
            route = "user_register_password/{resetToken}",
            arguments = listOf(
                navArgument("resetToken") {
                    type = NavType.StringType
                }
            )
        ) {
            ResetPasswordScreen(
                onClose = { navController.popBackStack() },
                onFinish = { navController.popBackStack() },
                navigateToLogin = true
            )
        }


        // The arguments are declared for route matching but not read in this block. The trailing
        // lambda receives a collection uid and opens that collection.
        composable(
            route = "product_detail_host/{productId}/{stickyCode}?blockId={blockId}&blockType={blockType}",
            arguments = listOf(
                navArgument("productId") { type = NavType.StringType },
                navArgument("stickyCode") { type = NavType.StringType; defaultValue = " " },
                navArgument("blockId") { type = NavType.StringType; defaultValue = "" },
                navArgument("blockType") { type = NavType.StringType; defaultValue = "" }
            )
        ) {

            ProductDetailHost(
                onBack = { navController.popBackStack() }
            ) { navController.navigate(routeForCollection(it))
            }
        }
        composable(
            route = "guide_host/{guideCode}?redirect={redirect}",
            arguments = listOf(
                navArgument("guideCode") { type = NavType.StringType },
                navArgument("redirect") { type = NavType.BoolType ; defaultValue = false }
            )
        ) { backStackEntry ->
            val code = backStackEntry.arguments?.getString("guideCode")
            // The Bool argument defaults to false. It reaches the guide screen and is later passed
            // to `openGuidePlp`.
            val redirect = backStackEntry.arguments?.getBoolean("redirect") ?: false
            Logger.d("MainNavigation -> GuideHost guideCode:$code redirect:$redirect")
            GuideHost(
                guideCode = code,
                redirect = redirect,
                onBack = { navController.popBackStack() },
                onGoToPlp = { title, query -> openGuidePlp(redirect, title, query) }
            )
        }


        composable(route = "combine_bikini") {
            // Back pops first and then posts `onPermissionHandled(true)` to the main looper 300 ms
            // later, so the report arrives after the pop instead of inside the click.
            BikiniCombineScreen(
                onBackClick = {
                    navController.popBackStack()
                    Handler(Looper.getMainLooper()).postDelayed({ onPermissionHandled(true) }, 300L)
                },
                onCollectionSelected = { code -> navigateToCollection(code)
                }) { code -> navigateToProductPage(code) }
                LaunchedEffect(Unit) { onPermissionHandled(true) }
        }
        composable(
            route = "combine_suggestions/{mainCategoryId}/{subCategoryId}",
            arguments = listOf(
                navArgument("mainCategoryId") { type = NavType.StringType },
                navArgument("subCategoryId") { type = NavType.StringType }
            )
        ) {
            // The visibility callback is passed straight through, so the combine screen reports to
            // the host itself. Category items leave through the activity's deeplink actions
            // instead of this `navController`.
            CombineScreen(
                onBack = { navController.popBackStack() },
                onProductClick = { code -> navigateToProductPage(code) },
                onItem = { categoryId, subCategoryId -> openProductListingDeeplink(categoryId, subCategoryId) },
                onVisibility = onPermissionHandled,
                onImageClick = { url -> navigateToZoomImage(url) }
            )

        }

        // "none" is both the default and the marker for no single image. `navigateToZoomImage`
        // always passes page 0.
        composable(
            route = "product_detail_zoom_image/{page}/{justOneImage}",
            arguments = listOf(
                navArgument("page") { type = NavType.StringType },
                navArgument("justOneImage") { type = NavType.StringType; nullable = true; defaultValue = "none" }
            )
        ) { backStackEntry ->

            val currentPage = backStackEntry.arguments?.getString("page")
            // Any other value is used as a key into `TemporaryImageStore`, and the image read from
            // the store is what reaches the zoom screen.
            val imageUrl = backStackEntry.arguments?.getString("justOneImage")
                ?.takeIf { it != "none" }
                ?.let { TemporaryImageStore.getImage(it) }

            // Without a page argument nothing is rendered. The page string is parsed as an Int for
            // the starting index.
            currentPage?.let { page ->
                ProductDetailZoomImageScreen(
                    model = null,
                    initialImage =  imageUrl,
                    currentImageIndex = Integer.parseInt(page),
                    onEvent = { navController.popBackStack() }
                )
            }
        }
        composable(
            route = "zuzzuu_game/{type}",
            arguments = listOf(
                navArgument("type") { type = NavType.StringType },
            )
        ) { backStackEntry ->
            val gameType = backStackEntry.arguments?.getString("type")
            // Only "default" and "login_only" map to config URLs. Any other type, or a missing
            // config manager, yields null.
            val gameUrl =
                when (gameType) {
                    "default" -> SelrorenApplication.remoteConfigManager?.zuzzuuGameUrl
                    "login_only" -> SelrorenApplication.remoteConfigManager?.zuzzuuGameUrlLoginOnly
                    else -> {
                        null
                    }
                }
            // With no URL the destination pops itself and returns before the web view is composed.
            if (gameUrl == null) {
                navController.popBackStack()
                return@composable
            }
            ZuzzuuGameWebView(
                url = gameUrl,
                onBack = { navController.popBackStack() }
            )
        }
        composable(
            route = "shared_carts/{sharedCartId}",
            arguments = listOf(
                navArgument("sharedCartId") { type = NavType.StringType },
            )
        ) {
            // Tapping a product resolves its PDP id from the code and base product. It then
            // navigates with restore state, so a previously saved product page can come back as it
            // was.
            SharedCartsScreen(
                onBackToHome = { navController.popBackStack() },
                onProductClick = { product ->
                    val productId = resolvePdpProductId(
                        product.code,
                        product.baseProduct,
                        true,
                        true
                    )
                    navigateWithRestoreState(routeForPDP(productId))
                },
                onBack = onPermissionHandled
            )
        }
    }

}

/**
 * Errors from the entry point or the coordinator are logged, not rethrown, so a prefetch problem
 * never blocks splash navigation.
 */
private suspend fun awaitHomePrefetch(context: Context, timeoutMillis: Long) {
    runCatching {
        homePrefetchEntryPoint(context).homePrefetchCoordinator().awaitInFlight(timeoutMillis)
    }.onFailure { error ->
        Logger.e("Home prefetch await failed: ${error.message ?: "unknown"}")
    }
}

/**
 * Returns false when the graph is not set yet, or when the current entry is missing or below
 * `CREATED`.
 */
private fun NavHostController.canNavigate(route: String): Boolean {
    // Reading `graph` on a `NavController` throws while no graph is set. `runCatching` turns that
    // into a false readiness check.
    val graphReady = runCatching { graph.startDestinationId }.isSuccess
    if (!graphReady) {
        Logger.e("MainNavHost -> graph not ready for route:$route")
        return false
    }
    val lifecycleState = currentBackStackEntry?.lifecycle?.currentState
    // A null state means there is no current back-stack entry at all.
    if (lifecycleState == null || !lifecycleState.isAtLeast(Lifecycle.State.CREATED)) {
        Logger.e("MainNavHost -> lifecycle not ready for route:$route state:$lifecycleState")
        return false
    }
    return true
}

/**
 * Returns true only when both readiness checks pass and `navigate` does not throw, for example on
 * a route that matches no destination.
 */
private fun NavHostController.navigateSafely(
    route: String,
    builder: (NavOptionsBuilder.() -> Unit)? = null
): Boolean {
    if (!canNavigate(route)) return false
    runCatching {
        if (builder == null) {
            navigate(route)
        } else {
            navigate(route, builder)
        }
    }.onFailure { error ->
        Logger.e(error)
        // `onFailure` is inline, so this return leaves `navigateSafely` itself, not just the
        // lambda.
        return false
    }
    return true
}

/**
 * The current locale is passed, so the prefetch matches the language used at launch. Any failure
 * is logged and swallowed.
 */
private fun triggerHomePrefetch(context: Context) {
    runCatching {
        homePrefetchEntryPoint(context).homePrefetchCoordinator()
            .startPrefetchIfNeeded(LocaleHelper.getLocale(context))
    }.onFailure { error ->
        Logger.e("Home prefetch trigger failed: ${error.message ?: "unknown"}")
    }
}

private fun homePrefetchEntryPoint(context: Context): HomePrefetchEntryPoint {
    // Resolved from the application context on every call, so activity-level contexts work too.
    return EntryPointAccessors.fromApplication(context.applicationContext, HomePrefetchEntryPoint::class.java)
}

/**
 * How long leaving splash waits for an in-flight home prefetch.
 */
private const val HOME_PREFETCH_SOFT_WAIT_MS = 700L
/**
 * How long splash waits for a non-null remote config state before continuing with defaults.
 */
private const val REMOTE_CONFIG_SPLASH_WAIT_TIMEOUT_MS = 5_000L

// Strips query parameters and path placeholders from a route pattern
internal fun routeKey(route: String): String {
    // The pattern "product_detail_host/{productId}/{stickyCode}?blockId={blockId}" becomes
    // "product_detail_host". A concrete route like "shared_carts/42" has no "/{", so it is kept
    // whole.
    return route.substringBefore("?").substringBefore("/{")
}

/**
 * "splash" is compared as the full route, while the permission screen and "back_pressed" are
 * compared by key.
 */
internal fun isTrackableScreenRoute(route: String): Boolean {
    val routeKey = routeKey(route)
    return route != "splash" &&
        routeKey != "permission_screen" &&
        routeKey != "back_pressed"
}

/**
 * Conditions are checked in order, and the first match wins. Anything unmatched falls to Other.
 */
internal fun mapRouteToScreenViewType(route: String): ScreenViewEventType {
    val routeKey = routeKey(route)
    return when {
        routeKey == "HomeHost" || routeKey == "Home" -> ScreenViewEventType.Homepage
        routeKey == "categoryMainHost" || routeKey == "category" ||
            routeKey.startsWith(routeKey("sub_category/{categoryId}/{subCategoryId}")) ->
            ScreenViewEventType.CategoryPages
        // Matches "ProductListingHostHome" and any other key that begins with
        // "ProductListingHost".
        routeKey.startsWith("ProductListingHost") -> ScreenViewEventType.CategoryPages
        routeKey == routeKey("product_detail_host/{productId}/{stickyCode}?blockId={blockId}&blockType={blockType}") ||
            routeKey == "product_detail" || routeKey == routeKey("product_detail/{productId}/{stickyCode}") ->
            ScreenViewEventType.ProductPages
        routeKey == "cart_screen" || routeKey == "CartHost" || routeKey == "cart_graph_host" ->
            ScreenViewEventType.Cart
        // Must stay above the `checkout_screen_` prefix check; otherwise the success key would be
        // classed as Checkout.
        routeKey == "checkout_screen_success" -> ScreenViewEventType.Success
        routeKey.startsWith("checkout_screen_") || routeKey == routeKey("checkout_screen_host/{cartId}") ->
            ScreenViewEventType.Checkout
        routeKey == "AccountMain" || routeKey == "AccountMainHost" -> ScreenViewEventType.Account
        routeKey == "product_search_home" ||
            routeKey == routeKey("product_search_category?actionType={actionType}") ||
            routeKey == "product_search_more" || routeKey == "product_search_profile" ->
            ScreenViewEventType.Search
        // The auth patterns reduce to "auth_check_user", "auth_register" and
        // "auth_forget_password" before comparison, so all three count as Login.
        routeKey == "Login" ||
            routeKey == routeKey("auth_check_user?cardId={cardId}&passwordReset={passwordReset}&prefillEmail={prefillEmail}&prefillPhone={prefillPhone}&pageType={pageType}&productCode={productCode}&isFavorite={isFavorite}") ||
            routeKey == routeKey("auth_register?email={email}&verifyOtpGetToken={verifyOtpGetToken}&isSocialMedia={isSocialMedia}") ||
            routeKey == routeKey("auth_forget_password?email={email}&phone={phone}") -> ScreenViewEventType.Login
        routeKey == "StoresHome" || routeKey == "StoresCategory" || routeKey == "StoresProfile" ->
            ScreenViewEventType.FindInStores
        else -> ScreenViewEventType.Other
    }
}
