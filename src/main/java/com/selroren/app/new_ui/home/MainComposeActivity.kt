/*
 * Hosts the app's Compose navigation shell and links it with other activities. On creation it may
 * send a first-time user to permission screens and locks phones to portrait. It then builds a
 * Compose tree that reacts to favorite-action state, pushes vocabulary content, and styles the
 * status bar from the current route. Results from other activities arrive in onActivityResult and
 * become in-app navigation, new activity launches or ViewModel events. navController is only
 * assigned inside setContent, so the navigation methods depend on the composition having run at
 * least once. onStart and onResume register this instance on SelrorenApplication and Analytics.
 */
package com.selroren.app.new_ui.home

import analytics.Analytics
import analytics.LetMeKnowStore
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selroren.app.SelrorenApplication
import com.selroren.app.R
import com.selroren.app.base.UIState
import com.selroren.app.new_ui.product.detail.enums.ProductActionSuccessType
import com.selroren.app.new_ui.product.guide.GuideActivity
import com.selroren.app.new_ui.user.check_user.CheckUserActivity
import com.selroren.app.ui.home.help_screen.HelpScreenActivity
import com.selroren.app.ui.home.permission_screens.PermissionScreens
import components.LoadingIndicator
import constants.WebUrls
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import router.NavigationHelper
import theme.AppTheme
import ui.BaseComposeActivity
import ui.RootLayoutListener
import util.ActivityResultCode
import util.AppPreferences
import util.DeviceUtils
import util.buildRoute
import util.showToast
import vocab.VocabManager
import vocab.VocabVersionLiveData
import java.util.ArrayList

class MainComposeActivity : BaseComposeActivity() {

    /**
     * Assigned in onCreate before setContent; as a lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var routeHandler: AppPreferences

    /**
     * With replay 1 and DROP_OLDEST, only the latest height is kept for new collectors and emit
     * never suspends; setContent reads 0 until the first value arrives.
     */
    val layoutHeightFlow = MutableSharedFlow<Int>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Reassigned on every composition of setContent, but rememberNavController returns the same
     * instance each time.
     */
    lateinit var navController: NavController

    /**
     * A null or empty url, or a parse result of null, ends with no navigation at all.
     */
    fun handleDeepLink(url: String?) {
        if (url.isNullOrEmpty()) return
        val decodedUrl = DeviceUtils.parseDeepLink(url) ?: return

        // A decoded value holding '/', '?' or '&' opens HelpScreenActivity with the raw url, not
        // the decoded one, so only single-segment values reach the in-app route.
        if (
            decodedUrl.contains("/") ||
            decodedUrl.contains("?") ||
            decodedUrl.contains("&")
        ) {
            val intent = Intent(this, HelpScreenActivity::class.java).putExtra("BUNDLE_URL", url)
            startActivity(intent)
        } else {
            // Literal substitution, e.g. decoded "summer" gives the route "LandingPage/summer".
            val encodedUrl = "LandingPage/{url}".replace(
                "{url}",
                decodedUrl,
                false
            )
            navController.navigate(encodedUrl)
        }
    }

    fun navigateToRouteAfterReset(route: String) {
        // The cast holds because navController comes from rememberNavController; the reset must
        // run before navigateToRoute so the new route lands on the reset stack.
        NavigationHelper.resetBackStack(
            navController as NavHostController,
            NavigationHelper.routes[4],
            true
        )
        navigateToRoute(route)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // These are independent ifs rather than else-if, so every check is evaluated in order for
        // each result.
        if (resultCode == ActivityResultCode.RESPONSE_TO_HOME_PRODUCT_LISTING.get() && data != null) {
            // A missing extra becomes the text "null" through Kotlin's nullable toString, not an
            // empty string.
            val query = data.getStringExtra("BUNDLE_SEARCH_KEY").toString()
            val title = data.getStringExtra("BUNDLE_TITLE_KEY").toString()
            navigateToProductListing(query, title)
        }
        if (resultCode == ActivityResultCode.REDIRECT_TO_LOGIN.get()) {
            // Needs no data; the login result returns to this method under request code
            // REDIRECT_TO_HOME_PROFILE.
            startActivityForResult(
                Intent(this, CheckUserActivity::class.java),
                ActivityResultCode.REDIRECT_TO_HOME_PROFILE.get()
            )
        }

        // The guide code is passed back into a new GuideActivity, whose own result is routed
        // through the product-listing branch above.
        if (resultCode == ActivityResultCode.RESPONSE_TO_GUIDE.get() && data != null) {
            val guideCode = data.getStringExtra("bundle_guide_code").toString()
            if (guideCode == "sutyen") {
                Analytics.trackGuide()
            }
            val intent = Intent(this, GuideActivity::class.java).apply {
                putExtra("bundle_guide_code", guideCode)
            }
            startActivityForResult(intent, ActivityResultCode.RESPONSE_TO_HOME_PRODUCT_LISTING.get())
        }
        if (
            (resultCode == ActivityResultCode.RESPONSE_TO_LOGIN.get() ||
                    resultCode == ActivityResultCode.RESPONSE_TO_REGISTER.get()) &&
            data != null
        ) {
            val pageType = data.getStringExtra("pageType")

            // Only a pageType of "redirect_favorite", in any letter case, is forwarded; isFavorite
            // defaults to true when the extra is absent.
            if (pageType != null && pageType.equals("redirect_favorite", ignoreCase = true)) {
                val productCode = data.getStringExtra("productCode")
                val isFavorite = data.getBooleanExtra("isFavorite", true)
                viewModel.onEvent(
                    MainComposeEvent.FavoriteChanged(
                        isFavorite,
                        productCode.toString()
                    )
                )
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Analytics.logScreen(MainComposeActivity::class.java.name)

        LetMeKnowStore.getInstance()
        val prefs = getSharedPreferences("app_settings", MODE_PRIVATE)
        // A missing "isOpen" key reads as false, so only the first launch reaches the permission
        // screens.
        val firstRun = prefs.getBoolean("isOpen", false)
        if (!firstRun) {
            val intent = Intent(this, PermissionScreens::class.java)
            // API 33 and above gets the notification code first and then location, giving two
            // entries; older devices get location only.
            val permissions = ArrayList<Int>().apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this@apply.add(ActivityResultCode.REDIRECT_TO_PERMISSION_NOTIFICATION.get())
                }
                add(ActivityResultCode.REDIRECT_TO_PERMISSION_LOCATION.get())
            }
            intent.putIntegerArrayListExtra(
                "bundle.key.permissions",
                permissions
            )
            startActivity(intent)
            LetMeKnowStore.getInstance()
            // Set right after starting the permission screens; apply writes asynchronously, so the
            // flag is in memory at once.
            prefs.edit().putBoolean("isOpen", true).apply()
        }

        val intent = Intent(this, CheckUserActivity::class.java)

        f8.p_2.h(this.intent.data, applicationContext)

        routeHandler = AppPreferences(this)

        // Tablets keep whatever orientation the manifest or system allows.
        if (!DeviceUtils.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }


        setContent {
            val configuration = LocalConfiguration.current
            // The value is in pixels, and is 0 until layoutHeightFlow first emits.
            val layoutHeight by layoutHeightFlow.collectAsState(initial = 0)
            val density = LocalDensity.current
            // Screen height left over once the reported layout height is taken off
            val availableHeight = remember {
                // Example: screenHeightDp 800 and layoutHeight 630 px at density 2.625 gives 800 -
                // 240 = 560 dp.
                derivedStateOf {
                    configuration.screenHeightDp.dp - with(density) { layoutHeight.toDp() }
                }
            }

            navController = rememberNavController()

            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            val favoriteState by viewModel.favoriteState.collectAsStateWithLifecycle(
                initialValue = UIState.Idle()
            )

            // Loading shows the indicator; Idle and Error draw nothing here.
            when (favoriteState) {
                is UIState.Idle -> {}

                is UIState.Error -> {}

                is UIState.Loading -> LoadingIndicator()

                is UIState.Success -> {
                    // The explicit cast is needed because a delegated property cannot be
                    // smart-cast; any success other than AddedFavorite shows the removal message.
                    val messageRes =
                        if ((favoriteState as UIState.Success<ProductActionSuccessType>).data == ProductActionSuccessType.AddedFavorite) {
                            R.string.favorites_add_success
                        } else {
                            R.string.favorites_remove_success
                        }
                    val message = stringResource(messageRes)

                    showToast(this, message)

                    // Reset the state so the toast is not shown again
                    viewModel.onEvent(MainComposeEvent.ResetFavoriteState)
                }

                else -> {}
            }

            // Runs on every recomposition with the current vocabContent from uiState.
            VocabManager.updateVocab(uiState.vocabContent)

            // remember keeps one LiveData for the life of the composition; observing with this
            // activity as owner keeps it active while the activity is started.
            val vocabUpdatedVerLiveData = remember {
                VocabVersionLiveData(
                    VocabManager.repository.versionStore,
                    WebUrls.vocabUrl,
                    0
                ).also { it.observe(this) { version -> } }
            }

            val launcher = rememberLauncherForActivityResult(f.d_2()) { }

            val currentBackStackEntry = navController.currentBackStackEntryAsState()
            // derivedStateOf recomputes only when the back stack entry changes; it is true for any
            // route beginning with "LandingPage".
            val isDarkStatusBar by remember {
                derivedStateOf {
                    currentBackStackEntry.value?.destination?.route?.startsWith("LandingPage") == true
                }
            }

            // Window Apperance
            val navigationBarHeightIdentifier =
                resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // This sets the navigation bar to be fullscreen and allows your content to extend behind it
                window.decorView.setPadding(
                    0,
                    0,
                    0,
                    resources.getDimensionPixelSize(navigationBarHeightIdentifier)
                )
                // FLAG_LAYOUT_NO_LIMITS lets the window extend under the system bars, which is why
                // the Column below pads its top by the status bar height.
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
                // The same flag as value and mask changes only that bit, giving dark navigation
                // bar icons; the safe call skips this when the decor view has no insets
                // controller.
                window.decorView.windowInsetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                )
            }
            val systemUiController = rememberSystemUiController()
            // Landing pages get light status bar icons; every other route gets dark ones.
            systemUiController.setStatusBarColor(
                color = Color.Transparent,
                darkIcons = !isDarkStatusBar
            )

            AppTheme {
                // getStatusBarHeight already returns dp, so it is wrapped with .dp directly.
                Column(
                    modifier = Modifier
                        .padding(
                            top = getStatusBarHeight().dp,
                        )
                        .fillMaxSize(),
                ) {
                    // Keyed on navController so the listener is removed on dispose and re-added
                    // for a new controller, never registered twice.
                    DisposableEffect(navController) {
                        val listener =
                            NavController.OnDestinationChangedListener { _, destination, _ ->
                                destination.route?.substringBefore('/')?.let {
                                    Analytics.logScreen(it)
                                }
                            }
                        navController.addOnDestinationChangedListener(listener)
                        onDispose { navController.removeOnDestinationChangedListener(listener) }
                    }
                }
            }

        }


        val rootView: View = findViewById(android.R.id.content)
        // RootLayoutListener receives this activity and the content root, and is called on every
        // global layout pass.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(
            RootLayoutListener(
                this,
                rootView
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // onStart and onResume both make this the current and main activity, so the references are
        // restored whenever it returns to the foreground.
        SelrorenApplication.currentActivity = this
        Analytics.currentActivity = this
        SelrorenApplication.mainActivity = this
        Analytics.currentActivity = this
        viewModel.onEvent(MainComposeEvent.Resume)
    }

    override fun onStart() {
        super.onStart()
        SelrorenApplication.currentActivity = this
        Analytics.currentActivity = this
        SelrorenApplication.mainActivity = this
        Analytics.currentActivity = this
    }


    /**
     * The ViewModel is created lazily on first read, so this declaration can come after the
     * methods that use it.
     */
    val viewModel: MainComposeViewModel by viewModels()


    /**
     * launchSingleTop avoids stacking a second copy when the route is already on top.
     */
    fun navigateToRoute(route: String) = navController.navigate(route) {
        this.launchSingleTop = true
    }


    fun navigateToProductListing(query: String, title: String) {
        val route = buildRoute("ProductListingHostHome/{query}/{title}", query, title)
        // A null result from buildRoute skips navigation; restoreState brings back the
        // destination's saved state if one exists.
        route?.let { navController.navigate(it) { this.restoreState = true } }
    }


    /**
     * Converts the platform dimension to dp, e.g. 63 px at density 2.625 gives 24f; 0f when the
     * resource is not found.
     */
    fun getStatusBarHeight(): Float {
        val density = resources.displayMetrics.density
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId) / density
        } else 0f
    }


    override fun onBackPressed() {
        super.onBackPressed()
        val intent = getIntent()
        // Get query value
        val query = intent?.getStringExtra("open_plp_from_guide")
        // After the default back handling, an activity launched with "open_plp_from_guide" also
        // finishes.
        if (query != null) {
            finish()
        }
    }

    companion object {

        val NO_FLAGS = 0
    }


}
