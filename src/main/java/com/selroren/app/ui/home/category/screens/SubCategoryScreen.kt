/*
 * Builds a subcategory page: a status-bar spacer and a top bar, then a three-column lazy grid
 * holding circular subcategory tiles, a full-width guide banner, a recommendation widget section
 * and spacer rows. Data comes from the view model's uiContent flow, and each read of uiState.value
 * during composition ties the UI to its latest emission. Clicks go out through onBackClick and
 * onCategorySelected, or to the hosting activity when it implements MainActivityActions. The only
 * local state is favoriteSelectedProduct: the widget's favorite callback sets it, that shows a
 * bottom sheet over the grid, and setting it back to null hides the sheet.
 */
package com.selroren.app.ui.home.category.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.data.ui.WidgetComponentProductUIModel
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.guide.GuideWidget
import com.selroren.core.ui.custom.view.product.FavoriteAddedBottomSheet
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.subCategories.SubCategoriesView
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.launchCheckUser
import com.selroren.app.utils.openPDP
import com.selroren.core.ui.utils.statusBarHeight
import com.selroren.feature.user.mapper.mapWidgetUIModelToComponentModel
import com.selroren.feature.user.widget.WidgetScreen
import kotlin.math.max

/**
 * Shared log tag for the debug lines written while the favorite bottom sheet is shown, dismissed
 * or used.
 */
private const val FAVORITE_FLOW_DEBUG_TAG = "FAVORITE_FLOW_DEBUG"

@Composable
fun SubCategoryScreen(
    viewModel: SubCategoryViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onCategorySelected: (String, String) -> Unit
) {
    // Keeps the State object rather than delegating it, so every use below reads uiState.value and
    // recomposes when a new value is emitted; collection stops while the lifecycle is below
    // STARTED.
    val uiState = viewModel.uiContent.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Null means no sheet is shown. remember keeps the value across recompositions but not across
    // configuration changes, because rememberSaveable is not used.
    var favoriteSelectedProduct by remember {
        mutableStateOf<WidgetComponentProductUIModel?>(null)
    }

    // A Box is used so that the bottom sheet composed after the Column is drawn on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onPrimary),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            // The number from statusBarHeight is used directly as a dp count, so the top bar
            // starts below that height.
            Spacer(modifier = Modifier.height(
                statusBarHeight(context.resources).dp))

            TopBarView(
                model = TopBarComponentUIModel(
                    title = uiState.value.title ?: "Selroren",
                    shouldShowBackIcon = true
                ),
                onBack = remember(onBackClick) {
                    { onBackClick() }
                }
            )

            Separator()

            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .wrapContentHeight()
                    .background(Color.White)
                    .padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.Center
            ) {

                // With null categories no tiles are emitted and the grid starts with the spacer
                // row. With Fixed(3), seven categories fill rows of 3, 3 and 1 cells.
                uiState.value.categories?.let { categories ->
                    items(categories) { category ->
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(start = 32.dp, top = 4.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            val widget = CircleCategoryComponentUIModel(
                                title = category.title ?: "Selroren",
                                imageUrl = category.imageUrl.toString()
                            )

                            SubCategoriesView(
                                widget,
                                {
                                    onCategorySelected(
                                        category.categoryId.toString(),
                                        category.title.toString()
                                    )
                                }
                            )
                        }
                    }
                }

                // maxLineSpan is the full row width, 3 here, so this empty row takes a whole line;
                // max(1, …) keeps the span at least 1.
                item(span = { GridItemSpan(max(1, maxLineSpan)) }) {
                    Row(modifier = Modifier
                        .fillMaxSize()
                        .height(8.dp)
                        .padding(top = 8.dp, bottom = 8.dp)) {

                    }
                }

                // The previous item filled its line, so maxCurrentLineSpan is the full width of a
                // fresh line and the banner spans all three columns.
                item(span = { GridItemSpan(max(1, maxCurrentLineSpan)) }) {

                    // Components with a null or empty uid do nothing when clicked. For the others,
                    // the activity calls are made only if the activity casts to
                    // MainActivityActions and are otherwise skipped without notice.
                    GuideWidget(Modifier, "", uiState.value.banners, { component ->
                        if (!component.uid.isNullOrEmpty()) {
                            val uid = component.uid?.lowercase()
                            // The uid is lowercased before the substring test, so any letter case
                            // of the marker picks the bikini combine route.
                            val isBikiniCombine = uid?.contains("createcombinebikini") == true

                            // Bikini combine, combine suggestions or a plain guide page
                            if (isBikiniCombine) {
                                (context.findActivity() as? MainActivityActions)?.openCombineBikini()
                            } else if (!component.combineCode.isNullOrEmpty()) {
                                (context.findActivity() as? MainActivityActions)?.openCombineSuggestions(
                                    component.combineCode,
                                    component.combineCategoryCode
                                )
                            } else {
                                // This branch is reached only after the outer check found uid
                                // non-null and non-empty.
                                openGuide(context, component.uid!!)
                            }
                        }
                    })
                }

                item(span = { GridItemSpan(max(1, maxLineSpan)) }) {
                    Row(modifier = Modifier
                        .fillMaxSize()
                        .height(14.dp)
                        .padding(top = 8.dp, bottom = 8.dp)) {

                    }
                }


                // Unlike the other spacer rows, this Row has no fillMaxSize and only its 6 dp
                // height.
                item(span = { GridItemSpan(max(1, maxLineSpan)) }) {
                    Row(modifier = Modifier
                        .height(6.dp)
                        .background(Color.Transparent)
                    ) {  }
                }

                item(span = { GridItemSpan(max(1, maxLineSpan)) }) {

                    // isLoggedIn is read each time this item composes, so a login change shows up
                    // only on a later recomposition. onFavoriteAdded stores the product, and that
                    // opens the sheet below. The tracking call is skipped when getInstance()
                    // returns null.
                    WidgetScreen(
                        widgetCategoryCode = uiState.value.categoryNumericCode.toString(),
                        onWidgetSelected = { categoryNumericCode, categoryCode ->
                            onCategorySelected(categoryNumericCode, categoryCode)
                        },
                        { productCode ->
                            goToProductDetail(context, productCode)
                        },
                        { productCode ->
                            (context.findActivity() as? MainActivityActions)?.addToCartButtonClicked(productCode)
                        },
                        ::mapWidgetUIModelToComponentModel,
                        isLoggedIn = UserAccountManager.getInstance().isLogged(),
                        onLoginRequired = { _, _ ->
                            context.launchCheckUser(CheckUserNavArgs())
                        },
                        onFavoriteAdded = { selectedProduct ->
                            favoriteSelectedProduct = selectedProduct
                        },
                        onProductListSelected = { products, componentName, screenName ->
                            UserActionTrackingManager.getInstance()
                                ?.trackFirebaseRecommendationImpression(
                                    products,
                                    componentName,
                                    screenName
                                )
                        }
                    )
                }

                // No span is given, so this trailing spacer takes one cell of the last row.
                item {
                    Row(modifier = Modifier
                        .fillMaxSize()
                        .height(8.dp)
                        .background(Color.Transparent)
                        .padding(top = 8.dp, bottom = 8.dp)) { }
                }
            }
        }
        // The sheet exists only while a product is held. The log call sits in the composition
        // body, so it runs again on each recomposition of this block and not only once per
        // showing.
        favoriteSelectedProduct?.let { selectedProduct ->
            Logger.d(
                FAVORITE_FLOW_DEBUG_TAG,
                "subcategory_favorite_bottom_sheet_show productId=${selectedProduct.productCode}"
            )
            // Dismissing only clears the state. This removes the sheet on the next recomposition
            // and does not open the collection drawer.
            FavoriteAddedBottomSheet(
                onDismissRequest = {
                    Logger.d(
                        FAVORITE_FLOW_DEBUG_TAG,
                        "subcategory_favorite_bottom_sheet_dismiss"
                    )
                    favoriteSelectedProduct = null
                },
                onAddToCollection = {
                    favoriteSelectedProduct?.let { product ->
                        val activityActions = context.findActivity() as? MainActivityActions
                        // Records whether the activity implements MainActivityActions, since the
                        // drawer call below does nothing when it does not.
                        Logger.d(
                            FAVORITE_FLOW_DEBUG_TAG,
                            "subcategory_add_to_collection_clicked productId=${product.productCode} hasActivityActions=${activityActions != null}"
                        )
                        // The state is cleared before the drawer opens so the sheet closes. The
                        // product stays usable through the lambda parameter, which captured it
                        // before clearing.
                        favoriteSelectedProduct = null
                        activityActions?.openCollectionDrawer(
                            product.productCode,
                            product.imageUrl
                        )
                    }
                }
            )
        }
    }
}

/**
 * Forwards the product code unchanged to the openPDP extension on the given context.
 */
private fun goToProductDetail(context: Context, productId: String) {
    context.openPDP(productId)
}
