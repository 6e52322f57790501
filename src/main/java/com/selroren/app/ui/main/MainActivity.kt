/*
 * Hosts the app's whole Compose UI and implements the navigation, analytics and cart contracts
 * other screens call on the activity. onCreate cleans up external launch intents, registers the
 * activity with app singletons, starts collectors for critical network events and auth results,
 * and then sets the content. On its first composition SetupNavigation creates the nav controller
 * and the helper managers, and most interface overrides delegate to those managers. State flows
 * from MainViewModel.uiState into composables that choose bottom bar visibility, drawers, dialogs
 * and deep link handling, while user actions go back as MainActivityUIState events through
 * viewModel.updateEvents. Two SharedFlows carry the keyboard inset and collection drawer requests
 * from plain callbacks into the composition, so any override that touches a manager needs that
 * first composition to have run.
 */
package com.selroren.app.ui.main

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.selroren.app.SelrorenApplication
import com.selroren.app.custom.view.bottomBar.AppBottomBar
import com.selroren.app.di.network.Constants
import com.selroren.app.managers.DeeplinkNavigatorActions
import com.selroren.app.managers.FavoritesManagerKotlin
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.navigation.AppNavHost
import com.selroren.app.ui.home.MainActivityUIState
import com.selroren.app.ui.home.MainActivityUIStateModel
import com.selroren.app.ui.home.MainViewModel
import com.selroren.app.ui.home.analytics.AnalyticsEventHandler
import com.selroren.app.ui.home.composables.GameFloatingButtons
import com.selroren.app.ui.home.composables.MainDialogsAndModals
import com.selroren.app.ui.home.composables.PersonalizedDiscountPopup
import com.selroren.app.ui.home.composables.ProductSelectSizeDrawerContent
import com.selroren.app.ui.home.deeplink.DeeplinkHandler
import com.selroren.app.ui.home.navigation.NavigationManager
import com.selroren.app.ui.home.state.UIStateManager
import com.selroren.app.ui.home.utils.UIHelpers
import com.selroren.app.utils.CartCountManager
import com.selroren.app.utils.LocaleHelper
import com.selroren.app.utils.Logger
import com.selroren.app.utils.SharedPrefUtils
import com.selroren.app.utils.SharedPreferenceLiveData
import com.selroren.core.analytics.firebase.ScreenViewEventType
import com.selroren.core.analytics.quin.manager.QuinActionState
import com.selroren.core.analytics.signalsight.repository.SignalSightRepository
import com.selroren.core.data.context.CurrentActivityProvider
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.ui.WidgetComponentProductUIModel
import com.selroren.core.network.auth.AuthManager
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.session.SessionManager
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerWithContent
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.product.AddToCollectionProductBottomDialog
import com.selroren.core.ui.theme.AppTheme
import com.selroren.core.ui.utils.AuthResultManager
import com.selroren.core.ui.utils.BackInvokeHandler
import com.selroren.core.ui.utils.DeviceUtils
import com.selroren.core.ui.utils.getRootView
import com.selroren.core.ui.utils.showToastMessageWithVibrate
import com.selroren.feature.cart.ui.installment.InstallmentDrawerScreen
import com.selroren.feature.home.manager.HomePageManager
import com.selroren.feature.home.repository.HomeRepository
import com.selroren.feature.init.repository.InitRepository
import com.selroren.feature.profile.collections.CollectionViewModel
import com.selroren.feature.profile.collections.PDPCollectionsScreen
import com.garvanex.Item
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), MainActivityActions, DeeplinkNavigatorActions {

    /**
     * The same view model instance is handed to UIStateManager and AnalyticsEventHandler, so their
     * events and this activity's events all end up in one uiState.
     */
    internal val viewModel: MainViewModel by viewModels()

    // Manager instances
    internal lateinit var uiStateManager: UIStateManager
    /**
     * Like the other managers, this is assigned only inside SetupNavigation, so code that can run
     * before the first composition checks isInitialized before using it.
     */
    private lateinit var navigationManager: NavigationManager
    /**
     * Every analytics override forwards to this handler, so those overrides must not be called
     * before the first composition.
     */
    private lateinit var analyticsHandler: AnalyticsEventHandler
    /**
     * Built from the nav controller, the navigation manager and sharedPrefUtils, so it needs
     * initializeActivity to have set sharedPrefUtils first.
     */
    private lateinit var deeplinkHandler: DeeplinkHandler

    // Navigation controller reference for UI access
    private var navController: NavHostController? = null

    // Utilities
    private lateinit var sharedPrefUtils: SharedPrefUtils

    /**
     * Used for two things: logging whether an access token is present at startup, and switching to
     * guest mode during a forced logout.
     */
    @Inject
    lateinit var authManager: AuthManager

    /**
     * The first step of forceLogoutAndContinueAsGuest; any failure there is swallowed so the later
     * logout steps still run.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Its criticalEvents flow is collected for the activity's lifetime, and each event triggers a
     * forced logout.
     */
    @Inject
    lateinit var networkEventBus: NetworkEventBus

    /**
     * Passed into userActionTrackingManager during initializeActivity so that tracking calls made
     * later can reach it.
     */
    @Inject
    lateinit var signalRepo: SignalSightRepository

    // SignalSight analytics dependencies
    @Inject
    lateinit var userActionTrackingManager: UserActionTrackingManager

    /**
     * Cleared, together with homeRepository, after login and when a forced logout invalidates the
     * home cache.
     */
    @Inject
    lateinit var homePageManager: HomePageManager

    @Inject
    lateinit var homeRepository: HomeRepository

    @Inject
    lateinit var initRepository: InitRepository

    // Feature flags that need to be maintained
    private var shouldSkipNextOnResumeUserRefresh = true
    /**
     * Checkout redirect flags live only in memory on this instance. The open and close overrides
     * set them, and other screens read them through isOpenCheckout and isOpenQuickBuyCheckout.
     */
    private var redirectToCheckout = false
    private var redirectToQuickBuyCheckout = false
    /**
     * Once disableOpenPersonalizedDiscountPopup clears this flag it stays false for the rest of
     * this activity instance, so the discount popup is offered at most once.
     */
    private var openPersonalizedDiscountPopupover: Boolean = true
    /**
     * Set in initializeActivity when the stored account still needs mandatory profile data. A
     * LaunchedEffect in SetupNavigation clears it after it opens the register flow.
     */
    private var pendingSocialMediaRegister = false
    /**
     * Holds the "auth_route" extra from the launch intent until the first composition navigates to
     * it.
     */
    private var initialAuthRoute: String? = null
    /**
     * A re-entrancy guard: while one forced logout is running, further critical events are
     * ignored.
     */
    private var isHandlingCriticalAuthEvent = false
    /**
     * Tracks the running post-login refresh so that overlapping calls to refreshPostLoginServices
     * are skipped.
     */
    private var postLoginRefreshJob: Job? = null

    /**
     * replay = 1 lets the collector in setContent, which starts later, receive the latest inset.
     * With no extra buffer and DROP_OLDEST, tryEmit from the layout listener never fails and only
     * the newest value is kept.
     */
    private val bottomPadding = MutableSharedFlow<Int>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * With replay = 0, a request emitted while no collector is active is dropped. With a collector
     * active, one request can wait in the buffer, and a newer one replaces it.
     */
    private val collectionDrawerRequests = MutableSharedFlow<CollectionDrawerRequest>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Runs on every recomposition of the content: it reassigns the four managers around the
     * remembered controller, derives bottom bar visibility from the route, and runs the effects
     * for pending auth and mandatory profile navigation before drawing MainContent.
     */
    @Composable
    private fun SetupNavigation(configuration: Configuration, bottomPaddingDpValue: Dp) {
        // rememberNavController returns the same instance on every recomposition, so the field
        // stays stable even though the managers built from it are recreated.
        navController = rememberNavController()

        navigationManager = NavigationManager(navController!!)
        uiStateManager = UIStateManager(viewModel)
        analyticsHandler = AnalyticsEventHandler(viewModel)
        deeplinkHandler = DeeplinkHandler(navController!!, navigationManager, sharedPrefUtils)

        // The collected UI state drives everything below. Each new value recomposes this function,
        // which rebuilds the managers and re-checks the route-based bar rules.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val currentQuinActionState by viewModel.quinActionState.collectAsState()
        val favoriteLoadState by viewModel.favoriteChannel.collectAsStateWithLifecycle(initialValue = UIState.Empty())
        // The initial value is true, so the loading overlay stays up until the favorites
        // initialization flow emits its first real value.
        val isLoginInitInProgress by FavoritesManagerKotlin.getInstance().isRemoteInitializationInProgress().collectAsStateWithLifecycle(
            initialValue = true,
        )

        // Runs during composition, so a Success value produces a toast as soon as it arrives.
        HandleFavoriteChannel(favoriteLoadState)

        ObserveCartCount(uiState)

        val backStackEntry = navController?.currentBackStackEntryAsState()
            ?: rememberNavController().currentBackStackEntryAsState()
        val currentEntry by backStackEntry
        // A null route counts as hidden, so no bottom bar appears before the NavHost has a
        // destination. Recomputation happens only when currentEntry changes.
        val hideBottomBar by remember {
            derivedStateOf {
                currentEntry?.destination?.route?.let { UIHelpers.isBottomBarHidden(it) } ?: true
            }
        }

        // Keyed on the destination, so this runs once per navigation. It tells the view model
        // about the route and pushes the route-derived visibility; for example, a route that
        // isBottomBarHidden rejects produces IsBottomBarVisible(true).
        LaunchedEffect(currentEntry?.destination) {
            viewModel.handleRouteChange(currentEntry?.destination?.route)
            updateBottomBarVisible(!hideBottomBar)
            Logger.d("BottomBarDebug: routeChanged route=${currentEntry?.destination?.route} hideBottomBar=$hideBottomBar uiBottomBarVisible=${uiState.isBottomBarVisible}")
        }

        // Handle pending navigation requests
        LaunchedEffect(initialAuthRoute) {
            // Navigates once to the route taken from the intent. Clearing the field does not
            // restart the effect, because it is a plain field and not Compose state.
            initialAuthRoute?.let { authRoute ->
                navController?.navigate(authRoute)
                initialAuthRoute = null
            }
        }

        // Handle pending mandatory profile completion flow
        LaunchedEffect(pendingSocialMediaRegister) {
            // Defers the social-login register flow while an initial auth route is pending or
            // before navigationManager exists. The flag is cleared afterwards so the flow opens
            // only once.
            if (!pendingSocialMediaRegister) return@LaunchedEffect
            if (initialAuthRoute != null) return@LaunchedEffect
            if (!::navigationManager.isInitialized) return@LaunchedEffect

            Logger.d("MandatoryProfileNav: pendingSocialMediaRegister: opening register flow from pending flag")
            navigationManager.openRegisterFlow(isSocialMedia = true)
            pendingSocialMediaRegister = false
        }

        // Handle mandatory profile completion flow
        val shouldOpenMandatoryProfileCompletion = uiState.shouldOpenMandatoryProfileCompletion
        val currentRoute = currentEntry?.destination?.route
        // Re-evaluated on each route change and whenever the UI flag flips, so a mandatory check
        // that was blocked on one screen can succeed after the user moves to another.
        LaunchedEffect(shouldOpenMandatoryProfileCompletion, currentRoute) {
            val route = currentEntry?.destination?.route
            val isAuthFlow = route?.contains("auth") == true
            val isResumed = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            // This call also clears the account's redirect flag when all required fields are
            // present, so it can turn a stale UI flag into a reset below.
            val shouldOpenMandatory = this@MainActivity.shouldOpenMandatoryProfileCompletion()
            // If the UI state asks for the mandatory flow but the account no longer needs it, the
            // UI flag is reset so the check stops firing.
            if (uiState.shouldOpenMandatoryProfileCompletion && !shouldOpenMandatory) {
                viewModel.updateEvents(MainActivityUIState.ChangeMandatoryProfileCompletionState(false))
            }
            val accountFlag = UserAccountManager.getInstance().getUserAccount()?.redirectMandatoryProfilePage
            Logger.d("MandatoryProfileNav: mandatoryCheck: route=$route uiFlag=${uiState.shouldOpenMandatoryProfileCompletion} accountFlag=$accountFlag pending=$pendingSocialMediaRegister initialAuthRoute=$initialAuthRoute isAuthRoute=$isAuthFlow resumed=$isResumed")
            // Opens the register flow only on a settled, resumed screen that is outside any auth
            // flow. For example, route "Home" with the flag set and a blank surname opens it,
            // while "splash", "permission_screen", any route containing "auth", or a pending
            // initial route or social flag leaves it for a later run.
            if (shouldOpenMandatory &&
                initialAuthRoute == null &&
                !pendingSocialMediaRegister &&
                ::navigationManager.isInitialized &&
                isResumed &&
                !isAuthFlow &&
                route != "auth_register?email={email}&verifyOtpGetToken={verifyOtpGetToken}&isSocialMedia={isSocialMedia}" &&
                route != null && route != "splash" && route != "permission_screen"
            ) {
                Logger.d("MandatoryProfileNav: mandatoryCheck: opening register flow from route=$route")
                navigationManager.openRegisterFlow(isSocialMedia = true)
                // The UI flag is reset immediately after navigating, so returning to a non-auth
                // route does not reopen the flow unless the view model sets the flag again.
                viewModel.updateEvents(MainActivityUIState.ChangeMandatoryProfileCompletionState(false))
            }
        }

        // Called on every recomposition, so the status bar handling is re-applied whenever the
        // content redraws.
        with(UIHelpers) { this@MainActivity.hideStatusBarPadding() }
        AppTheme {
            MainContent(
                uiState = uiState,
                currentQuinActionState = currentQuinActionState,
                isLoginInitInProgress = isLoginInitInProgress,
                hideBottomBar = hideBottomBar,
                configuration = configuration,
                bottomPadding = bottomPaddingDpValue,
                currentEntry = currentEntry
            )
        }

        // Route-based overrides run after MainContent on each recomposition. If a route matches
        // both predicates, hide wins because it is applied second.
        val route = currentEntry?.destination?.route
        if (route != null) {
            if (UIHelpers.shouldShowBottomBarForRoute(route)) {
                uiStateManager.showBottomBar()
            }
            if (UIHelpers.shouldHideBottomBarForRoute(route)) {
                uiStateManager.hideBottomBar()
            }
        }
    }

    /**
     * Wires the cart count two ways: the uiState value is pushed back through
     * updateCartCountIfChanged, which sends nothing when it already matches, and a
     * SharedPreferences-backed observer is registered once and removed when this leaves the
     * composition.
     */
    @Composable
    private fun ObserveCartCount(uiState: MainActivityUIStateModel) {
        val cartCount = uiState.cartCount
        LaunchedEffect(cartCount) {
            updateCartCountIfChanged(cartCount)
        }

        DisposableEffect(Unit) {
            createCartCountObserver(this@MainActivity)
        }
    }

    @Composable
    private fun MainContent(
        uiState: MainActivityUIStateModel,
        currentQuinActionState: QuinActionState,
        isLoginInitInProgress: Boolean,
        hideBottomBar: Boolean,
        configuration: Configuration,
        bottomPadding: Dp,
        currentEntry: NavBackStackEntry?
    ) {
        // A scroll-driven hidden flag kept across recompositions. It is passed down as
        // isScrolling, and the game buttons receive it too.
        val bottomBarHidden = remember { mutableStateOf(false) }

        // Auth and registration screens are recognised by the "auth_" or "user_register_" prefix,
        // and on them the keyboard padding below is dropped to 0.dp.
        val isAuthRoute by remember(currentEntry) {
            derivedStateOf {
                val route = currentEntry?.destination?.route
                route?.startsWith("auth_") == true || route?.startsWith("user_register_") == true
            }
        }

        val bottomPaddingDp = if (isAuthRoute) {
            0.dp
        } else {
            bottomPadding
        }

        // Reset bottomBarHidden when navigating to Home
        LaunchedEffect(navController?.currentDestination?.route) {
            // Arriving on "Home" forces the scroll-hidden flag back to false, so the bar is not
            // left hidden by a scroll on the previous screen.
            val currentRoute = navController?.currentDestination?.route
            if (currentRoute == "Home") {
                bottomBarHidden.value = false
            }
        }

        // Nested scroll connection to hide/show bottom bar
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {
                /**
                 * Negative y means content is moving upward, and that hides the bar; positive y
                 * shows it again. For example, available.y = -12 with the bar shown sets hidden to
                 * true. Returning Offset.Zero leaves the whole delta for the child scroll.
                 */
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    val scrollingUp = available.y > 0
                    val scrollingDown = available.y < 0

                    when {
                        scrollingDown && !bottomBarHidden.value -> {
                            bottomBarHidden.value = true
                        }
                        scrollingUp && bottomBarHidden.value -> {
                            bottomBarHidden.value = false
                        }
                    }

                    // Don't consume the scroll event - let it flow to parent
                    return Offset.Zero
                }
            }
        }

        // Logs every show or hide flip caused by scrolling.
        LaunchedEffect(bottomBarHidden.value) {
            Logger.d("BottomBarDebug: scrolling=${bottomBarHidden.value}")
        }

        // The bottom padding equals the keyboard inset minus the button offset computed in
        // setupUI, so content lifts above the keyboard. On auth routes it is 0.dp.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.onPrimary)
                .padding(bottom = bottomPaddingDp),

            ) { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(nestedScrollConnection)
            ) {
                // The scroll-hidden flag travels down as isScrolling, and the route string is
                // passed separately so child composables do not need to read the back stack.
                MainNavigationContent(
                    padding = padding,
                    uiState = uiState,
                    isLoginInitInProgress = isLoginInitInProgress,
                    hideBottomBar = hideBottomBar,
                    configuration = configuration,
                    isScrolling = bottomBarHidden.value,
                    currentRoute = currentEntry?.destination?.route
                )

                // Dialogs and modals
                MainDialogsAndModals(
                    uiState = uiState,
                    quinUiState = currentQuinActionState,
                    viewModel = viewModel,
                    onQuinClick = ::openCartFromMain
                )
            }

            // Back press handler
            BackInvokeHandler(handleBackHandler = !uiState.showLoadingContent)

            // Handle deeplink when navigation context is ready
            HandleDeepLinks(uiState)
        }
    }

    /**
     * The toast is shown from composition, so it depends on the ResetFavoriteChannel event moving
     * the channel off Success; until that happens, each recomposition with the same Success value
     * shows it again.
     */
    @Composable
    private fun HandleFavoriteChannel(favoriteLoadState: UIState<ProductActionSuccessType>) {
        if (favoriteLoadState !is UIState.Success) return

        // AddedFavorite selects the add message, and any other success type selects the removal
        // message.
        val message = if (favoriteLoadState.data == ProductActionSuccessType.AddedFavorite) {
            stringResource(R.string.favorites_add_success)
        } else {
            stringResource(R.string.favorites_remove_success)
        }

        showToastMessageWithVibrate(this, message)
        viewModel.updateEvents(MainActivityUIState.ResetFavoriteChannel)
    }

    /**
     * Owns the single modal drawer, which swaps between size selection, installment and collection
     * bodies, along with the NavHost, the bottom bar, the discount popup, the collection success
     * dialog, the loading overlay and the floating entries.
     */
    @Composable
    private fun MainNavigationContent(
        padding: PaddingValues,
        uiState: MainActivityUIStateModel,
        isLoginInitInProgress: Boolean,
        hideBottomBar: Boolean,
        configuration: Configuration,
        isScrolling: Boolean,
        currentRoute: String?,
    ) {
        // Drawer state for modal drawer
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        val coroutineScope = rememberCoroutineScope()
        val density = LocalDensity.current

        // Requested at this level, outside any NavHost destination, so the view model is scoped to
        // the activity and survives drawer content swaps.
        val collectionViewModel: CollectionViewModel = hiltViewModel()
        // The state holder itself is kept, not just the delegate, so onCollectionDrawerClosed can
        // clear the active request from outside this scope.
        val activeCollectionRequestState = remember { mutableStateOf<CollectionDrawerRequest?>(null) }
        var activeCollectionRequest by activeCollectionRequestState
        // A non-null value shows the collection success dialog. Both dialog callbacks set it back
        // to null.
        val addedToCollectionDialogState = remember {
            mutableStateOf<AddedToCollectionDialogState?>(null)
        }
        // The three drawer bodies are plain lambdas; drawerContent records which one is currently
        // shown.
        val productSelectSizeDrawer: @Composable () -> Unit = {
            MainNavigationContentBody(
                uiState = uiState,
                drawerState = drawerState,
                coroutineScope = coroutineScope,
            )
        }
        val installmentDrawer: @Composable () -> Unit = {
            InstallmentDrawerScreen(
                state = drawerState,
                data = uiState.installmentData,
            )
        }
        // A non-blank collection id shows the success dialog with the request's image. The drawer
        // closes for every result, including null or blank ids.
        val collectionDrawer: @Composable (CollectionDrawerRequest) -> Unit = { request ->
            PDPCollectionsScreen(
                collectionViewModel,
                { collectionId ->
                    if (!collectionId.isNullOrBlank()) {
                        Logger.d(
                            "FAVORITE_FLOW_DEBUG",
                            "main_collection_add_success productId=${request.productId} collectionId=$collectionId"
                        )
                        addedToCollectionDialogState.value =
                            AddedToCollectionDialogState(collectionId, request.imageUrl)
                    }
                    coroutineScope.launch { drawerState.close() }
                },
                request.productId,
            )
        }
        // Remembered once with size selection as the default body. Later effects replace the value
        // instead of recreating the holder.
        val drawerContent = remember {
            mutableStateOf(productSelectSizeDrawer)
        }

        // Collects requests for as long as this composable stays composed. Storing each one in
        // state lets the effect below react to it.
        LaunchedEffect(Unit) {
            collectionDrawerRequests.collectLatest { request ->
                activeCollectionRequest = request
            }
        }

        // Handle drawer state changes from UIState
        LaunchedEffect(uiState.openDrawer, uiState.showInstallmentDrawer) {
            // An open request shows the installment body if that flag is also set, and otherwise
            // the size selection body.
            if (uiState.openDrawer == true) {
                drawerContent.value = if (uiState.showInstallmentDrawer == true) {
                    installmentDrawer
                } else {
                    productSelectSizeDrawer
                }
                drawerState.open()
            }
        }

        // The installment flag opens the drawer on its own. When both flags turn true together,
        // both effects set the installment body and call open.
        LaunchedEffect(uiState.showInstallmentDrawer) {
            if (uiState.showInstallmentDrawer == true) {
                drawerContent.value = installmentDrawer
                drawerState.open()
            }
        }

        // Wraps the request in a new lambda so the collection body receives the product id and
        // image of this specific request.
        LaunchedEffect(activeCollectionRequest) {
            val request = activeCollectionRequest ?: return@LaunchedEffect
            drawerContent.value = { collectionDrawer(request) }
            drawerState.open()
        }

        // Runs each time the drawer settles on a new value, passing the request holder to
        // onCollectionDrawerClosed.
        LaunchedEffect(drawerState.currentValue) {
            onCollectionDrawerClosed(drawerState, this@MainActivity, activeCollectionRequestState)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // The NavHost is the drawer's main content. Its visibility callback goes straight into
            // the view model as an IsBottomBarVisible event.
            CustomModalDrawerWithContent(drawerState, coroutineScope, drawerContent.value) {
                AppNavHost(navController!!, Modifier, { isVisible -> updateBottomBarVisible(isVisible) })
            }

            // Conditional bottom bar for main app screens
            val bottomBarHeight = remember { mutableStateOf(0.dp) }
            // The bar exists only for a known, non-splash route that the route rules do not hide.
            // Otherwise bottomBarHeight keeps its last measured value.
            if (currentRoute != null && currentRoute != "splash" && !hideBottomBar) {
                val isBottomBarVisible = uiState.isBottomBarVisible
                val cartCount = uiState.cartCount
                val userName = uiState.userName

                AppBottomBar(
                    controller = navController!!,
                    shouldBottomBarVisible = isBottomBarVisible,
                    cartCount = cartCount,
                    currentUserName = userName,
                    modifier = Modifier
                        .onGloballyPositioned { coordinates ->
                            logBottomBarMeasured(
                                density = density,
                                currentRoute = currentRoute,
                                uiState = uiState,
                                hideBottomBar = hideBottomBar,
                                heightHolder = bottomBarHeight,
                                coordinates = coordinates
                            )
                        }
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(
                            Color(0xFFFAFAFA).copy(alpha = 0.95f),
                            shape = RoundedCornerShape(12.dp, 12.dp)
                        ),
                )
            }

            LaunchedEffect(currentRoute, hideBottomBar, uiState.isBottomBarVisible, bottomBarHeight.value) {
                Logger.d("BottomBarDebug: stateChanged route=$currentRoute hideBottomBar=$hideBottomBar visible=${uiState.isBottomBarVisible} heightDp=${bottomBarHeight.value}")
            }

            // The height check waits until the bar has been measured, since it starts at 0.dp. For
            // example, 64.dp on "Home" for a logged-in user with the flag still set shows the
            // popup.
            if (bottomBarHeight.value > 5.dp &&
                UserAccountManager.getInstance().isLogged() &&
                currentRoute == "Home" &&
                openPersonalizedDiscountPopupover
            ) {
                Box(modifier = Modifier.align(Alignment.BottomEnd)) {
                    // The popup is positioned using the measured bar height, and its callback
                    // turns the flag off for the rest of this instance.
                    PersonalizedDiscountPopup(bottomBarHeight.value, ::disableOpenPersonalizedDiscountPopup)
                }
            }

            // An empty image URL is passed when the request had none, because the dialog expects a
            // non-null string.
            addedToCollectionDialogState.value?.let { dialogState ->
                AddToCollectionProductBottomDialog(
                    imageUrl = dialogState.imageUrl ?: "",
                    collectionId = dialogState.collectionId,
                    onCollectionSelected = { collectionId ->
                        navigateToCollectionSuccess(
                            dialogState = addedToCollectionDialogState,
                            collectionId = collectionId
                        )
                    },
                    onDismissRequest = {
                        dismissCollectionSuccess(addedToCollectionDialogState)
                    },
                )
            }

            // Main loading overlay
            if (uiState.isLoading == true || isLoginInitInProgress) {
                // Shown while the view model reports loading or while favorites initialization is
                // still running, which at first composition is true by default.
                LoadingDialog()
            }

            // Login state and remote config values are read on each recomposition. A null config
            // manager passes nulls for every game setting.
            val logged = UserAccountManager.getInstance().isLogged()
            val remoteConfig = SelrorenApplication.remoteConfigManager
            GameFloatingButtons(
                currentRoute,
                logged,
                remoteConfig?.zuzzuuGameUrl,
                remoteConfig?.zuzzuuGameUrlLoginOnly,
                remoteConfig?.zuzzuuGamePlayingLimit,
                remoteConfig?.zuzzuuGamePlayingLimitLoginOnly,
                { getZuzzuuGameClickedCount() },
                { getZuzzuuGameLoginOnlyClickedCount() },
                ::openZuzzuuGame,
                ::openZuzzuuGameLoginOnly,
                isScrolling,
            )

            BugReportFloatingEntry(currentRoute)
        }
    }

    @Composable
    private fun MainNavigationContentBody(
        uiState: MainActivityUIStateModel,
        drawerState: DrawerState,
        coroutineScope: CoroutineScope
    ) {
        // The not-logged-in popup callback becomes show or hide events on the view model.
        ProductSelectSizeDrawerContent(
            uiState,
            drawerState,
            viewModel,
            { showPopup -> updateNotLoginPopup(showPopup) },
            coroutineScope
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // External view intents may carry extras that cannot be unparceled with the app
        // class loader, so the saved state is dropped and the intent sanitized first.
        val activitySavedState = if (isExternalViewIntent()) {
            // For an external ACTION_VIEW launch, any saved state is discarded and the intent's
            // extras and clip data are cleared before super.onCreate reads anything.
            sanitizeExternalViewIntent()
            null
        } else {
            savedInstanceState
        }

        // Enable edge-to-edge for a full-screen experience
        super.onCreate(activitySavedState)
        // Both system bars use transparent colours, and auto picks light or dark icons from the
        // current theme.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.Transparent.toArgb(), Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.auto(Color.Transparent.toArgb(), Color.Transparent.toArgb())
        )

        // Receives the same state that super.onCreate got, which is null for external view
        // launches, so for them only the intent's class loaders are set.
        sanitizeLaunchState(activitySavedState)

        // Order matters: initializeActivity sets sharedPrefUtils and the pending auth values that
        // the first composition reads, and the collectors start before setupUI attaches the
        // content.
        initializeActivity()
        observeCriticalNetworkEvents()
        observeAuthResults()

        // Set up UI and navigation
        setupUI()
        setupBackPressHandler()

    }

    private fun initializeActivity() {
        // Register the current activity
        SelrorenApplication.setActivity(this)
        // Registration is repeated in onStart and onResume so these providers point at the visible
        // instance after a recreation.
        CurrentActivityProvider.setActivity(this)

        // Initialize preferences
        sharedPrefUtils = SharedPrefUtils(this)
        // The account singleton and this activity share one prefs helper instance.
        UserAccountManager.getInstance().sharedPrefUtils = sharedPrefUtils

        // Takes the text after the first space, so "Bearer abc" yields "abc". A header with no
        // space is kept whole, and a blank result becomes null. Only whether a token is present
        // gets logged.
        val token = authManager.getAuthorizationHeader()
            ?.substringAfter(' ')
            ?.takeIf { it.isNotBlank() }
        Logger.d("Current access token present: ${token != null}")

        // Wire up SignalSight repository for analytics tracking
        userActionTrackingManager.setSignalSightRepository(signalRepo)

        // Lock orientation to portrait
        DeviceUtils.portraitOnly(this)

        // Check mandatory profile completion
        pendingSocialMediaRegister = shouldOpenMandatoryProfileCompletion()

        // Handle any pending auth flow
        initialAuthRoute = intent.getStringExtra("auth_route")

        // Removing the extra keeps a recreated activity, which gets the same intent, from routing
        // to auth a second time.
        intent.removeExtra("auth_route")
        // The window background is set from the navigation bar colour resource, and it shows
        // behind the transparent system bars.
        window.decorView.setBackgroundColor(getColor(R.color.navigationBarColor))
    }

    /**
     * Returns true only when the account's redirect flag is true and at least one required field
     * is missing. For example, a flag of true with a blank phone gives true. With all five fields
     * filled it gives false and also clears the flag on the account object.
     */
    private fun shouldOpenMandatoryProfileCompletion(): Boolean {
        val account = UserAccountManager.getInstance().getUserAccount() ?: return false
        if (account.redirectMandatoryProfilePage != true) {
            return false
        }

        // Five fields are checked: name, surname, phone, gender and birth date formatted as
        // ddMMyyyy. A null or blank value in any one of them counts as missing.
        val hasMissingProfileFields = listOf(
            account.userName,
            account.userSurname,
            account.userPhoneNumber,
            account.gender,
            account.getFormattedBirthDate("ddMMyyyy")
        ).any { field ->
            field.isNullOrBlank()
        }

        if (hasMissingProfileFields) {
            return true
        }

        // Changes the in-memory account so later checks in SetupNavigation and onResume logging
        // see the flag as cleared.
        account.redirectMandatoryProfilePage = false
        Logger.d(
            "MandatoryProfileNav",
            "mandatory profile suppressed because required profile fields are already complete"
        )
        return false
    }

    /**
     * Sets the Compose content and then starts the keyboard listener that feeds bottomPadding.
     */
    private fun setupUI() {
        setContent {
            val configuration = LocalConfiguration.current
            // Starts at 0 until the layout listener emits, so there is no keyboard padding at
            // first.
            val bottomPaddingDpRaw by bottomPadding.collectAsState(initial = 0)
            val density = LocalDensity.current
            // The keyboard height minus 9.5% of the screen height, clamped at zero. For example,
            // on an 800dp screen the offset is 76dp, so a 300dp keyboard gives 224dp and a closed
            // keyboard gives -76dp, which becomes 0dp.
            val bottomPaddingDp by remember {
                derivedStateOf {
                    val keyboardHeight = with(density) { bottomPaddingDpRaw.toDp() }
                    val buttonOffset = (configuration.screenHeightDp * 0.095f).dp
                    (keyboardHeight - buttonOffset).coerceAtLeast(0.dp)
                }
            }
            // Navigation
            SetupNavigation(configuration, bottomPaddingDp)
        }

        // Registered after setContent, and it stays on the root view's tree observer for the
        // activity's lifetime.
        setupKeyboardListener()
    }

    private fun setupKeyboardListener() {
        val root = getRootView()
        // Fires on every layout pass and emits the current keyboard bottom inset in pixels, so
        // repeated values are emitted as well.
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val insetPx = with(UIHelpers) { root.getKeyboardBottomPx() }
            bottomPadding.tryEmit(insetPx)
        }
    }

    private fun setupBackPressHandler() {
        // This enabled callback takes back presses from the system dispatcher.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // If opened from a guide, close the activity instead of navigating back.
                val fromGuide = intent.getStringExtra("open_plp_from_guide")
                // Any "open_plp_from_guide" extra, even an empty one, makes back close the
                // activity.
                if (fromGuide != null) {
                    finish()
                    return
                }

                val route = navController?.currentBackStackEntry?.destination?.route
                // Pops only when a route is known and does not contain "account". For account
                // routes, or a null route, the press does nothing here.
                if (route?.contains("account") == false) {
                    navController?.popBackStack()
                }
            }
        })
    }

    /**
     * Needs navigationManager, so it can only be used after the first composition.
     */
    fun onBackClicked() {
        navigationManager.onBackClicked()
    }

    private fun updateNotLoginPopup(shouldShowNotLoginPopup: Boolean) {
        if (shouldShowNotLoginPopup)
            viewModel.updateEvents(MainActivityUIState.ShowNotLoginInUserPopup)
        else
            viewModel.updateEvents(MainActivityUIState.HideNotLoginInUserPopup)
    }

    /**
     * If CartCountManager has no prefs yet, it is seeded from the stored count, with 0 on any read
     * failure. The observer is bound to the activity's lifecycle and removed explicitly when the
     * effect is disposed. If the prefs are still null, nothing is observed and disposal does
     * nothing.
     */
    private fun DisposableEffectScope.createCartCountObserver(activity: MainActivity): DisposableEffectResult {
        // Initialize CartCountManager if not already done
        if (CartCountManager.getSharedPrefs() == null) {
            val currentCount = runCatching {
                activity.getSharedPreferences(Constants.CART_PREF_KEY, Context.MODE_PRIVATE)
                    .getInt(Constants.CART_PREF_KEY, 0)
            }.getOrDefault(0)
            CartCountManager.setCartCount(currentCount)
        }

        val sharedPrefs = CartCountManager.getSharedPrefs()
        val sharedPreferenceLiveData: SharedPreferenceLiveData<Int>? = sharedPrefs?.getIntegerLiveData(Constants.CART_PREF_KEY, 0)

        val observer = Observer<Int> { cartCount ->
            activity.updateCartCountIfChanged(cartCount)
        }

        sharedPreferenceLiveData?.observe(activity, observer)

        return onDispose {
            sharedPreferenceLiveData?.removeObserver(observer)
        }
    }

    /**
     * Compares against the current uiState so unchanged counts send no event. For example, with a
     * state of 3, a new value of 3 does nothing and 4 sends UpdateCartCount(4).
     */
    private fun updateCartCountIfChanged(newCartCount: Int) {

        viewModel.uiState.value.let { currentState ->
            if (newCartCount != currentState.cartCount) {
                viewModel.updateEvents(MainActivityUIState.UpdateCartCount(newCartCount))

            }
        }
    }

    private fun isExternalViewIntent(): Boolean{
        val intent = getIntent()
        // Only ACTION_VIEW with a data URI counts as external. A view action without data keeps
        // its saved state.
        return intent?.action == Intent.ACTION_VIEW && intent.data != null
    }

    private fun observeCriticalNetworkEvents() {
        // The collector lives for the lifetime of lifecycleScope. Every critical event calls the
        // forced logout, which ignores events that arrive while one is already running.
        lifecycleScope.launch {
            networkEventBus.criticalEvents.collect {
                forceLogoutAndContinueAsGuest()
            }
        }
    }

    private fun observeAuthResults() {
        // Each auth result triggers a user data refresh. That refresh does nothing until the first
        // composition has created uiStateManager.
        lifecycleScope.launch {
            AuthResultManager.events.collect {
                refreshGetUserData()
            }
        }
    }

    /**
     * Points the saved state and the intent extras at the app class loader. If that throws, the
     * intent's extras are replaced with an empty bundle so later reads do not fail.
     */
    private fun sanitizeLaunchState(savedInstanceState: Bundle?) {
        val appClassLoader = MainActivity::class.java.classLoader
        runCatching {
            savedInstanceState?.let { it.classLoader = appClassLoader }
            getIntent().setExtrasClassLoader(appClassLoader)
            getIntent().getExtras()?.let { it.classLoader = appClassLoader }
        }.onFailure { throwable ->
            Logger.e(throwable)
            // Drop extras that cannot be unparceled with the app class loader.
            getIntent().replaceExtras(Bundle())
        }
    }

    /**
     * Removes the notification, deep link, search, title and auth extras, along with the data and
     * clip data, so the same intent is not handled again on a later composition or recreation.
     * Failures are only logged.
     */
    private fun clearTransientLaunchPayload(targetIntent: Intent?) {
        runCatching {
            targetIntent?.removeExtra("BUNDLE_NOTIFICATION_RESPONSE_NEW")
            targetIntent?.removeExtra("DEEPLINK_DATA")
            targetIntent?.removeExtra("DEEPLINK_AVAILABLE")
            targetIntent?.removeExtra("BUNDLE_SEARCH_KEY")
            targetIntent?.removeExtra("BUNDLE_TITLE_KEY")
            targetIntent?.removeExtra("auth_route")
            targetIntent?.data = null
            targetIntent?.clipData = null
        }.onFailure { throwable ->
            Logger.e(throwable)
        }
    }

    private fun sanitizeExternalViewIntent() {
        // Returns early for a null intent or a non-view intent, so only external view launches
        // lose their extras.
        val intent = getIntent() ?: return
        if (!isExternalViewIntent()) return

        runCatching {
            // Drop extras and clipData that may carry external parcelables
            intent.replaceExtras(Bundle())
            intent.clipData = null
            intent.setExtrasClassLoader(MainActivity::class.java.classLoader)
        }.onFailure { throwable ->
            Logger.e(throwable)
        }
    }

    /**
     * These contract methods forward straight to deeplinkHandler or navigationManager, so they
     * require the first composition to have run.
     */
    override fun handleDeeplink(deeplink: String) = deeplinkHandler.handleDeeplink(deeplink)

    override fun openLandingPage(url: String?, title: String?, bottomTabSelected: Boolean) = deeplinkHandler.handleLandingPage(
        url,
        title,
        bottomTabSelected
    )

    override fun openCart() = navigationManager.openCart()
    override fun openLoginFlow(
        cardId: String?,
        passwordReset: Boolean,
        prefillEmail: String?,
        prefillPhone: String?,
        pageType: String?,
        productCode: String?,
        isFavorite: Boolean?
    ) = navigationManager.openLoginFlow(
        cardId, passwordReset, prefillEmail, prefillPhone, pageType, productCode, isFavorite
    )

    override fun openForgetPasswordFlow(email: String?, phone: String?) = navigationManager.openForgetPasswordFlow(email, phone)
    override fun openRegisterFlow(email: String?, verifyOtpGetToken: String?, isSocialMedia: Boolean) = navigationManager.openRegisterFlow(email, verifyOtpGetToken, isSocialMedia)

    override fun openGuideScreen(guideCode: String, redirectToProduct: Boolean) = navigationManager.openGuideScreen(guideCode, redirectToProduct)
    override fun openOrderListScreen() = navigationManager.openOrderListScreen()
    override fun openOrderDetailScreen(orderNo: String, guestMail: String?) = navigationManager.openOrderDetailScreen(orderNo, guestMail)
    override fun openFavoritesScreen() = navigationManager.openFavoritesScreen()

    /**
     * Only whether an image URL is present gets logged. The request reaches the drawer only if
     * MainNavigationContent is collecting at that moment.
     */
    override fun openCollectionDrawer(productId: String, imageUrl: String?) {
        Logger.d(
            "FAVORITE_FLOW_DEBUG",
            "open_collection_drawer_called productId=$productId imageUrlPresent=${!imageUrl.isNullOrBlank()}"
        )
        collectionDrawerRequests.tryEmit(
            CollectionDrawerRequest(productId, imageUrl)
        )
    }

    /**
     * The bar is hidden after navigating. Route-based rules in SetupNavigation can still show it
     * again on the next recomposition.
     */
    override fun openCombineBikini() {
        navigationManager.openCombineBikini()
        uiStateManager.hideBottomBar()
    }

    override fun openCombineSuggestions(categoryId: String?, subCategoryId: String?) = navigationManager.openCombineSuggestions(categoryId, subCategoryId)

    override fun openHome() = navigationManager.openHome()

    /**
     * A null or blank id returns early and leaves the dialog open. Otherwise the id is URI-encoded
     * into the route, so "summer looks" becomes "summer%20looks", and the dialog is closed.
     */
    private fun navigateToCollectionSuccess(
        dialogState: MutableState<AddedToCollectionDialogState?>,
        collectionId: String?
    ) {
        val resolvedCollectionId = collectionId?.takeIf { it.isNotBlank() } ?: return
        Logger.d("FAVORITE_FLOW_DEBUG", "main_collection_success_go_to_collection collectionId=$resolvedCollectionId")
        navController?.let { controller ->
            val encodedCollectionId = Uri.encode(resolvedCollectionId)
            controller.navigate("detail_collection_screen_route/{collectionId}".replace("{collectionId}", encodedCollectionId))
        }
        dialogState.value = null
    }

    private fun dismissCollectionSuccess(dialogState: MutableState<AddedToCollectionDialogState?>) {
        Logger.d("FAVORITE_FLOW_DEBUG", "main_collection_success_dismiss")
        dialogState.value = null
    }

    /**
     * Passed to the discount popup. After it runs, the popup condition in MainNavigationContent
     * stays false.
     */
    private fun disableOpenPersonalizedDiscountPopup() {
        openPersonalizedDiscountPopupover = false
    }

    /**
     * Read lazily through a lambda, so the game buttons see the count as it is at that moment.
     */
    private fun getZuzzuuGameClickedCount(): Int {
        return UserAccountManager.getInstance().zuzzuuGameClicked
    }

    private fun getZuzzuuGameLoginOnlyClickedCount(): Int {
        return UserAccountManager.getInstance().zuzzuuGameLoginOnlyClicked
    }

    /**
     * All bottom bar visibility changes from this activity reach uiState through this single
     * event.
     */
    private fun updateBottomBarVisible(isVisible: Boolean) {
        viewModel.updateEvents(MainActivityUIState.IsBottomBarVisible(isVisible))
    }

    /**
     * The click is recorded before navigating, and the type placeholder is filled to give
     * "zuzzuu_game/default".
     */
    private fun openZuzzuuGame() {
        UserAccountManager.getInstance().setZuzzuuGameClicked()
        navController?.navigate("zuzzuu_game/{type}".replace("{type}", "default"))
    }

    /**
     * Stores 1 for the login-only counter, then navigates to "zuzzuu_game/login_only".
     */
    private fun openZuzzuuGameLoginOnly() {
        UserAccountManager.getInstance().setZuzzuuGameLoginOnlyClicked(1)
        navController?.navigate("zuzzuu_game/{type}".replace("{type}", "login_only"))
    }

    /**
     * Writes the measured height in dp into heightHolder, which is what the discount popup checks.
     * For example, 168px at density 2.625 becomes 64dp.
     */
    private fun logBottomBarMeasured(
        density: Density,
        currentRoute: String,
        uiState: MainActivityUIStateModel,
        hideBottomBar: Boolean,
        heightHolder: MutableState<Dp>,
        coordinates: LayoutCoordinates
    ) {
        with(density) {
            heightHolder.value = coordinates.size.height.toDp()
        }
        val heightPx = coordinates.size.height
        val widthPx = coordinates.size.width
        Logger.d("BottomBarDebug: containerMeasured route=" + currentRoute + " visible=" + uiState.isBottomBarVisible + " hideBottomBar=" + hideBottomBar + " heightPx=" + heightPx + " widthPx=" + widthPx + " heightDp=" + heightHolder.value)
    }

    /**
     * Skips navigation when the cart is already on top, so tapping from the cart screen does not
     * push a second copy.
     */
    private fun openCartFromMain() {
        val route = navController
            ?.currentDestination
            ?.route

        if (route != "cart_screen") {
            openCart()
        }
    }

    @Composable
    private fun HandleDeepLinks(uiState: MainActivityUIStateModel) {

        // Runs during composition. A null route counts as ready; only splash and permission_screen
        // defer handling. The route is read as state, so leaving those screens runs the deferred link
        // (the controller's own entry stands in until the state's first value).
        val currentRoute  = (navController?.currentBackStackEntryAsState()?.value ?: navController?.currentBackStackEntry)?.destination?.route
        val shouldHandleDeeplink  = currentRoute != "splash" && currentRoute != "permission_screen"
        // After handling, the intent's payload is cleared and DeepLinkHandled is sent, so the next
        // recomposition does not handle the same link again.
        if (uiState.handleDeepLink && shouldHandleDeeplink) {
            deeplinkHandler.handleInitialIntent(intent)
            clearTransientLaunchPayload(intent)
            viewModel.updateEvents(MainActivityUIState.DeepLinkHandled)
        }
    }

    override fun openLoginModal() {
        uiStateManager.openLoginModal()
    }

    override fun hideBottomBar() {
        uiStateManager.hideBottomBar()
    }

    override fun showBottomBar() {
        uiStateManager.showBottomBar()
    }

    override fun showInstallmentDrawer() {
        uiStateManager.showInstallmentDrawer()
    }

    /**
     * Answers from uiStateManager, so it requires the first composition.
     */
    override fun isBottomBarVisible() = uiStateManager.isBottomBarVisible()

    // Analytics methods - delegate to AnalyticsEventHandler
    override fun sendLoginEvent() = analyticsHandler.sendLoginEvent()

    override fun sendPageViewListingEvent(breadCrumbLabel: String) = analyticsHandler.sendPageViewListingEvent(breadCrumbLabel)

    override fun sendFilterAppliedEvent() = analyticsHandler.sendFilterAppliedEvent()

    override fun sendPageViewDetailEvent(item: Item) = analyticsHandler.sendPageViewDetailEvent(item)

    override fun sendAddToCartEvent(item: Item) = analyticsHandler.sendAddToCartEvent(item)

    override fun sendAddToCartListingEvent(item: Item) = analyticsHandler.sendAddToCartListingEvent(item)

    override fun sendRemoveFromCartsEvent(item: Item) = analyticsHandler.sendRemoveFromCartsEvent(item)

    override fun sendEmptyCartsEvent() = analyticsHandler.sendEmptyCartsEvent()

    override fun sendDiscountCodeViewEvent(discountCode: String) = analyticsHandler.sendDiscountCodeViewEvent(discountCode)

    override fun sendDeliveryFeeViewEvent() = analyticsHandler.sendDeliveryFeeViewEvent()

    override fun sendPaymentMethodEvent() = analyticsHandler.sendPaymentMethodEvent()

    override fun sendAddressEvent() = analyticsHandler.sendAddressEvent()

    override fun sendAddToFavoritesEvent(item: Item) = analyticsHandler.sendAddToFavoritesEvent(item)

    override fun sendAddToCartDetailEvent(item: Item, quantity: Int) = analyticsHandler.sendAddToCartDetailEvent(item, quantity)

    override fun sendCommentsEvent() = analyticsHandler.sendCommentsEvent()

    override fun sendCheckoutScreenSuccessEvent(totalPrice: Float) = analyticsHandler.sendCheckoutScreenSuccessEvent(totalPrice)

    /**
     * Not part of any interface, so it is only reachable by code that holds this activity type.
     */
    fun sendContinueShoppingEvent() = analyticsHandler.sendContinueShoppingEvent()

    // Cart count methods
    override fun updateCartCount(count: Int) = uiStateManager.updateCartCount(count)

    /**
     * Forwards to the manager. The count observer in ObserveCartCount also updates the same
     * uiState value.
     */
    override fun updateCartCountPLP() = uiStateManager.updateCartCountPLP()

    // Additional navigation methods
    override fun openProductDetail(productId: String, stickyCode: String?) {
        // A null or blank sticky code uses the single-argument overload.
        if (!stickyCode.isNullOrBlank()) {
            navigationManager.openProductDetail(productId, stickyCode)
        } else {
            navigationManager.openProductDetail(productId)
        }
    }

    /**
     * Hides the bar before navigating, so it is not visible on the detail screen on arrival.
     */
    override fun openProductDetailWithMeta(productId: String, blockId: String?, blockType: String?) {
        uiStateManager.hideBottomBar()
        navigationManager.openProductDetailWithMeta(productId, blockId, blockType)
    }
    
    override fun openProductListingScreen(categoryId: String, title: String, source: String?, forceRoute: Boolean) = navigationManager.openProductListingScreen(categoryId, title, source, forceRoute)

    override fun updateUserName(userName: String) = uiStateManager.updateUserName(userName)

    /**
     * Quick buy sets both flags. closeCheckout clears both, while closeQuickBuyCheckout clears
     * only the quick flag, leaving isOpenCheckout true.
     */
    override fun openQuickBuyCheckout() {
        redirectToCheckout = true
        redirectToQuickBuyCheckout = true
    }

    override fun openCheckout() {
        redirectToCheckout = true
    }

    override fun closeCheckout() {
        redirectToCheckout = false
        redirectToQuickBuyCheckout = false
    }

    override fun closeQuickBuyCheckout() {
        redirectToQuickBuyCheckout = false
    }

    override fun isOpenCheckout(): Boolean {
        return redirectToCheckout
    }

    override fun isOpenQuickBuyCheckout(): Boolean {
        return redirectToQuickBuyCheckout
    }
    /**
     * Forwards the total, which may be null, to uiStateManager.
     */
    override fun sendTotalPrice(totalPrice: Double?) {
        uiStateManager.sendTotalPrice(totalPrice)
    }
    /**
     * Forwards the cart, order and guest mail values to uiStateManager.
     */
    override fun finishPaymentStartedForWorldpay(cartId: String?, orderId: String?, guestMail: String?) {
        uiStateManager.finishPaymentStartedForWorldpay(cartId, orderId, guestMail)
    }

    /**
     * These two add-to-cart callbacks are kept separate so the manager can tell a cart widget
     * click from other clicks.
     */
    override fun addToCartButtonClicked(productId: String) {
        uiStateManager.addToCartButtonClicked(productId)
    }

    override fun addToCartButtonClickedFromCartWidget(productId: String) {
        uiStateManager.addToCartButtonClickedFromCartWidget(productId)
    }

    /**
     * A public hide counterpart exists below, while the drawer uses updateNotLoginPopup for the
     * same pair of events.
     */
    override fun showNotLoginInUserPopup() {
        uiStateManager.showNotLoginInUserPopup()
    }

    fun hideNotLoginInUserPopup() {
        uiStateManager.hideNotLoginInUserPopup()
    }

    /**
     * The first resume after creation skips the refresh because the flag starts as true. Every
     * later resume refreshes user data.
     */
    override fun onResume() {
        super.onResume()
        SelrorenApplication.setActivity(this)
        CurrentActivityProvider.setActivity(this)
        val currentRoute = navController?.currentBackStackEntry?.destination?.route
        Logger.d("MandatoryProfileNav: onResume: route=$currentRoute skipNextRefresh=$shouldSkipNextOnResumeUserRefresh accountFlag=${UserAccountManager.getInstance().getUserAccount()?.redirectMandatoryProfilePage}")

        if (shouldSkipNextOnResumeUserRefresh) {
            shouldSkipNextOnResumeUserRefresh = false
        } else {
            refreshGetUserData()
        }
    }

    /**
     * Does nothing before the first composition has created uiStateManager. The route and account
     * flag are logged to help trace the mandatory profile flow.
     */
    fun refreshGetUserData() {
        val currentRoute = navController?.currentBackStackEntry?.destination?.route
        Logger.d("MandatoryProfileNav: refreshGetUserData: route=$currentRoute accountFlag=${UserAccountManager.getInstance().getUserAccount()?.redirectMandatoryProfilePage}")
        if (::uiStateManager.isInitialized) {
            uiStateManager.refreshUserData()
        }
    }

    /**
     * A single-flight refresh: while the earlier job is active, including its two child clears,
     * new calls return at once.
     */
    override fun refreshPostLoginServices() {
        if (postLoginRefreshJob?.isActive == true) {
            Logger.d("MandatoryProfileNav", "refreshPostLoginServices: already running, skipped")
            return
        }
        // Runs on the IO dispatcher. The two clears run in parallel children, each inside its own
        // runCatching, so one failing does not cancel the other.
        postLoginRefreshJob = lifecycleScope.launch(Dispatchers.IO) {
            LocaleHelper.getLocale(this@MainActivity)
            Logger.d("MandatoryProfileNav", "refreshPostLoginServices: background refresh started")
            launch { runCatching { homePageManager.clearData() } }
            launch { runCatching { homeRepository.clearCachedHomePages() } }
        }
    }

    private fun invalidateHomeCache() {
        lifecycleScope.launch {
            // The data is cleared before the cached home pages, in that order, on the main
            // dispatcher. Each has its own runCatching, so a failure cannot escape this launch.
            runCatching { homePageManager.clearData() }
            runCatching { homeRepository.clearCachedHomePages() }
        }
    }

    /**
     * Each logout step has its own runCatching, so a failure does not stop the later steps.
     * invalidateHomeCache only launches a coroutine, so its clearing can finish after home is
     * opened.
     */
    private fun forceLogoutAndContinueAsGuest() {
        if (isHandlingCriticalAuthEvent) return

        isHandlingCriticalAuthEvent = true
        lifecycleScope.launch {
            runCatching { sessionManager.logout() }
            runCatching { UserAccountManager.getInstance().logOutUser() }
            runCatching { authManager.switchToGuest() }
            runCatching { invalidateHomeCache() }
            runCatching { refreshGetUserData() }

            // Navigation to home happens only after the first composition has created the manager.
            // The guard flag is reset after that, inside the same coroutine.
            if (::navigationManager.isInitialized) {
                navigationManager.openHome()
            }

            isHandlingCriticalAuthEvent = false
        }
    }

    /**
     * Wraps the base context with LocaleHelper so resources resolve in its locale before the
     * activity's resources are first used.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later reads, such as HandleDeepLinks and the back handler's
        // guide check, see it.
        setIntent(intent)
        // Before the first composition only the stored intent changes, and it is handled later if
        // uiState.handleDeepLink is set.
        if (::deeplinkHandler.isInitialized) {
            deeplinkHandler.handleInitialIntent(intent)
            clearTransientLaunchPayload(intent)
        }
    }

    override fun onStart() {
        // Re-registers this instance when it becomes visible, for example when it returns from
        // another activity.
        super.onStart()
        SelrorenApplication.setActivity(this)
        CurrentActivityProvider.setActivity(this)
    }

    // Firebase analytics tracking
    fun trackScreenView(pageType: ScreenViewEventType) {
        // Screen views are attributed to this activity's class name, whichever screen is currently
        // showing.
        userActionTrackingManager.trackFirebaseScreenView(
            pageType,
            MainActivity::class.java.name
        )
    }

    /**
     * Passes the products and the optional list id and name to the tracking manager unchanged.
     */
    override fun trackRecommendationImpression(
        products: List<WidgetComponentProductUIModel>,
        listId: String?,
        listName: String?
    ) {
        userActionTrackingManager.trackFirebaseRecommendationImpression(
            products,
            listId,
            listName
        )
    }
}
