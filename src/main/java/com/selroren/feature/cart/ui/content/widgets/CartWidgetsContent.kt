/*
 * Renders the cart's recommendation carousels and a favorites carousel below them, using the view
 * model's screen state plus a separate favorite-action channel. A favorite tap in either carousel
 * records the tapped product as pending and sends a FavoriteClicked event to the view model. A
 * LaunchedEffect watching the channel passes a confirmed add to the caller, then clears the
 * pending product and resets the channel. A channel error shows a dismissible pop-up and drops the
 * pending product. Widgets without products are skipped, and favorites are filtered to those with
 * enough data to draw a card.
 */
package com.selroren.feature.cart.ui.content.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.WidgetComponentProductUIModel
import com.selroren.core.data.ui.WidgetComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.divider.CustomHorizontalDivider
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.widget.CreateStateLessWidgetScreen
import com.selroren.feature.user.mapper.toUIModelWithoutLogin
import com.selroren.feature.user.mapper.toWidgetUIModel

/**
 * Tag for the favorites render summary; the tag below marks each step of the favorite
 * click-and-result flow.
 */
private const val CART_FAVORITES_WIDGET_TAG = "CART_FAVORITES_WIDGET"
private const val FAVORITE_FLOW_DEBUG_TAG = "FAVORITE_FLOW_DEBUG"

@Composable
fun CartWidgetsContent(
    modifier: Modifier = Modifier,
    onTitleClick: (String) -> Unit,
    onFavoritesTitleClick: (String) -> Unit,
    onVisibleProductsChanged: (List<WidgetComponentProductUIModel>, String, String) -> Unit = { _, _, _ -> },
    showFavorites: Boolean,
    onAction: () -> Unit,
    onFavoriteAdded: (WidgetComponentProductUIModel) -> Unit,
    spacing: Dp,
    viewModel: CartWidgetsContentViewModel = hiltViewModel()
) {

    // Collection follows the lifecycle, so updates pause while the screen is below STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Starts as Empty, so nothing is drawn or handled for favorites until the channel emits.
    val favoriteChannel = viewModel.favoriteChannel.collectAsStateWithLifecycle(
        initialValue = UIState.Empty()
    )

    // Product whose add-to-favorites result is still awaited
    val pendingFavoriteProduct = remember {
        // Kept across recompositions; null means no add-to-favorites result is awaited, which also
        // covers a pending removal.
        mutableStateOf<WidgetComponentProductUIModel?>(null)
    }

    // Only the Error branch draws anything; reactions to Success and Error run in the
    // LaunchedEffect below, not during composition.
    when (favoriteChannel.value) {

        is UIState.Loading -> {

        }

        is UIState.Success -> {

        }

        is UIState.Error -> {

            // Without a throwable message, the pop-up falls back to the generic try-again text.
            val errorMessage =
                favoriteChannel.value.errorData?.localizedMessage

            // The flag is remembered only while this branch stays composed. Once dismissed, it
            // stays false for later Error values until the channel leaves Error, and it starts
            // true again after that.
            val showErrorPopUp = remember {
                mutableStateOf(true)
            }

            // Both the button and an outside dismiss only hide the pop-up; the channel itself
            // stays in Error.
            AnimatedVisibility(showErrorPopUp.value) {
                CustomPopUp(
                    onPrimaryClick = {
                        showErrorPopUp.value = false
                    },
                    model = CustomPopUpComponentUIModel(
                        title = stringResource(R.string.common_error_title),
                        description = errorMessage
                            ?: stringResource(R.string.something_went_wrong_try_again_later),
                        firstButtonText = stringResource(R.string.common_ok)
                    ),
                    onDismiss = {
                        showErrorPopUp.value = false
                    }
                )
            }
        }

        is UIState.Empty -> {

        }

    }

    // Keyed on the channel value, so the block reruns whenever a new, unequal state is emitted,
    // not on every recomposition.
    LaunchedEffect(favoriteChannel.value) {
        when (favoriteChannel.value) {
            is UIState.Success -> {
                // The success payload tells whether the favorite was added or removed; other
                // payloads are ignored.
                when ((favoriteChannel.value as UIState.Success<ProductActionSuccessType>).data) {
                    ProductActionSuccessType.AddedFavorite -> {
                        Logger.d(
                            FAVORITE_FLOW_DEBUG_TAG,
                            "cart_widget_favorite_added_success pendingProduct=${pendingFavoriteProduct.value?.productCode}"
                        )
                        // Only adds reach the caller. A removal tap stores null as pending, so
                        // even a matching success would report nothing for it.
                        pendingFavoriteProduct.value?.let { onFavoriteAdded.invoke(it) }
                        pendingFavoriteProduct.value = null
                        // Runs after the pending product is consumed so the handled result is not
                        // paired with a later click.
                        viewModel.updateEvents(CartWidgetsContentUIEvents.ResetFavoriteChannel)
                    }

                    ProductActionSuccessType.RemovedFavorite -> {
                        Logger.d(FAVORITE_FLOW_DEBUG_TAG, "cart_widget_favorite_removed_success")
                        // A removal confirmation also clears the pending slot and resets the
                        // channel, mirroring the add case without notifying the caller.
                        pendingFavoriteProduct.value = null
                        viewModel.updateEvents(CartWidgetsContentUIEvents.ResetFavoriteChannel)
                    }

                    else -> {}
                }
            }

            is UIState.Error -> {
                // Clearing on failure stops a later success from reporting the product of the
                // failed attempt.
                pendingFavoriteProduct.value = null
            }

            else -> {}
        }
    }

    // Widgets whose product list is null or empty are dropped before anything is drawn, so an
    // empty carousel never appears.
    val widgets = state.widgets.filter { !it.products.isNullOrEmpty() }
    val isEmpty = widgets.isEmpty()
    val hasWidgets = !isEmpty
    // Counts as present while loading, so the section can show its spinner before any favorite
    // arrives.
    val hasFavorites = state.isFavoritesLoading || state.favorites.isNotEmpty()
    // Example: no recommendation widgets and favorites still loading gives shouldShowContainer =
    // true, and only the favorites spinner is shown.
    val shouldShowContainer = !isEmpty || hasFavorites


    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        AnimatedVisibility(shouldShowContainer) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AnimatedVisibility(hasWidgets) {
                    Column {
                        widgets.forEachIndexed { index, widget ->
                            val products = widget.products?.toUIModelWithoutLogin() ?: emptyList()
                            // Fallbacks keep analytics keys non-null; the third widget (index 2)
                            // without a link reports "cart_persona_widget_2".
                            val analyticsCode = widget.urlLink ?: "cart_persona_widget_$index"
                            val analyticsTitle = widget.title ?: "Cart Widget"
                            val widgetComponentUIModel = WidgetComponentUIModel(
                                widgetTitle = widget.title ?: "",
                                widgetProducts = products
                            )

                            // Favorite taps go through the model-aware callback, while the plain
                            // favorite and add-to-cart callbacks do nothing. Login state is read
                            // when this composes. Visible-product changes go to both the view
                            // model and the caller, tagged with this widget's analytics code and
                            // title.
                            CreateStateLessWidgetScreen(
                                model = widgetComponentUIModel,
                                onAddToCart = { },
                                isLoggedIn = UserAccountManager.getInstance().isLogged,
                                favoriteClicked = { _, _ -> },
                                favoriteClickedWithModel = { currentFavorite, clickedProduct ->
                                    Logger.d(
                                        FAVORITE_FLOW_DEBUG_TAG,
                                        "cart_widget_favorite_clicked productId=${clickedProduct.productCode} currentFavorite=$currentFavorite"
                                    )

                                    pendingFavoriteProduct.value = clickedProduct.takeIf { !currentFavorite }

                                    viewModel.updateEvents(
                                        CartWidgetsContentUIEvents.FavoriteClicked(
                                            isFavorite = currentFavorite,
                                            productId = clickedProduct.productCode,
                                            product = clickedProduct
                                        )
                                    )
                                },
                                onItemClicked = onTitleClick,
                                onLoginRequired = { _, _ -> onAction.invoke() },
                                onVisibleProductsChanged = { visibleProducts ->
                                    viewModel.updateEvents(
                                        CartWidgetsContentUIEvents.VisibleProductsChanged(visibleProducts)
                                    )
                                    onVisibleProductsChanged.invoke(
                                        visibleProducts,
                                        analyticsCode,
                                        analyticsTitle
                                    )
                                }
                            )
                        }
                    }
                }
                AnimatedVisibility(hasFavorites) {
                    Column {
                        // The divider separates the two sections only when recommendation
                        // carousels are shown above.
                        if (hasWidgets) {
                            CustomHorizontalDivider()
                        }
                        if (state.isFavoritesLoading) {
                            // While favorites load, a centered spinner replaces the favorites
                            // carousel.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator()
                            }
                        } else {
                            // Null entries and entries that map to null are discarded before the
                            // completeness filter runs.
                            val renderableFavorites = state.favorites
                                .mapNotNull { it?.toWidgetUIModel() }
                                .filter { isRenderableFavoriteWidgetProduct(it) }

                            // Runs on each recomposition of this branch. Example: 5 favorites with
                            // 2 rejected logs count=3 dropped=2 and samples at most the first
                            // three.
                            Logger.d(
                                CART_FAVORITES_WIDGET_TAG,
                                "favorites_render count=${renderableFavorites.size} dropped=${state.favorites.size - renderableFavorites.size} sample=${renderableFavorites.take(3).joinToString(" | ") { product ->
                                    "code=${product.productCode},name=${product.productName},image=${product.imageUrl},price=${product.price},discountPrice=${product.discountPrice}"
                                }}"
                            )

                            val widgetComponentUIModel = WidgetComponentUIModel(
                                widgetTitle = stringResource(R.string.card_product_list_my_favorite_list),
                                widgetProducts = renderableFavorites
                            )
                            // Same favorite handling as the recommendation carousels, but item
                            // clicks go to onFavoritesTitleClick and no visible-products reporting
                            // is wired.
                            CreateStateLessWidgetScreen(
                                model = widgetComponentUIModel,
                                onAddToCart = { },
                                isLoggedIn = UserAccountManager.getInstance().isLogged,
                                favoriteClicked = { _, _ -> },
                                favoriteClickedWithModel = { currentFavorite, clickedProduct ->
                                    Logger.d(
                                        FAVORITE_FLOW_DEBUG_TAG,
                                        "cart_favorites_widget_favorite_clicked productId=${clickedProduct.productCode} currentFavorite=$currentFavorite"
                                    )

                                    pendingFavoriteProduct.value = clickedProduct.takeIf { !currentFavorite }

                                    viewModel.updateEvents(
                                        CartWidgetsContentUIEvents.FavoriteClicked(
                                            isFavorite = currentFavorite,
                                            productId = clickedProduct.productCode,
                                            product = clickedProduct
                                        )
                                    )
                                },
                                onItemClicked = onFavoritesTitleClick,
                                onLoginRequired = { _, _ -> onAction.invoke() },
                            )
                        }
                    }
                }
                // Trailing space sits inside the animated container, so it collapses along with
                // the sections.
                Spacer(modifier = Modifier.height(spacing))
            }
        }

        // Declared after the container in the Box, so this spinner draws over the top centre of
        // the carousels, and only when recommendation widgets exist.
        if (state.isLoading && !isEmpty) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

/**
 * A favorite is drawn only if its code, name and image are non-blank and at least one of its two
 * prices is present. Example: price null and discountPrice "99" is kept; both blank is dropped.
 */
private fun isRenderableFavoriteWidgetProduct(
    product: WidgetComponentProductUIModel
): Boolean {
    return !product.productCode.isNullOrBlank() &&
            !product.productName.isNullOrBlank() &&
            !product.imageUrl.isNullOrBlank() &&
            (!product.price.isNullOrBlank() || !product.discountPrice.isNullOrBlank())
}
