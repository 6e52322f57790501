/*
 * Renders the home screen from the view model's UI state and home data as a pull-to-refresh,
 * three-column lazy grid whose sections all span the full row, with a scroll-to-top button, a top
 * background bar and the WhatsApp consent popup, contract overlay and dialogs layered above it.
 * Scroll direction flows back to the view model as bottom-bar visibility events, and favourite
 * clicks go through a login check before reaching it. A pending Selroren Look deeplink command
 * waits until the data has loaded successfully, then scrolls to that section, may open a page and
 * is reported as consumed. SliderContent draws one slider page as a video or an image and reports
 * when the page is ready, and the tracking helper logs clicks on slider pages.
 */
package com.selroren.app.ui.home.main

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.util.UnstableApi
import com.selroren.app.custom.view.product.isScrollingUp
import com.selroren.app.data.category.CategoryHeaderPageData
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.ui.home.shop_to_look.ShopToLookComponent
import com.selroren.app.utils.sanitizeGuideCode
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.buttons.ListResetButton
import com.selroren.core.ui.custom.view.imageView.SelrorenImageViewWithLoading
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.videoView.ComposeVideoView
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.launchCheckUser
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Deeplink command values matched in HomeScreen; the detail prefix is followed by a route id, so
 * "open_detail:abc" opens the detail for "abc".
 */
private const val HOME_SELROREN_LOOK_OPEN_DETAIL_PREFIX = "open_detail:"
private const val HOME_SELROREN_LOOK_OPEN_PAGE = "open_page"
private const val HOME_SELROREN_LOOK_SCROLL_ONLY = "scroll_only"

/**
 * The deeplink opens a detail through onSelrorenLookOpenRequest with the route id and true, while
 * a detail click in the grid uses onSelrorenLookDetailOpenRequest with false.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun HomeScreen(
    viewModel: HomeScreenViewModel = hiltViewModel(),
    onSlideItemClick: (String, String) -> Unit,
    onSearchClick: (String) -> Unit,
    onSelrorenLookOpenRequest: (String?, Boolean) -> Unit,
    onSelrorenLookDetailOpenRequest: (String?, Boolean) -> Unit,
    pendingSelrorenLookDeeplinkCommand: String? = null,
    onSelrorenLookDeeplinkCommandConsumed: () -> Unit = {}
) {
    val context = LocalContext.current
    val screenUIState by viewModel.uiStates.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    val homePageData = viewModel.homeData.collectAsStateWithLifecycle().value
    val listState = rememberLazyGridState()
    val isScrollingUp = listState.isScrollingUp()
    val localConfigurationHomeScreen = LocalConfiguration.current
    // The indicator stays visible while isLoading is true, and a pull sends RefreshHomePageData,
    // which the view model is expected to answer by toggling isLoading.
    val pullToRefreshState = rememberPullRefreshState(
        refreshing = screenUIState.isLoading,
        onRefresh = { viewModel.updateUIEvents(HomeScreenUIEvents.RefreshHomePageData) }
    )
    // Both flags use rememberSaveable so the checkbox and overlay state survive configuration
    // changes; the effect below clears them whenever the popup reappears.
    val shouldRenderConsentContract = rememberSaveable { mutableStateOf(false) }
    val shouldMarkConsentChecked = rememberSaveable { mutableStateOf(false) }
    // derivedStateOf recomposes readers only when the boolean flips, not on every scroll offset;
    // it becomes true once the pager header, item 0, has fully left the top of the grid.
    val isFirstItemFullyCrossFirstLine = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    // Keyed on the direction, so each change restarts the effect and sends the new value once to
    // drive bottom-bar visibility.
    LaunchedEffect(isScrollingUp) {
        snapshotFlow { isScrollingUp }
            .collectLatest { isScrollingUp ->
                viewModel.updateUIEvents(HomeScreenUIEvents.ChangeBottomBarVisibilityState(isScrollingUp))
            }
    }
    // Each time the popup turns visible, the checkbox starts unchecked and any open contract
    // overlay is closed.
    LaunchedEffect(screenUIState.showWhatsappConsentPopup) {
        if (screenUIState.showWhatsappConsentPopup) {
            shouldMarkConsentChecked.value = false
            shouldRenderConsentContract.value = false
        }
    }
    // Starts as Empty until the channel emits its first value.
    val favoritesResultState =
        viewModel.favoriteChannel.collectAsStateWithLifecycle(initialValue = UIState.Empty())
    // rememberUpdatedState lets the deeplink effect call the newest callbacks without restarting
    // when the parent passes new lambdas.
    val onSelrorenLookOpenRequestState by rememberUpdatedState(onSelrorenLookOpenRequest)
    val onSelrorenLookDeeplinkCommandConsumedState by rememberUpdatedState(onSelrorenLookDeeplinkCommandConsumed)

    // Only Success is acted on: a reset event is sent straight from composition; the other states
    // are ignored.
    when (favoritesResultState.value) {
        is UIState.Empty, is UIState.Error, is UIState.Loading -> Unit

        is UIState.Success -> {
            viewModel.updateUIEvents(HomeScreenUIEvents.ResetFavoriteChannel)
        }
    }
    // Keyed on the command, the success flag and the shop-to-look list, so a command that arrives
    // before the data is retried when loading succeeds or the section changes.
    LaunchedEffect(
        pendingSelrorenLookDeeplinkCommand,
        screenUIState.isSuccess,
        homePageData.cmsShopToLookSliderComponents
    ) {
        val command = pendingSelrorenLookDeeplinkCommand ?: return@LaunchedEffect
        // Returning here skips the consumed callback, so the command stays pending for the next
        // run.
        if (!screenUIState.isSuccess) {
            return@LaunchedEffect
        }

        val hasShopToLookSection = !homePageData.cmsShopToLookSliderComponents.isNullOrEmpty()
        // The Selroren Look section is the item right after the pager header.
        val selrorenLookListIndex = 1

        // Index 1 is the shop-to-look item only when that section exists. Without it, index 1 is
        // the next section, so no scroll happens.
        if (hasShopToLookSection) {
            // animateScrollToItem suspends until the scroll ends, so any open request below fires
            // after the section is in view.
            listState.animateScrollToItem(selrorenLookListIndex)
        }

        when {
            // A command matching no branch is ignored but still reaches the consumed callback.
            command == HOME_SELROREN_LOOK_SCROLL_ONLY -> Unit

            command == HOME_SELROREN_LOOK_OPEN_PAGE -> {
                onSelrorenLookOpenRequestState(null, false)
            }

            command.startsWith(HOME_SELROREN_LOOK_OPEN_DETAIL_PREFIX) -> {
                // "open_detail:42" gives "42"; a bare "open_detail:" gives a blank id, so nothing
                // opens.
                val detailRouteId = command.substringAfter(HOME_SELROREN_LOOK_OPEN_DETAIL_PREFIX)
                if (detailRouteId.isNotBlank()) {
                    onSelrorenLookOpenRequestState(detailRouteId, true)
                }
            }
        }
        // Runs for every command that got past the success check, including blank or unmatched
        // ones.
        onSelrorenLookDeeplinkCommandConsumedState.invoke()
    }

    // The grid is built only after a successful load; before that, the loading dialog further down
    // covers the screen.
    if (screenUIState.isSuccess) {
        // Adds the sections in a fixed order: pager header, optional shop-to-look, widgets,
        // optional banners, spacer. The deeplink scroll depends on shop-to-look being item 1.
        fun populateHomeGrid(scope: LazyGridScope) {
            // maxCurrentLineSpan makes the item fill all three columns of its row.
            scope.item(span = { GridItemSpan(this.maxCurrentLineSpan) }) {
                // With null sliders the item still exists but draws nothing, so the shop-to-look
                // section keeps index 1.
                homePageData.cmsSliders?.let { sliders ->
                    HomeScreenPagerComponent(
                        localConfigurationHomeScreen,
                        sliders,
                        homePageData.topStripeBandComponent,
                        onSlideItemClick,
                        context
                    )
                }
            }
            val shopToLookModel = homePageData.cmsShopToLookSliderComponents
            if (!shopToLookModel.isNullOrEmpty()) {
                scope.item(span = { GridItemSpan(this.maxCurrentLineSpan) }) {
                    ShopToLookComponent(
                        shopToLookModel,
                        {
                            onSelrorenLookOpenRequest(null, false)
                        },
                        { routeId ->
                            onSelrorenLookDetailOpenRequest(routeId, false)
                        },
                        viewModel.getFrontUrl()
                    )
                }
            }
            scope.item(span = { GridItemSpan(this.maxCurrentLineSpan) }) {
                HomeWidgets(
                    context,
                    homePageData.productCarouselComponents,
                    { isFavorite, productId ->
                        addProductToFavorite(isFavorite, productId, viewModel, context)
                    },
                    onSlideItemClick
                )
            }
            // The first banner list comes before the second; the item is omitted only when both
            // are empty.
            val bannerGridItems = homePageData.bannerListComponents + homePageData.bannerListComponents2
            if (bannerGridItems.isNotEmpty()) {
                scope.item(span = { GridItemSpan(this.maxCurrentLineSpan) }) {
                    HomeScreenHorizontalGridComponent(localConfigurationHomeScreen, bannerGridItems, onSlideItemClick)
                }
            }
            // Uses the default span, so it occupies one cell; the navigation-bar padding keeps the
            // last section clear of the system bar.
            scope.item {
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.onPrimary)
                .pullRefresh(pullToRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(),
                state = listState
            ) {
                populateHomeGrid(this)
            }
            // Shown once the header has scrolled away; the tap animates back to item 0 in a scope
            // tied to this composition.
            if (isFirstItemFullyCrossFirstLine.value) {
                ListResetButton {
                    coroutineScope.launch {
                        listState.animateScrollToItem(0)
                    }
                }
            }
            // Drawn after the grid inside the Box, so it sits on top of the list; search clicks
            // carry a fixed source tag.
            HomeScreenTopBackGroundComponent(
                localConfigurationHomeScreen,
                context,
                homePageData.categoryCodeDiscount
            ) {
                onSearchClick("product_search_home")
            }
            // Declared last so the refresh indicator draws above the grid and the top bar.
            PullRefreshIndicator(
                screenUIState.isLoading,
                pullToRefreshState,
                Modifier.align(Alignment.TopCenter),
                backgroundColor = Color.White
            )
        }
    }
    // The full-screen dialog appears only on the first load; a refresh while the grid is shown
    // uses the pull indicator instead.
    if (screenUIState.isLoading) {
        if (!screenUIState.isSuccess) {
            LoadingDialog()
        }
    }
    // A separate dialog blocks the screen while the consent update is in flight.
    if (screenUIState.isWhatsappConsentUpdating) {
        LoadingDialog()
    }
    // The error popup stays while the message is non-null; dismissing it sends
    // HideWhatsappConsentError to clear it.
    screenUIState.whatsappConsentErrorMessage?.let { message ->
        CustomPopUp(
            {
                viewModel.updateUIEvents(HomeScreenUIEvents.HideWhatsappConsentError)
            },
            CustomPopUpComponentUIModel(
                stringResource(com.selroren.core.resources.R.string.common_error_title),
                message,
                stringResource(com.selroren.core.resources.R.string.common_ok)
            )
        )
    }
    if (screenUIState.showWhatsappConsentPopup) {
        // The checkbox value lives in this composable and is changed by the toggle callback,
        // dismiss and confirm go to the view model, and the last callback opens the contract
        // overlay.
        WhatsappConsentPopup(
            shouldMarkConsentChecked.value,
            screenUIState.isWhatsappConsentUpdating,
            { checked ->
                shouldMarkConsentChecked.value = checked
            },
            {
                viewModel.updateUIEvents(HomeScreenUIEvents.DismissWhatsappConsentPopup)
            },
            {
                viewModel.updateUIEvents(HomeScreenUIEvents.ConfirmWhatsappConsentPopup)
            },
            {
                shouldRenderConsentContract.value = true
            }
        )
    }

    if (shouldRenderConsentContract.value) {
        // A blank contract title falls back to the terms-of-use string.
        val contractTitle = viewModel.whatsappConsentContractTitle
            .ifBlank { stringResource(id = com.selroren.core.resources.R.string.left_menu_links_term_of_Use) }
        WhatsappConsentContractOverlay(
            contractTitle,
            viewModel.whatsappConsentContractContent,
            {
                shouldRenderConsentContract.value = false
            }
        )
    }
}

/**
 * With no media URL, draws nothing and reports the page ready once per itemPosition. A media type
 * equal to VIDEO.type plays an autoplaying video, and any other type loads a resized image. Both
 * click paths pass the link and title, each empty when null, to onClick and then log the click.
 * pageReady fires when the video is ready or when the image loader reports it has stopped loading.
 */
@OptIn(UnstableApi::class)
@Composable
fun SliderContent(
    itemPosition: Int,
    pageContent: CategoryHeaderPageData,
    onClick: (String, String) -> Unit,
    pageReady: () -> Unit = {}
) {
    val mediaUrl = pageContent.mainBannerData?.mediaUrl
    if (mediaUrl.isNullOrEmpty()) {
        // LaunchedEffect keeps pageReady from running on every recomposition.
        LaunchedEffect(itemPosition) { pageReady.invoke() }
        return
    }

    val isVideo =
        pageContent.mainBannerData?.mediaType == HomePageBannerType.VIDEO.type
    if (isVideo) {
        ComposeVideoView(
            modifier = Modifier
                .fillMaxSize(),
            videoUrl = mediaUrl,
            onClick = {
                onClick.invoke(
                    pageContent.mainBannerData?.link.orEmpty(),
                    pageContent.mainBannerData?.title.orEmpty()
                )
                trackHomeSliderPromotionClick(itemPosition, pageContent)
            },
            onVideoReady = { pageReady.invoke() },
            autoPlay = true,
            resizeMode = 4,
        )
    } else {
        // The URL is rewritten through ImageDownloaderUtil with the 1000 and 1500 arguments before
        // loading.
        val adjustedImageUrl = ImageDownloaderUtil.editedTheUrl(mediaUrl, 1000, 1500)
        SelrorenImageViewWithLoading(
            adjustedImageUrl,
            Modifier
                .fillMaxSize()
                .clickable {
                    onClick.invoke(
                        pageContent.mainBannerData?.link.orEmpty(),
                        pageContent.mainBannerData?.title.orEmpty()
                    )
                    trackHomeSliderPromotionClick(itemPosition, pageContent)
                },
            ContentScale.FillWidth,
            { isLoading ->
                if (!isLoading) {
                    // Called on each report from the loader that loading has stopped.
                    pageReady.invoke()
                }
            }
        )
    }
}

/**
 * The extra tracking event is sent only for the "sutyen" code; the guide opens only when the
 * context resolves to an activity that implements MainActivityActions, otherwise nothing happens.
 */
fun openGuide(context: Context, guideCode: String) {
    if (guideCode == "sutyen") {
        UserActionTrackingManager.getInstance()?.trackBraGuideClickedFirebase()
    }
    val activity: Activity? = context.findActivity()
    (activity as? MainActivityActions)?.openGuideScreen(sanitizeGuideCode(guideCode), false)
}

/**
 * Logged-in users go straight to the view model; everyone else is sent to the check-user flow with
 * the product code and favourite flag attached.
 */
private fun addProductToFavorite(
    isFavorite: Boolean,
    productId: String,
    viewModel: HomeScreenViewModel,
    context: Context
) {
    if (UserAccountManager.getInstance().isLogged) {
        viewModel.updateUIEvents(HomeScreenUIEvents.AddToFavorite(isFavorite, productId))
        return
    }
    context.launchCheckUser(
        CheckUserNavArgs(
            pageType = "redirect_favorite",
            productCode = productId,
            isFavorite = isFavorite
        )
    )
}

/**
 * Does nothing when no tracking manager exists. Position 2 yields "home_banner_2" and
 * "home_main_slider_2"; the creative is mediaUrl, falling back to imageUrl only when mediaUrl is
 * null, not when it is empty.
 */
private fun trackHomeSliderPromotionClick(
    itemPosition: Int,
    pageContent: CategoryHeaderPageData
) {
    val trackingManager = UserActionTrackingManager.getInstance() ?: return
    trackingManager.trackFirebasePromotionClick(
        "home_banner_$itemPosition",
        pageContent.mainBannerData?.title
            .orEmpty(),
        pageContent.mainBannerData?.mediaUrl
            ?: pageContent.imageUrl.orEmpty(),
        "home_main_slider_$itemPosition",
        "home"
    )
}
