/*
 * Renders the category home page. CategoryListScreen collects category tabs from the view model
 * and keeps the selected tab index in saveable state, clamped to the list's bounds. It draws a
 * scrollable tab row and, for the selected tab, shows either a collection grid or
 * CategoriesScreenView. CategoriesScreenView stacks the sub-banner circles, sub-category items, a
 * guide banner widget and a widget feed in one LazyColumn. Clicks go to the caller's callbacks, or
 * to the hosting activity when it implements MainActivityActions. A product favorited in the
 * widget feed is held in local state, and a bottom sheet stays over the list until it is dismissed
 * or the collection drawer is opened.
 */
package com.selroren.app.ui.home.category.screens

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.ui.home.main.openGuide
import com.selroren.app.utils.Logger
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.ui.CircleCategoryComponentUIModel
import com.selroren.core.data.ui.ClickableComponentUIModel
import com.selroren.core.data.ui.WidgetComponentProductUIModel
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.collection.CollectionsScreenView
import com.selroren.core.ui.custom.view.filter.ClickableItem
import com.selroren.core.ui.custom.view.guide.GuideWidget
import com.selroren.core.ui.custom.view.product.FavoriteAddedBottomSheet
import com.selroren.core.ui.custom.view.subCategories.SubCategoriesView
import com.selroren.core.ui.custom.view.tab.CustomTab
import com.selroren.core.ui.custom.view.topBarView.TopBarViewCategory
import com.selroren.core.ui.theme.ProductPriceColor
import com.selroren.core.ui.theme.QuickFilterSelectedContainer
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.launchCheckUser
import com.selroren.app.utils.openPDP
import com.selroren.core.ui.utils.statusBarHeight
import com.selroren.core.ui.utils.vibrate
import com.selroren.feature.init.data.CategoryTabs
import com.selroren.feature.user.mapper.mapWidgetUIModelToComponentModel
import com.selroren.feature.user.widget.WidgetScreen

/**
 * Log tag shared by the three favorite-sheet trace messages (show, dismiss, add to collection), so
 * the whole flow can be filtered with one tag.
 */
private const val FAVORITE_FLOW_DEBUG_TAG = "FAVORITE_FLOW_DEBUG"

@Composable
fun CategoriesScreenView(
    categoryTab: CategoryTabs,
    categoryCode: String,
    onCategoryClickToGroup: (categoryCode: String, categoryName: String) -> Unit,
    openWeb: (url: String) -> Unit,
    onClick: (url: String) -> Unit,
) {
    // This state is attached to the horizontal sub-banner LazyRow, not to the outer LazyColumn, so
    // only that row's scroll position is tracked here.
    val listState = rememberLazyListState()
    val context = LocalContext.current
    /**
     * Aktif widget akışında widget item'dan gelen favori ürünü tutar.
     * Favori ürün varsa auto-open bottom sheet tetiklenir.
     */
    val favoriteProductForSheet = remember { mutableStateOf<WidgetComponentProductUIModel?>(null) }

    // A Box is used so that the FavoriteAddedBottomSheet, emitted after the LazyColumn, is layered
    // over the list rather than placed below it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 8.dp),
        ) {
            // The whole sub-banner row is one list item, and a null subBanners gives an empty row.
            item {
                // Sub-Banner Row (Circular banners)
                LazyRow(
                    state = listState,
                    contentPadding = PaddingValues(end = 16.dp, bottom = 12.dp),
                ) {
                    val subBannerList = categoryTab.subBanners ?: listOf()
                    itemsIndexed(subBannerList) { index, item ->
                        if (index == 0) {
                            // contentPadding only adds end and bottom insets, so this spacer
                            // before the first banner is what supplies the 12dp leading inset.
                            Spacer(modifier = Modifier.width(12.dp))
                        }
                        Box(modifier = Modifier.padding(5.dp)) {
                            SubCategoriesView(
                                CircleCategoryComponentUIModel(item.title ?: "Nuvela", item.imageUrl.toString()),
                            ) {
                                onCategoryClickToGroup(item.categoryId.toString(), item.title.toString())
                            }
                        }
                    }
                }
            }
            // All sub-categories are composed eagerly inside one item with forEach, so a long list
            // is not lazily recycled.
            item {
                // Sub-Category List (Clickable items)
                val subCategories = categoryTab.subCategories
                if (subCategories != null) {
                    subCategories.forEach {
                        val data = ClickableComponentUIModel(title = it.title.toString())
                        ClickableItem(data) {
                            val subList = it.categories
                            // When the sub-category has nested categories, a route is built from
                            // the template, e.g. tab id "12" and sub id "34" give
                            // "sub_category/12/34", which is passed to openWeb.
                            if (!subList.isNullOrEmpty()) {
                                openWeb(
                                    "sub_category/{categoryId}/{subCategoryId}"
                                        .replace("{categoryId}", categoryTab.id.toString())
                                        .replace("{subCategoryId}", it.id.toString()),
                                )
                            } else {
                                // Otherwise the target is a non-blank mainUrl, or else the id with
                                // a "/c/" prefix added only when missing, e.g. "shoes" becomes
                                // "/c/shoes" and "/c/shoes" is kept as is.
                                val targetUrl = it.mainUrl?.takeIf(String::isNotBlank)
                                    ?: it.id?.takeIf(String::isNotBlank)?.let { id ->
                                        if (id.startsWith("/c/")) id else "/c/$id"
                                    }
                                // If both mainUrl and id are null or blank, the click does
                                // nothing.
                                targetUrl?.let { url -> onCategoryClickToGroup(url, it.title.toString()) }
                            }
                        }
                    }
                }
            }

            // Banner Widget
            val banners = categoryTab.banners
            // The banner widget and its trailing 20dp spacer are only added when the tab has a
            // banners list.
            if (banners != null) {
                item {
                    GuideWidget(Modifier, "", banners) {
                        // Banner clicks whose uid is null or empty are ignored.
                        it.uid?.takeIf(String::isNotEmpty)?.let { uid ->
                            val lowerUid = uid.lowercase()
                            // The uid is lowercased only for this prefix test. If the activity
                            // does not implement MainActivityActions the click does nothing, and
                            // the return skips the combine and guide handling either way.
                            if (lowerUid.startsWith("createcombinebikini")) {
                                (context.findActivity() as? MainActivityActions)?.openCombineBikini()
                                return@GuideWidget
                            }
                            val combineCode = it.combineCode
                            // A non-empty combineCode opens combine suggestions, and subCategoryId
                            // falls back to "all" when combineCategoryCode is null.
                            if (combineCode?.isNotEmpty() == true) {
                                val activity = context.findActivity() as? MainActivityActions
                                if (activity != null) {
                                    activity.openCombineSuggestions(
                                        categoryId = it.combineCode ?: categoryTab.id,
                                        subCategoryId = it.combineCategoryCode ?: "all",
                                    )
                                }
                            } else {
                                // Any other banner opens a guide with the original, not
                                // lowercased, uid.
                                openGuide(context, uid)
                            }
                        }
                    }

                    // This spacer sits in the same item as the banner widget, so the gap only
                    // exists when banners are shown.
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }

            item {
                Spacer(modifier = Modifier.height(8.dp))
            }

            // Widget Screen
            item {
                // The arguments are passed positionally in this order: the category code, group
                // clicks, URL clicks, and add-to-cart routed to the activity. Then come the UI
                // model mapper and the login flag, read from UserAccountManager at composition.
                // Last are a login prompt that ignores its two arguments and launches the
                // check-user flow, and the favorite callback.
                WidgetScreen(
                    categoryCode,
                    { groupCode, groupName -> onCategoryClickToGroup(groupCode, groupName) },
                    { url -> onClick(url) },
                    { productCode -> (context.findActivity() as? MainActivityActions)?.addToCartButtonClicked(productCode) },
                    ::mapWidgetUIModelToComponentModel,
                    UserAccountManager.getInstance().isLogged(),
                    { _, _ -> context.launchCheckUser(CheckUserNavArgs()) },
                    { product ->
                        // Sadece guard closure değeri atar; bottom sheet burada değil, widget'ın
                        // üst composable seviyesindeki state tarafından tek kez açılır.
                        favoriteProductForSheet.value = product
                    },
                    onProductListSelected = { products, productCode, sectionTitle ->
                        UserActionTrackingManager.getInstance()
                            ?.trackFirebaseRecommendationImpression(products, productCode, sectionTitle)
                    },
                )
            }

            item {
                Spacer(modifier = Modifier.height(30.dp))
            }
        }

        // The sheet is composed whenever a favorite is held. This log line runs on every
        // recomposition while the state is non-null, not only when the sheet first appears.
        favoriteProductForSheet.value?.let {
            Logger.d(FAVORITE_FLOW_DEBUG_TAG, "category_widget_favorite_bottom_sheet_show productId=${it.productCode}")
            FavoriteAddedBottomSheet(
                onDismissRequest = {
                    Logger.d(FAVORITE_FLOW_DEBUG_TAG, "category_widget_favorite_bottom_sheet_dismiss")
                    favoriteProductForSheet.value = null
                },
                onAddToCollection = {
                    val favoriteProduct = favoriteProductForSheet.value
                    if (favoriteProduct != null) {
                        // The activity is looked up at click time, and its presence is logged so
                        // that a missing drawer can be traced.
                        val activity = context.findActivity() as? MainActivityActions
                        Logger.d(
                            FAVORITE_FLOW_DEBUG_TAG,
                            "category_widget_add_to_collection_clicked productId=${favoriteProduct.productCode} hasActivityActions=${activity != null}",
                        )
                        // The state is cleared before the drawer call, so the sheet closes even
                        // when the activity does not implement MainActivityActions and no drawer
                        // opens.
                        favoriteProductForSheet.value = null
                        activity?.openCollectionDrawer(
                            productId = favoriteProduct.productCode,
                            imageUrl = favoriteProduct.imageUrl,
                        )
                    }
                },
            )
        }
    }
}

/**
 * Top-level category screen: it supplies the default Hilt view model, and product clicks from the
 * widget feed end in goToProductDetail.
 */
@Composable
fun CategoryListScreen(
    viewModel: CategoryListViewModel = hiltViewModel(),
    onCategoryClickToGroup: (categoryCode: String, categoryName: String) -> Unit,
    openWeb: (url: String) -> Unit,
    onClick: (url: String) -> Unit,
) {
    // rememberSaveable keeps the chosen tab across recreation. It starts at the first tab.
    val categoryTabIndex = rememberSaveable { mutableIntStateOf(0) }
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Collected with lifecycle awareness. While the list is empty, only the status bar spacer and
    // the top bar are shown.
    val categories by viewModel.categories.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier.fillMaxSize().background(color = MaterialTheme.colorScheme.onPrimary),
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(modifier = Modifier.height(statusBarHeight(resources = context.resources).dp))
        TopBarViewCategory { onClick(it) }
        if (categories.isNotEmpty()) {
            // The saved index is clamped to the current list, e.g. index 5 with three tabs becomes
            // 2. It is written back so that later taps and recompositions start from a valid
            // value.
            val selectedIndex = categoryTabIndex.intValue.coerceIn(0, categories.lastIndex)
            if (selectedIndex != categoryTabIndex.intValue) {
                categoryTabIndex.intValue = selectedIndex
            }
            // Each tab is a quarter of the screen width in dp, e.g. 360dp gives 90dp tabs, so
            // about four fit and the rest scroll.
            val width = configuration.screenWidthDp / 4f
            Row(modifier = Modifier.fillMaxWidth().background(QuickFilterSelectedContainer)) {
                ScrollableTabRow(
                    selectedTabIndex = selectedIndex,
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = QuickFilterSelectedContainer,
                    edgePadding = 0.dp,
                    indicator = { tabPositions ->
                        HorizontalDivider(
                            modifier = with(TabRowDefaults) {
                                // The indicator is a 1dp bordered line placed under the clamped
                                // selected tab, which keeps tabPositions indexing inside its
                                // range.
                                Modifier.tabIndicatorOffset(tabPositions[selectedIndex])
                            }.border(BorderStroke(1.dp, ProductPriceColor)),
                        )
                    },
                    divider = {},
                ) {
                    // Tapping a tab stores its index and vibrates through the activity found from
                    // the context. The selected tab gets a white background.
                    categories.forEachIndexed { index, category ->
                        CustomTab(
                            selectedTab = {
                                categoryTabIndex.intValue = index
                                context.findActivity().vibrate()
                            },
                            title = category.title ?: "",
                            modifier = Modifier
                                .width(width.dp)
                                .background(color = if (selectedIndex == index) Color.White else QuickFilterSelectedContainer)
                                .height(34.dp),
                        )
                    }
                }
            }
            val categoryTab = categories[selectedIndex]
            val subCategories = categoryTab.subCategories
            val subBanners = categoryTab.subBanners
            // A dedicated collection view is used when subCategories is null or empty and
            // subBanners has entries, e.g. no sub-categories and two sub-banners.
            val shouldRenderDedicatedCollectionView = (subCategories?.isEmpty() ?: true) && !subBanners.isNullOrEmpty()
            // The repeated null check on subBanners lets the compiler smart-cast it to a non-null
            // list for CollectionsScreenView.
            if (shouldRenderDedicatedCollectionView && subBanners != null) {
                CollectionsScreenView(subBanners) { appCategory, appCategoryName ->
                    onCategoryClickToGroup(appCategory, appCategoryName)
                }
            } else {
                // The tab's numeric code is stringified as the widget category code. The onClick
                // argument here replaces the caller's onClick with navigation to product detail.
                CategoriesScreenView(
                    categoryTab,
                    categoryTab.categoryNumericCode.toString(),
                    onCategoryClickToGroup,
                    openWeb,
                    { url -> goToProductDetail(context, url) },
                )
            }
        }
    }
}

/**
 * Receives the value that WidgetScreen passes to its URL click callback and hands it to openPDP on
 * the given context.
 */
private fun goToProductDetail(context: Context, productId: String) {
    context.openPDP(productId)
}
