/*
 * Builds the product listing page in Compose: a top bar, quick filters, a campaign header, an
 * optional countdown, a sub category or not-found row, the product grid, guide sticky buttons, a
 * coupon sticky and loading overlays. ProductListingScreen is the outer entry point: it hands
 * almost every callback to ProductListingScreenContent, then runs side effects for search
 * tracking, size selection and stock alert navigation. The content picks the data to draw from the
 * current Success state, or else the last success. Grid effects watch listState and count products
 * from leadingItemCount: they request more items near the end and log which products come into
 * view. isScrollingDown turns scroll positions into a direction flag that decides where the sticky
 * buttons sit.
 */
package com.selroren.app.ui.product.listing.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Surface
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selroren.app.custom.view.product.ProductListingProductView
import com.selroren.app.custom.view.product.ProductNotFoundScreen
import com.selroren.app.custom.view.quickFilter.QuickFilter
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.utils.Logger
import com.selroren.app.utils.StaticUtil
import com.selroren.core.data.model.BannerData
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.data.product.listing.ProductListingViewType
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.ui.base.PlpUIState
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.buttons.ListResetButton
import com.selroren.core.ui.custom.view.countDownComponent.CountDownComponent
import com.selroren.core.ui.custom.view.guide.NavigateToGuideButton
import com.selroren.core.ui.custom.view.imageView.SelrorenImageViewWithLoading
import com.selroren.core.ui.custom.view.loadingView.DialogContent
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.product.sticky.DiscountCodeSticky
import com.selroren.core.ui.custom.view.subCategories.SubCategories
import com.selroren.core.ui.custom.view.topBarView.TopBarViewWithSearch
import com.selroren.core.ui.custom.view.videoView.ComposeVideoView
import com.selroren.core.ui.theme.OverlayScrimColor
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.widthPercent
import com.selroren.feature.init.AppInitManager
import kotlinx.coroutines.launch

/**
 * Shared log tag for the grid render decision, the product count changes and the product
 * visibility logs.
 */
private const val PLP_VISIBILITY_DEBUG_TAG = "PLP_VISIBILITY_DEBUG"

/**
 * Outer listing screen. Every visual piece is drawn by ProductListingScreenContent. This function
 * adds effects that depend on MutableState objects the caller owns: onSelectedSizeResult,
 * showSelectSizeSheet and showAlert. The caller must watch those states, because they are read
 * during composition here.
 */
@Composable
fun ProductListingScreen(
    uiState: PlpUIState<SearchProductResponse>,
    onBackPressed: () -> Unit = {},
    onSearchIconClicked: () -> Unit = {},
    onCameraIconClicked: () -> Unit = {},
    onFilterSheetButtonClicked: () -> Unit = {},
    drawerState: DrawerState,
    onFacetChecked: (checkItem: SearchProductResponse.Facet) -> Unit = {},
    onExpandSubCategoryListIconClicked: (checkItem: SearchProductResponse.SubCategory) -> Unit = {},
    onTryAgainButtonClicked: () -> Unit = {},
    onFilterSheetClosed: () -> Unit = {},
    onResetClearFiltersClicked: () -> Unit = {},
    onMySizeButtonClicked: () -> Unit = {},
    onProductItemPressed: (isAd:Boolean, product: SearchProductResponse.Product) -> Unit = { _, _ -> },
    onStickyPressed: (SearchProductResponse.Product, SearchProductResponse.Sticky?) -> Unit,
    onProductTileImagePressed: (SearchProductResponse.Product) -> Unit,
    onAddBasketClickedForProduct: (SearchProductResponse.Product, QUICK_BUY_TYPE) -> Unit,
    showSelectSizeSheet: MutableState<Boolean>,
    onMySizeUpdateButtonClicked :(SearchProductResponse.Product, String) -> Unit,
    onSetSelectedProductInWishList: (SearchProductResponse.Product, String) -> Unit,
    onSelectSize: (SearchProductResponse.Product) -> Unit,
    selectedSizeValue: MutableState<String>,
    onHideLoading: () -> Unit = {},
    navController: NavHostController,
    onSelectedSizeResult: MutableState<SearchProductResponse.Product?>,
    showAlert: MutableState<Boolean?>,
    onProductAlertSubscribe: () -> Unit,
    showQuickBuy: Boolean,
    onQuickBuyAdded: (Boolean) -> Unit,
    onSelectProductSize: (ProductSizeData) -> Unit = {},
    onUpdateLastSelectedCategory: (FacetData?) -> Unit,
    firstQuery: String,
    onSticky: (SearchProductResponse.Sticky) -> Unit,
    firstQueryKey: String,
    isFromSearchScreen: Boolean,
    listState: LazyGridState,
    sourceScreen: String,
    quickBuyFromIntent: Boolean? = null,
    onListTop: () -> Unit,
    onListScrolled: () -> Unit,
    onRemoveFacet: (param: SearchProductResponse.AdditionalFacetParam, removeAll: Boolean) -> Boolean,
    onMySizeRemove: (Boolean, (Boolean) -> Unit) -> Unit = { _, onResult -> onResult(true) },
    content: @Composable (() -> Unit),
    ) {

    // Keyed on firstQuery, so a new query resets the flag and is tracked once more.
    // rememberSaveable keeps the flag across recreation, so a rotation does not send the same
    // search results event a second time.
    var hasTrackedSearchResults by rememberSaveable(firstQuery) { mutableStateOf(false) }

    ProductListingScreenContent(
        uiState = uiState,
        onBackPressed = onBackPressed,
        onSearchIconClicked = { onSearchIconClicked() },
        drawerState = drawerState,
        onCameraIconClicked = onCameraIconClicked,
        onFacetChecked = onFacetChecked,
        onTryAgainButtonClicked = onTryAgainButtonClicked,
        onFilterSheetClosed = onFilterSheetClosed,
        onExpandSubCategoryListIconClicked = onExpandSubCategoryListIconClicked,
        onResetClearFiltersClicked = onResetClearFiltersClicked,
        onMySizeButtonClicked = onMySizeButtonClicked,
        onProductItemPressed = onProductItemPressed,
        onStickyPressed = onStickyPressed,
        onProductTileImagePressed = onProductTileImagePressed,
        onAddBasketClickedForProduct = onAddBasketClickedForProduct,
        onMySizeUpdateButtonClicked = onMySizeUpdateButtonClicked,
        onSetSelectedProductInWishList = onSetSelectedProductInWishList,
        onSelectSize = onSelectSize,
        selectedSizeValue = selectedSizeValue,
        onHideLoading = onHideLoading,
        navController = navController,
        onProductAlertSubscribe = onProductAlertSubscribe,
        showQuickBuy = showQuickBuy,
        onQuickBuyAdded = onQuickBuyAdded,
        onUpdateLastSelectedCategory = onUpdateLastSelectedCategory,
        firstQuery = firstQuery,
        onSticky = onSticky,
        firstQueryKey = firstQueryKey,
        isFromSearchScreen = isFromSearchScreen,
        listState = listState,
        sourceScreen = sourceScreen,
        quickBuyFromIntent = quickBuyFromIntent,
        onListTop = onListTop,
        onListScrolled = onListScrolled,
        onRemoveFacet = onRemoveFacet,
        content = content
    )

    // Restarts when the origin, the query or the product list of the last success changes. The
    // checks below make sure the event is sent at most once per query, and only after a non-empty
    // result set has loaded.
    LaunchedEffect(
        isFromSearchScreen,
        firstQuery,
        uiState.lastSuccess?.data?.products
    ) {
        if (!isFromSearchScreen) return@LaunchedEffect
        if (hasTrackedSearchResults) return@LaunchedEffect

        // Trimming means a query of spaces counts as blank and is never tracked.
        val query = firstQuery.trim()
        val products = uiState.lastSuccess?.data?.products
        if (query.isBlank() || products.isNullOrEmpty()) return@LaunchedEffect

        UserActionTrackingManager.instance?.trackFirebaseViewSearchResults(query, products)
        hasTrackedSearchResults = true
    }

    // Runs during composition whenever a size result is pending and data has loaded. The pending
    // product is cleared at the end, so the choice is made only once per request.
    uiState.lastSuccess?.data?.let {
        onSelectedSizeResult.value?.let {
            // A product whose only size is named "STD" is selected right away. Any other size
            // list, including an empty one, opens the size sheet route instead.
            if (uiState.lastSuccess?.pageDetail?.lastViewForProduct?.size == 1 &&
                uiState.lastSuccess?.pageDetail?.lastViewForProduct?.get(0)?.sizeName == "STD"
            ) {
                onSelectProductSize(uiState.lastSuccess?.pageDetail?.lastViewForProduct?.get(0)!!)
            } else {
                // The quickBuy path segment is the text form of showSelectSizeSheet. For example,
                // true gives "product_listing_sizes/true". launchSingleTop stops a repeated
                // composition from pushing the sheet twice.
                navController.navigate(
                    "product_listing_sizes/{quickBuy}".replace("{quickBuy}", showSelectSizeSheet.value.toString())
                ) {
                    launchSingleTop = true
                }
            }
            // Clearing the pending result keeps the next recomposition from choosing a size or
            // navigating again.
            onSelectedSizeResult.value = null
        }
    }

    // Only true opens the stock alert login screen. The flag is not cleared here: the same state
    // shows the login pop-up, whose dismissal clears it. launchSingleTop stops repeated
    // compositions from stacking copies.
    showAlert.value?.let {
        if (it) {
            navController.navigate("product_alert_stock_login_required") {
                launchSingleTop = true
            }
        }
    }

}


/**
 * Draws the listing. Product data comes from successData. The view mode, scroll state and sticky
 * visibility are held locally or in listState. Callbacks are passed down unchanged, except a few
 * that are changed from nullable to non-null arguments.
 */
@Composable
fun ProductListingScreenContent(
    uiState: PlpUIState<SearchProductResponse>,
    onBackPressed: () -> Unit = {},
    onSearchIconClicked: () -> Unit = {},
    drawerState: DrawerState,
    onCameraIconClicked: () -> Unit = {},
    onFacetChecked: (checkItem: SearchProductResponse.Facet) -> Unit = {},
    onTryAgainButtonClicked: () -> Unit = {},
    onFilterSheetClosed: () -> Unit = {},
    onExpandSubCategoryListIconClicked: (checkItem: SearchProductResponse.SubCategory) -> Unit = {},
    onResetClearFiltersClicked: () -> Unit = {},
    onMySizeButtonClicked: () -> Unit = {},
    onProductItemPressed: (isAd:Boolean, product: SearchProductResponse.Product) -> Unit = { _, _ -> },
    onStickyPressed: (SearchProductResponse.Product, SearchProductResponse.Sticky?) -> Unit,
    onProductTileImagePressed: (SearchProductResponse.Product) -> Unit,
    onAddBasketClickedForProduct: (SearchProductResponse.Product, QUICK_BUY_TYPE) -> Unit,
    onMySizeUpdateButtonClicked: (SearchProductResponse.Product, String) -> Unit,
    onSetSelectedProductInWishList: (SearchProductResponse.Product, String) -> Unit,
    onSelectSize: (SearchProductResponse.Product) -> Unit,
    selectedSizeValue: MutableState<String>,
    onHideLoading: () -> Unit = {},
    navController: NavHostController,
    onProductAlertSubscribe: () -> Unit,
    showQuickBuy: Boolean,
    onQuickBuyAdded: (Boolean) -> Unit,
    onUpdateLastSelectedCategory: (FacetData?) -> Unit,
    firstQuery: String,
    onSticky: (SearchProductResponse.Sticky) -> Unit,
    firstQueryKey: String,
    isFromSearchScreen: Boolean,
    listState: LazyGridState,
    sourceScreen: String,
    quickBuyFromIntent: Boolean? = null,
    onListTop: () -> Unit,
    onListScrolled: () -> Unit,
    onRemoveFacet: (param: SearchProductResponse.AdditionalFacetParam, removeAll: Boolean) -> Boolean,
    content: @Composable (() -> Unit)
) {

    val context = LocalContext.current
    val configuration = LocalConfiguration.current

    // The flag is true while isScrollingDown reports downward movement. It is used only to decide
    // whether the bottom bar is taken as visible.
    val scrollingUp by isScrollingDown(listState)

    // While the state is Loading, Error or Empty, the last successful page stays on screen.
    // successData is null only if nothing has loaded yet.
    val successData = if (uiState is PlpUIState.Success) uiState else uiState.lastSuccess

    // Keyed on the state class and on the query, count and total, so the debug line is written
    // only when one of these changes and not on every recomposition.
    LaunchedEffect(
        uiState::class.simpleName,
        successData?.data?.currentQuery?.query?.value,
        successData?.data?.products?.size,
        successData?.data?.pagination?.totalResults
    ) {
        Logger.d(
            PLP_VISIBILITY_DEBUG_TAG,
            "uiState=${uiState::class.simpleName} displayQuery=${successData?.data?.currentQuery?.query?.value}" +
                " displayProducts=${successData?.data?.products?.size}" +
                " displayTotal=${successData?.data?.pagination?.totalResults}"
        )
    }

    // The page detail can name a view mode. COLLAGE_VIEW is used when there is no page detail or
    // no type.
    val initialViewModeFromPlp = successData?.pageDetail?.productListingViewType
        ?: ProductListingViewType.COLLAGE_VIEW
    // Keyed on the server value: a new value from the page detail replaces the mode the user
    // picked from the top bar. The same value keeps the user's choice.
    var currentViewMode by remember(initialViewModeFromPlp) { mutableStateOf(initialViewModeFromPlp) }

    // derivedStateOf makes readers recompose only when the first visible index crosses 0, not on
    // every scroll pixel.
    val showListResetButton by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    val scope = rememberCoroutineScope()
    val campaignMedia = successData?.pageDetail?.campaignMedia
    // Written by the campaign image loading callback and read only by the render decision log
    // below.
    val isCampaignMediaLoading = remember { mutableStateOf(false) }
    // Grid items placed before the products: campaign header, sub category or not-found row and the optional countdown
    val leadingItemCount = remember(successData?.data?.countDownComponent) {
        (if (successData?.data?.countDownComponent != null) 1 else 0) + 2
    }

    Surface(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.secondary),
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
            ) {
                // The last argument receives view mode changes from the top bar. A null mode falls
                // back to COLLAGE_VIEW, and the grid column count changes with it.
                TopBarViewWithSearch(
                    Modifier
                        .height(50.dp)
                        .fillMaxWidth(),
                    successData,
                    onBackPressed,
                    { onSearchIconClicked() },
                    onCameraIconClicked,
                    { viewMode -> currentViewMode = viewMode ?: ProductListingViewType.COLLAGE_VIEW },
                    )

                Row(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .background(color = MaterialTheme.colorScheme.secondary),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Quick filters are shown only when the current data has at least one product,
                    // so a not-found page has no filter row.
                    successData?.data?.products?.let {
                        if (it.isNotEmpty()) {
                            QuickFilter(
                                Modifier.background(color = MaterialTheme.colorScheme.secondary),
                                successData,
                                firstQuery,
                                onFacetChecked,
                                onTryAgainButtonClicked,
                                onResetClearFiltersClicked,
                                onUpdateLastSelectedCategory,
                                onRemoveFacet
                            )
                        }
                    }
                }

                // The column count follows currentViewMode.fixedCount. weight(1f) gives the grid
                // all the height left under the top bar and the filters.
                Spacer(modifier = Modifier.height(8.dp))
                // Product grid
                LazyVerticalGrid(
                    columns = GridCells.Fixed(currentViewMode.fixedCount),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    state = listState,
                    contentPadding = PaddingValues(bottom = 24.dp),
                    horizontalArrangement = Arrangement.spacedBy(1.dp),
                    content = {

                        header {
                            // The header item is always added. When there is no media URL it is
                            // empty and the loading flag is reset to false, so the grid index math
                            // never has to change.
                            campaignMedia?.takeIf { !it.url.isNullOrEmpty() }?.let { media ->
                                Column {
                                    // The takeIf above has already ruled out a null or empty URL.
                                    val url = media.url!!
                                    // A URL that ends in one of these video extensions, optionally
                                    // followed by a query string, plays as video. For example,
                                    // "a.mp4?t=1" plays as video and "a.jpg" shows as an image.
                                    // The match is case-sensitive, so "a.MP4" takes the image
                                    // path.
                                    if (Regex("\\.(mp4|avi|mov|mkv)(\\?.*)?$").containsMatchIn(url)) {
                                        // The click opens linkUrl as a deeplink, but only when the
                                        // hosting activity implements MainActivityActions.
                                        // Otherwise the click does nothing.
                                        Box {
                                            ComposeVideoView(
                                                videoUrl = url,
                                                onClick = {
                                                    media.linkUrl?.let { linkUrl ->
                                                        (context.findActivity() as? MainActivityActions)
                                                            ?.handleDeeplink(linkUrl.toString())
                                                    }
                                                }
                                            )
                                        }
                                    } else {
                                        // The image is requested through
                                        // ImageDownloaderUtil.editedTheUrl and fills the width. A
                                        // tap opens linkUrl through the activity's deeplink
                                        // handler, in the same way as the video.
                                        SelrorenImageViewWithLoading(
                                            ImageDownloaderUtil.editedTheUrl(url, 750, 1024),
                                            Modifier
                                                .fillMaxWidth()
                                                .wrapContentHeight()
                                                .clickable {
                                                    // A null linkUrl makes the tap do nothing.
                                                    media.linkUrl?.let { linkUrl ->
                                                        (context.findActivity() as? MainActivityActions)
                                                            ?.handleDeeplink(linkUrl.toString())
                                                    }
                                                },
                                            ContentScale.FillWidth,
                                            { isLoading ->
                                                isCampaignMediaLoading.value =
                                                    isLoading && !successData?.data?.products.isNullOrEmpty()
                                            }
                                        )
                                    }
                                }
                            } ?: run { isCampaignMediaLoading.value = false }
                        }

                        successData?.data?.countDownComponent?.let { countDownComponent ->
                            item(span = { GridItemSpan(maxLineSpan) }) {
                                // A full-width countdown row is added only when the data has one.
                                // Its presence is counted in leadingItemCount.
                                CountDownComponent(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(16.dp),
                                    BannerData.CountDownComponent(
                                        countDownComponent.countdownDate,
                                        countDownComponent.text
                                    ),
                                    true
                                )
                            }
                        }

                        val products = successData?.data?.products
                        val totalResults = successData?.data?.pagination?.totalResults
                        val shouldShowNotFound = products.isNullOrEmpty() &&
                            (totalResults == null || totalResults == 0) &&
                            uiState is PlpUIState.Success
                        Logger.d(
                            PLP_VISIBILITY_DEBUG_TAG,
                            "renderDecision shouldShowNotFound=$shouldShowNotFound productsSize=${products?.size}" +
                                " totalResults=$totalResults isLoading=${isCampaignMediaLoading.value}"
                        )

                        if (shouldShowNotFound) {
                            // Shown only when the state is Success, there are no products and the
                            // total is null or 0. A Loading state with an empty last page
                            // therefore shows neither this row nor the products.
                            item(span = { GridItemSpan(currentViewMode.fixedCount) }) {
                                ProductNotFoundScreen(
                                    onFilterSheetClosed,
                                    onMySizeButtonClicked,
                                    successData,
                                    onExpandSubCategoryListIconClicked,
                                    firstQuery,
                                    onBackPressed,
                                    firstQueryKey,
                                    isFromSearchScreen
                                )
                            }
                        } else if (successData != null && !successData.data?.products.isNullOrEmpty()) {
                            // This row is added even when there are no sub categories, so the
                            // products always follow the same number of leading items that
                            // leadingItemCount assumes.
                            item(span = { GridItemSpan(currentViewMode.fixedCount) }) {
                                Row(modifier = Modifier.padding(top = 10.dp, bottom = 14.dp)) {
                                    if (!successData.subCategories.isNullOrEmpty()) {
                                        SubCategories(
                                            successData,
                                            currentViewMode,
                                            { subCategory -> onExpandSubCategoryListIconClicked(subCategory) }
                                        )
                                    }
                                }
                            }
                            // Product items are added to this grid scope. The lambdas drop null
                            // products and stickies before calling the non-null callbacks.
                            successData.data?.products?.takeIf { it.isNotEmpty() }?.let {
                                ProductListingProductView(
                                    successData,
                                    currentViewMode,
                                    onProductItemPressed,
                                    onStickyPressed,
                                    { product -> product?.let(onProductTileImagePressed) },
                                    onAddBasketClickedForProduct,
                                    drawerState,
                                    onExpandSubCategoryListIconClicked,
                                    navController,
                                    onProductAlertSubscribe,
                                    onQuickBuyAdded,
                                    { sticky -> sticky?.let(onSticky) },
                                    onMySizeUpdateButtonClicked,
                                    onSetSelectedProductInWishList,
                                    { product -> product?.let(onSelectSize) },
                                    selectedSizeValue,
                                    listState,
                                    configuration,
                                    quickBuyFromIntent,
                                    onListTop,
                                    onListScrolled
                                )
                            }
                        }

                        if (showQuickBuy && !successData?.data?.products.isNullOrEmpty()) {
                            // The footer spinner appears under a non-empty list only while
                            // showQuickBuy is true.
                            item(span = { GridItemSpan(currentViewMode.fixedCount) }) {
                                PaginationLoadingFooter()
                            }
                        }

                        item(span = { GridItemSpan(currentViewMode.fixedCount) }) {
                            // A full-width trailing item placed after all other items, including
                            // the footer.
                            Spacer(modifier = Modifier.fillMaxWidth())
                        }
                    }
                )
            }

            // Requests more products once the end of the loaded list becomes visible
            LaunchedEffect(
                listState,
                successData?.data?.currentQuery?.query?.value,
                successData?.data?.products?.size,
                leadingItemCount,
                showQuickBuy
            ) {
                // Treats each product as one grid item after the leading items. Example: 2 leading
                // items, 20 products and 2 columns give a threshold of 2 + 20 - 2 = 20, the index
                // where the last row starts. An empty list never triggers, and the effect restarts
                // when the count or the query changes.
                snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
                    .collect { lastVisibleIndex ->
                        val productCount = successData?.data?.products?.size ?: 0
                        if (productCount > 0 &&
                            lastVisibleIndex >= leadingItemCount + productCount - currentViewMode.fixedCount
                        ) {
                            onProductAlertSubscribe()
                        }
                    }
            }

            // Both sets are remembered without keys, so they outlive successData changes. An index
            // logged once is not logged again even after the list reloads.
            val visibleProductIndexes = remember { mutableSetOf<Int>() }
            val loggedProductIndexes = remember { mutableSetOf<Int>() }
            LaunchedEffect(successData) {
                // Turns grid indexes into product indexes. Example: with 2 leading items, visible
                // grid items 0 to 7 become -2 to 5. Filtering to 0 until productCount then keeps 0
                // to 5.
                snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index - leadingItemCount } }
                    .collect { productIndexes ->
                        val productCount = successData?.data?.products?.size ?: 0
                        visibleProductIndexes.clear()
                        visibleProductIndexes.addAll(productIndexes.filter { it in 0 until productCount })
                        // Set.add returns true only for an index not seen before, so this filter
                        // both records the indexes and keeps just the new ones.
                        val newIndexes = visibleProductIndexes.filter { loggedProductIndexes.add(it) }
                        if (newIndexes.isNotEmpty()) {
                            Logger.d(PLP_VISIBILITY_DEBUG_TAG, "visibleProducts=$newIndexes")
                        }
                    }
            }

            // && binds tighter than ||, so the bottom bar counts as visible when the scroll flag
            // is false and either the drawer is closed or the source screen is "product_listing".
            val isBottomBarVisible = !scrollingUp && drawerState.isClosed ||
                !scrollingUp && sourceScreen == "product_listing"

            val focusManager = LocalFocusManager.current
            // Each time the drawer finishes closing, keyboard focus is dropped, for example focus
            // left in a drawer field.
            LaunchedEffect(drawerState.isClosed) {
                if (drawerState.isClosed) focusManager.clearFocus()
            }

            // Saved across recreation, so a dismissed guide bar stays hidden for this screen
            // instance.
            var isGuideStickyDismissed by rememberSaveable { mutableStateOf(false) }
            var hasActiveSticky by remember { mutableStateOf(false) }
            // Set again on every composition from the current data. Only items whose active flag
            // is true count, and a null flag counts as inactive.
            hasActiveSticky = successData?.data?.guideStickyList?.firstOrNull { it.active == true } != null
            // A null preference counts as shown. Only an explicit false from the account manager
            // hides the bar.
            val showStickyButtons = hasActiveSticky && !isGuideStickyDismissed &&
                UserAccountManager.getInstance().showGuideStickyBar != false

            // Animated Sticky Buttons
            AnimatedVisibility(
                visible = showStickyButtons,
                modifier = Modifier.align(Alignment.BottomStart),
                enter = slideInHorizontally(
                    initialOffsetX = { -it },
                    animationSpec = tween(800, easing = LinearOutSlowInEasing)
                ),
                exit = slideOutHorizontally(
                    targetOffsetX = { -it },
                    animationSpec = tween(400, easing = FastOutLinearInEasing)
                )
            ) {
                // The bottom padding is 90 dp while the bottom bar is taken as visible, and 10 dp
                // otherwise, so the buttons stay above it.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 10.dp, bottom = (if (isBottomBarVisible) 90 else 10).dp)
                ) {
                    // One button is drawn for each active guide. Tapping a button passes its guide
                    // to onSticky.
                    val activeStickyItems = successData?.data?.guideStickyList?.filter { it.active == true }
                    activeStickyItems?.forEach { guide ->
                        NavigateToGuideButton(
                            Modifier
                                .widthPercent(0.4f, configuration)
                                .wrapContentHeight()
                                .padding(start = 0.dp, bottom = 8.dp)
                                .clickable { onSticky(guide) },
                            guide,
                            {
                                // Dismissal hides the bar for this screen through the saved flag.
                                // It also tells the account manager, whose showGuideStickyBar
                                // value the visibility check reads.
                                isGuideStickyDismissed = true
                                UserAccountManager.getInstance().hideGuideStickyBar()
                            }
                        )
                    }
                }
            }

            // The button appears once the first visible item is past index 0. Scrolling runs in
            // the remembered scope because a click handler cannot suspend.
            if (showListResetButton) {
                ListResetButton {
                    scope.launch {
                        listState.scrollToItem(0)
                    }
                }
            }

            // The caller's content is drawn after the grid and the sticky buttons in the same Box,
            // so it sits on top of them.
            content()

            // The coupon sticky is blocked when the page categoryCode matches any configured
            // excluded category, ignoring case.
            var isCategoryExcluded = false
            if (StaticUtil.notNullOrEmpty(AppInitManager.getInstance().stickyCouponsShowingExcludeTheseCategories)) {
                AppInitManager.getInstance().stickyCouponsShowingExcludeTheseCategories?.let { excludedCategories ->
                    for (category in excludedCategories) {
                        if (successData?.data?.categoryCode.equals(category, ignoreCase = true)) {
                            isCategoryExcluded = true
                        }
                    }
                }
            }

            // With no pagination data the coupon sticky is never shown.
            val currentPage = successData?.data?.pagination?.currentPage
            if (currentPage != null) {
                // The configured page defaults to 1. Example: with stickyCouponPage 3, pages 1 and
                // 2 show no coupon and page 3 onward shows it.
                if (currentPage >= (AppInitManager.getInstance().stickyCouponPage ?: 1) && !isCategoryExcluded) {
                    DiscountCodeSticky(
                        AppInitManager.getInstance().stickyCouponMessage,
                        AppInitManager.getInstance().stickyCouponCode
                    )
                }
            }
        }

        // Logs the state name for every state except Loading.
        when (uiState) {
            is PlpUIState.Success -> Logger.e("success")
            is PlpUIState.Error -> Logger.e("Error")
            is PlpUIState.Loading -> {}
            is PlpUIState.Empty -> Logger.e("Empty")
        }

        // Both Loading and Empty show the loading dialog over the whole surface, on top of the
        // last successful page.
        if (uiState is PlpUIState.Loading || uiState is PlpUIState.Empty) {
            LoadingDialog()
        }
    }
}

/**
 * Adds one item that spans every column, whatever the current column count.
 */
fun LazyGridScope.header(content: @Composable LazyGridItemScope.() -> Unit) {
    item(
        span = { GridItemSpan(maxLineSpan) },
        content = content
    )
}

/**
 * A full-screen scrim with the loading content in its center. A tap anywhere calls onDismiss. A
 * null indication removes the ripple, and the remembered interaction source is kept across
 * recompositions.
 */
@Composable
fun PlpOverlayLoading(onDismiss: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(OverlayScrimColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onDismiss() }
            ),
        contentAlignment = Alignment.Center
    ) {
        DialogContent()
    }
}

@Composable
private fun PaginationLoadingFooter() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp, bottom = 28.dp),
        contentAlignment = Alignment.Center
    ) {
        DialogContent()
    }
}

@Composable
fun isScrollingDown(listState: LazyGridState): State<Boolean> {
    var lastIndex by remember { mutableStateOf(0) }
    var lastScroll by remember { mutableStateOf(0) }

    return remember {
        derivedStateOf {
            val currIndex = listState.firstVisibleItemIndex
            val currScroll = listState.firstVisibleItemScrollOffset

            // Once the first visible index is past 1, a change of index decides the direction. At
            // index 0 or 1 only the pixel offset is compared, so a move between the first two
            // items is judged by the offsets alone.
            val isDown = if (currIndex != lastIndex && currIndex > 1) {
                currIndex > lastIndex
            } else {
                currScroll > lastScroll
            }

            // The previous values are updated on every read, so each result describes only the
            // latest step of the scroll.
            lastIndex = currIndex
            lastScroll = currScroll

            isDown
        }
    }
}
