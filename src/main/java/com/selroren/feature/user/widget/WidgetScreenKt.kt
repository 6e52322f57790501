package com.selroren.feature.user.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.ui.WidgetComponentProductUIModel
import com.selroren.core.data.ui.WidgetComponentUIModel
import com.selroren.core.data.ui_model.WidgetUIModel
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.widget.CreateStateLessWidgetScreen

/**
 * Single reusable screen for any feature that needs widget sections.
 *
 * Loads widgets for [widgetCategoryCode] (passed as the unique ViewModel key so each
 * feature screen gets its own instance), builds a [WidgetComponentUIModel], and declares the
 * standard set of callbacks in one place.
 *
 * **Parameters:**
 * - [widgetCategoryCode]: The category identifier.
 *   Acts as the ViewModel key so every calling screen gets an isolated instance.
 * - [onWidgetSelected]: Called with the category code and the widget title.
 * - [onCategoryClick]: Called with the code handed back by the widget screen.
 * - [onSectionShown]: Forwarded to [CreateStateLessWidgetScreen].
 * - [buildComponentModel]: Converts a [WidgetUIModel] into the rendering model.
 * - [isLoggedIn], [onLoginRequired]: Decide whether a favorite toggle is applied or an auth prompt is requested.
 * - [onFavoriteAdded]: Called after an add-favorite action succeeds, with the product payload.
 * - [onProductClick]: Forwarded to [CreateStateLessWidgetScreen].
 * - [onProductListSelected]: Called with the selected products, the category code and the widget title.
 */
@Composable
fun WidgetScreen(
    widgetCategoryCode: String,
    onWidgetSelected: (code: String, title: String) -> Unit,
    onCategoryClick: (code: String) -> Unit,
    onSectionShown: (sectionTitle: String) -> Unit,
    buildComponentModel: (WidgetUIModel) -> WidgetComponentUIModel,
    isLoggedIn: Boolean,
    onLoginRequired: ((productCode: String, isProductFavorite: Boolean) -> Unit)? = null,
    onFavoriteAdded: ((product: WidgetComponentProductUIModel) -> Unit)? = null,
    onProductClick: ((product: WidgetComponentProductUIModel) -> Unit)? = null,
    onProductListSelected: ((
        products: List<WidgetComponentProductUIModel>,
        categoryCode: String,
        title: String?,
    ) -> Unit)? = null,
    viewModel: WidgetsViewModel = hiltViewModel(key = widgetCategoryCode),
) {
    // Load widgets for this category whenever the category code changes.
    LaunchedEffect(widgetCategoryCode) {
        // Requests up to 20 items per widget; the size is passed as a string.
        viewModel.getWidgets(categoryCode = widgetCategoryCode, productLimit = "20")
    }

    val context = LocalContext.current

    val widgetState by viewModel.widgets.collectAsStateWithLifecycle()
    // Starts as Empty, so nothing is handled until the ViewModel emits a favorite result.
    val favoriteState by viewModel.favorite.collectAsStateWithLifecycle(initialValue = UIState.Empty())
    val pendingFavoriteProduct = remember { mutableStateOf<WidgetComponentProductUIModel?>(null) }

    // Keyed on favoriteState, so the effect runs again only when a new, unequal favorite result
    // arrives; repeating an equal value would not re-run it.
    LaunchedEffect(favoriteState) {
        when (val favoriteResult = favoriteState) {
            is UIState.Success -> {
                when (favoriteResult.data) {
                    ProductActionSuccessType.AddedFavorite -> {
                        val pending = pendingFavoriteProduct.value
                        Logger.d(
                            FAVORITE_FLOW_DEBUG_TAG,
                            "widget_favorite_added_success pendingProduct=${pending?.productCode} category=$widgetCategoryCode"
                        )
                        // When onFavoriteAdded is null, or no product was pending, the success is
                        // only logged and cleared.
                        pending?.let { product -> onFavoriteAdded?.invoke(product) }
                        pendingFavoriteProduct.value = null
                        // Clears the pending product before resetting, so the next AddedFavorite
                        // result cannot report this product again.
                        viewModel.resetFavoriteState()
                    }

                    ProductActionSuccessType.RemovedFavorite -> {
                        Logger.d(
                            FAVORITE_FLOW_DEBUG_TAG,
                            "widget_favorite_removed_success category=$widgetCategoryCode"
                        )
                        pendingFavoriteProduct.value = null
                        viewModel.resetFavoriteState()
                    }

                    else -> Unit
                }
            }

            is UIState.Error -> {
                // A failed toggle drops the pending product but leaves the error state in place;
                // the next toggle sets a fresh pending product anyway.
                pendingFavoriteProduct.value = null
            }

            is UIState.Loading, is UIState.Empty -> Unit
        }
    }

    // Empty, Error and a Success with null data all render nothing; only Loading shows a 200dp
    // placeholder.
    when (widgetState) {
        is UIState.Empty -> Unit

        is UIState.Error -> Unit

        is UIState.Loading -> {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }

        is UIState.Success -> {
            (widgetState as UIState.Success<WidgetUIModel>).data?.let { data ->
                val componentModel = buildComponentModel(data)

                // Callbacks are remembered so the widget screen does not recompose
                // unless their inputs change.
                val onCartAddClicked = remember(widgetCategoryCode, onWidgetSelected, data) {
                    { onWidgetSelected(widgetCategoryCode, data.title.toString()) }
                }
                // Keyed only on onCategoryClick, because the code comes from the widget screen at
                // click time.
                val onViewAllClicked = remember(onCategoryClick) {
                    { code: String -> onCategoryClick(code) }
                }
                // No-op handler.
                val onPopUpdateClicked = remember {
                    { _: Boolean, _: String -> }
                }
                // pendingFavoriteProduct is a remembered holder that does not change across
                // recompositions, so it is not a key; isLoggedIn is a key so a login change
                // rebuilds the handler with the new value.
                val onFavoritePressed = remember(
                    widgetCategoryCode,
                    isLoggedIn,
                    onLoginRequired,
                    viewModel
                ) {
                    { isProductFavorite: Boolean, product: WidgetComponentProductUIModel ->
                        Logger.d(
                            FAVORITE_FLOW_DEBUG_TAG,
                            "widget_favorite_clicked productId=${product.productCode} currentFavorite=$isProductFavorite category=$widgetCategoryCode"
                        )
                        // The product is remembered only when adding a favorite (isProductFavorite
                        // is the state before the tap), so a later AddedFavorite result can report
                        // which product was added; a removal clears it.
                        pendingFavoriteProduct.value = if (isProductFavorite) null else product
                        addProductToFavorite(
                            isProductFavorite,
                            product.productCode,
                            product,
                            viewModel,
                            isLoggedIn,
                            onLoginRequired
                        )
                    }
                }
                // The title is passed as is and may be null, unlike the cart callback, which
                // passes the title through toString().
                val onProductListSelect = remember<(List<WidgetComponentProductUIModel>) -> Unit>(onProductListSelected, widgetCategoryCode, data) {
                    { products: List<WidgetComponentProductUIModel> ->
                        onProductListSelected?.invoke(products, widgetCategoryCode, data.title)
                    }
                }

                CreateStateLessWidgetScreen(
                    componentModel,
                    onCartAddClicked,
                    onViewAllClicked,
                    favoriteClicked = onPopUpdateClicked,
                    favoriteClickedWithModel = onFavoritePressed,
                    onAddToCart = onSectionShown,
                    isLoggedIn = isLoggedIn,
                    onLoginRequired = onLoginRequired,
                    onItemClickedWithModel = onProductClick,
                    onVisibleProductsChanged = onProductListSelect,
                )
            }
        }
    }
}

/**
 * Shared tag for all favorite-flow debug logs in this file.
 */
private const val FAVORITE_FLOW_DEBUG_TAG = "FAVORITE_FLOW_DEBUG"

/**
 * Toggles the favorite when the user is logged in; otherwise hands the product to [onLoginRequired].
 */
private fun addProductToFavorite(
    isProductFavorite: Boolean,
    productCode: String,
    product: WidgetComponentProductUIModel,
    model: WidgetsViewModel,
    isLoggedIn: Boolean,
    onLoginRequired: ((productCode: String, isProductFavorite: Boolean) -> Unit)?,
) {
    // Login is checked with the value captured when the handler was built. When logged out and
    // onLoginRequired is null, the tap has no effect.
    if (isLoggedIn) {
        model.setFavoriteProduct(
            isFavorite = isProductFavorite,
            productId = productCode,
            product = product,
        )
    } else {
        onLoginRequired?.invoke(productCode, isProductFavorite)
    }
}
