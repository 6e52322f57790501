package com.selroren.app.ui.product.combine.bikini

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import com.selroren.feature.init.data.ui.BikiniCombineProductDrawerUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.loadingView.LoadingView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.feature.profile.collections.CollectionViewModel
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.vibrate
import com.selroren.feature.init.data.ui.BikiniCombineProductType
import com.selroren.feature.init.data.ui.BikiniFilterDrawerUIModel
import com.selroren.feature.init.data.ui.SizeDrawerUIModel

/**
 * With no active drawer, the title falls back to an empty string and the close icon to the top
 * start corner.
 */
@Composable
private fun BikiniDrawerContent(source: MutableInteractionSource, scope: CoroutineScope, state: DrawerState, manager: DrawerManager, model: BikiniCombineUiStateModel, model1: BikiniCombineViewModel, function: (String) -> Unit, context: Context) {
    // The left strip takes 40% of the width, shows no ripple, and closes the drawer on tap. The
    // remembered lambdas are rebuilt only when their keys change.
    androidx.compose.foundation.layout.Row(
        modifier = androidx.compose.ui.Modifier.fillMaxSize(),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
        verticalAlignment = androidx.compose.ui.Alignment.Top
    ) {
        // Left side - dismiss area (40% width)
        androidx.compose.foundation.layout.Box(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth(0.4f)
                .fillMaxHeight()
                .clickable(
                    indication = null,
                    interactionSource = source,
                    onClick = remember(scope, state) {{ closeDrawerOnClick(scope, state) }}
                )
        )

        // Right side - drawer content
        com.selroren.core.ui.custom.view.drawer.CustomModalDrawerContent(
            
            title = manager.activeDrawer?.title ?: "",
            closeIconLocation = manager.activeDrawer?.closeIconLocation?: Alignment.TopStart,
            scope = scope,
            drawerState = state,
            items = manager.getDrawerItems(uiState = model),
            isMultiSelect = false,
            showCheckIcon = false,
            buttonContent = { drawerButtonContent(manager, model1, scope, state, context) },
            onItemClick = remember(manager, model1, model, scope, state) {{ onDrawerItemClicked(manager, model1, model, scope, state, it) }},
            onItemClickSecond = remember(function) {{ onProductDrawerItemSelected(function, it) }},
            onBackClick = remember(manager, scope, state) {{ onSizeDrawerDismissed(manager, scope, state) }}
        )
    }
}

@Composable
private fun drawerButtonContent(
    manager: DrawerManager,
    model: BikiniCombineViewModel,
    scope: CoroutineScope,
    state: DrawerState,
    context: Context
) {
    // The button's title and enabled state are read from the manager on each recomposition.
    com.selroren.core.ui.custom.view.drawer.CustomModalDrawerButtonContent(
        buttonTitle = manager.buttonTitle,
        isEnabled = manager.isButtonEnabled,
        onClick = remember(manager, model, scope, state, context) {{ onDrawerButtonClicked(manager, model, scope, state, context) }}
    )
}

private fun onDrawerItemClicked(
    manager: DrawerManager,
    model: BikiniCombineViewModel,
    model1: BikiniCombineUiStateModel,
    scope: CoroutineScope,
    state: DrawerState,
    model2: ModalDrawerUIModel
) {
    handleDrawerItemClick(
        drawerManager = manager,
        viewModel = model,
        uiState = model1,
        scope = scope,
        drawerState = state,
        item = model2
    )
}

private fun onDrawerButtonClicked(
    manager: DrawerManager,
    model: BikiniCombineViewModel,
    scope: CoroutineScope,
    state: DrawerState,
    context: Context
) {
    handleDrawerButtonClick(
        drawerManager = manager,
        viewModel = model,
        scope = scope,
        drawerState = state,
        context = context
    )
}

private fun onProductDrawerItemSelected(function: (String) -> Unit, model: ModalDrawerUIModel) {
    (model as? BikiniCombineProductDrawerUIModel)?.let {
        function(it.productCode)
    }
}

private fun closeDrawerOnClick(
    scope: CoroutineScope,
    state: DrawerState
) {
    // close() suspends, so it is launched in the caller's scope instead of running in the click
    // handler.
    scope.launch { state.close() }
}

private fun onSizeDrawerDismissed(
    manager: DrawerManager,
    scope: CoroutineScope,
    state: DrawerState
) {
    // Dismissing the size drawer acts as a step back: the product drawer becomes active and the
    // drawer reopens. Dismissing any other drawer leaves it closed.
    if (manager.activeDrawer == DrawerType.SIZE) {
        manager.activeDrawer = DrawerType.PRODUCT
        // Opening suspends until the animation ends, so it runs in a coroutine.
        scope.launch { state.open() }
    }
}

//----------------------------------------------- View ----------------------------------------------

@Composable
private fun BikiniVisualizationArea(
    state: BikiniCombineUiStateModel,
    viewModel: BikiniCombineViewModel,
    onTopProfileClick: (String) -> Unit
) {
    // These are read on each composition and are not observed directly. They only refresh when
    // something this composable reads, such as state, triggers recomposition.
    val hasPreviousTopProduct = viewModel.hasPreviousTopProduct()
    val hasNextTopProduct = viewModel.hasNextTopProduct()
    val hasPreviousBottomProduct = viewModel.hasPreviousBottomProduct()
    val hasNextBottomProduct = viewModel.hasNextBottomProduct()

    val currentTopProductId = state.currentTopProduct
    val currentBottomProductId = state.currentBottomProduct

    // Both URLs depend on the front/back selection, so toggling the view invalidates both previews
    // and hides the body until both reload.
    val topProductUrl = currentTopProductId.getImageUrlForSelectedView(state.frontAndBackViewSelect)
    val bottomProductUrl = currentBottomProductId.getImageUrlForSelectedView(state.frontAndBackViewSelect)
    var topPreviewUrl by remember { mutableStateOf<String?>(null) }
    var bottomPreviewUrl by remember { mutableStateOf<String?>(null) }
    // Readiness is judged by URL rather than by a flag. So switching product or front/back view,
    // which changes the URL, makes the side unready again until its image reports the new URL.
    val topReady = topPreviewUrl == topProductUrl
    val bottomReady = bottomPreviewUrl == bottomProductUrl
    val imagesReady = topReady && bottomReady

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(top = 40.dp)
    ) {
        // Background image
        Image(
            painter = painterResource(id = state.backgroundImageRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // The body is drawn only once both product images match the current selection
        if (imagesReady) {
            // Keyed on the selection, so switching front/back creates a fresh image view instead
            // of feeding a new URL into the existing one.
            key(state.frontAndBackViewSelect) {
                SelrorenImageView(
                    imageUrl = getBodyImageUrlForSelectedView(state.frontAndBackViewSelect),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .fillMaxHeight(0.55f),
                    contentDescription = null,
                    scale = ContentScale.FillHeight,
                    crossfade = true
                )
            }
        }

        // Keyed on the URL so the lambda compares against the current product image. Without the
        // key it would keep the URL from the first composition and misjudge readiness after
        // navigation.
        val onTopPreviewCleared = remember(topProductUrl) {
            { loading: Boolean ->
                if (loading && topPreviewUrl != topProductUrl) {
                    // The preview is cleared only when a load starts for a URL that is not already
                    // marked ready. A reload of the image already shown leaves the body visible.
                    topPreviewUrl = null
                }
            }
        }
        // This marks the side ready for the URL captured at this key. A callback from an older
        // image cannot mark a newer URL ready, because the lambda is rebuilt whenever the URL
        // changes.
        val onTopPreviewUrlSelected = remember(topProductUrl) {
            { topPreviewUrl = topProductUrl }
        }
        val onBottomPreviewCleared = remember(bottomProductUrl) {
            { loading: Boolean ->
                if (loading && bottomPreviewUrl != bottomProductUrl) {
                    bottomPreviewUrl = null
                }
            }
        }
        val onBottomPreviewUrlSelected = remember(bottomProductUrl) {
            { bottomPreviewUrl = bottomProductUrl }
        }

        BikiniProductImages(
            columnScope = this@Box,
            state = state,
            topProductUrl = topProductUrl,
            bottomProductUrl = bottomProductUrl,
            onTopProfileClick = onTopProfileClick,
            onTopPreviewCleared = onTopPreviewCleared,
            onTopPreviewUrlSelected = onTopPreviewUrlSelected,
            onBottomPreviewCleared = onBottomPreviewCleared,
            onBottomPreviewUrlSelected = onBottomPreviewUrlSelected
        )

        // Remembered per view model so the navigation controls receive the same lambda instances
        // across recompositions.
        val onTopProductPrevious = remember(viewModel) { { viewModel.onEvent(BikiniCombineEvent.OnTopPreviousClick) } }
        val onTopProductNext = remember(viewModel) { { viewModel.onEvent(BikiniCombineEvent.OnTopNextClick) } }
        val onBottomProductPrevious = remember(viewModel) { { viewModel.onEvent(BikiniCombineEvent.OnBottomPreviousClick) } }
        val onBottomProductNext = remember(viewModel) { { viewModel.onEvent(BikiniCombineEvent.OnBottomNextClick) } }

        BikiniProductNavigationControls(
            viewModel,
            onTopProductPrevious,
            onTopProductNext,
            onBottomProductPrevious,
            onBottomProductNext,
            hasPreviousTopProduct,
            hasNextTopProduct,
            hasPreviousBottomProduct,
            hasNextBottomProduct
        )
    }
}

/**
 * Shows a titled card with two equal-width toggles. The toggle matching
 * state.frontAndBackViewSelect is filled gold with white text. Tapping either toggle calls
 * onViewSelect, including the one already selected.
 */
@Composable
private fun ColumnScope.FrontAndBackView(
    state: BikiniCombineUiStateModel,
    onViewSelect: (FrontAndBackViewSelect) -> Unit
) {
    /* Front/Back View */
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        content = {
            NunitoRegularText(
                text =
                ConstFile.NavigationHelper.localization.frontAndBackView,
                paddingLeft = 5.dp,
                paddingRight = 5.dp,
                paddingTop = 5.dp,
                paddingBottom = 5.dp,
                maxLine = 2,
                textAling = TextAlign.Center,
                textColor = theme_color,
                fontSize = 9.sp
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 0.dp, start = 3.dp, end = 3.dp, bottom = 3.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Front View Button
                val frontSelected = state.frontAndBackViewSelect == FrontAndBackViewSelect.front
                // Modifier order matters here. Clip comes before background so the fill follows
                // the rounded corners, and clickable comes before padding so the padded area also
                // takes taps.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(2.dp))
                        .background(
                            if (frontSelected) Color(0xFFD4AF37) else Color.Transparent
                        )
                        .border(1.dp, theme_color, RoundedCornerShape(2.dp))
                        .clickable { onViewSelect(FrontAndBackViewSelect.front) }
                        .padding(vertical = 5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Zero padding here because the Box's vertical padding already sizes the
                    // button.
                    NunitoRegularText(
                        text = com.selroren.core.utils.Localization.frontViewLabel,
                        paddingLeft = 0.dp,
                        paddingRight = 0.dp,
                        paddingTop = 0.dp,
                        paddingBottom = 0.dp,
                        maxLine = 2,
                        textAling = TextAlign.Center,
                        textColor = if (frontSelected) Color.White else theme_color,
                        fontSize = 9.sp,
                    )
                }

                // Back View Button
                val backSelected = state.frontAndBackViewSelect == FrontAndBackViewSelect.back
                // Same modifier chain as the front toggle; keep the two in step so both buttons
                // look and respond alike.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(2.dp))
                        .background(
                            if (backSelected) Color(0xFFD4AF37) else Color.Transparent
                        )
                        .border(1.dp, theme_color, RoundedCornerShape(2.dp))
                        .clickable { onViewSelect(FrontAndBackViewSelect.back) }
                        .padding(vertical = 5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    NunitoRegularText(
                        text = com.selroren.core.utils.Localization.backViewLabel,
                        paddingLeft = 0.dp,
                        paddingRight = 0.dp,
                        paddingTop = 0.dp,
                        paddingBottom = 0.dp,
                        maxLine = 2,
                        textAling = TextAlign.Center,
                        textColor = if (backSelected) Color.White else theme_color,
                        fontSize = 9.sp,
                    )
                }
            }
        }
    )
}

@Composable
private fun ColumnScope.ProductListSection(
    model: BikiniCombineUiStateModel,
    onShowLoginPopup: () -> Unit,
    onCartClick: () -> Unit,
    viewModel: BikiniCombineViewModel,
    collectionViewModel: CollectionViewModel,
    onProductSelected: (ProductUIModel?) -> Unit,
    onLabelSelected: (String) -> Unit,
) {
    // The context is read here because a CompositionLocal can only be read during composition, not
    // inside the click lambdas below.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 5.dp,
                shape = RoundedCornerShape(5.dp),
                clip = false,
                ambientColor = MaterialTheme.colorScheme.onPrimary,
                spotColor = MaterialTheme.colorScheme.onPrimary
            )
            .border(1.dp, searchbar_bg, RoundedCornerShape(5.dp))
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While the price is loading, only the loading view is drawn. The product rows and totals
        // are hidden until it finishes.
        if (model.isLoadingPrice) {
            LoadingView(true)
        } else {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.products_shown),
                style = CustomTextStyle.regularNavyBlueMedium
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 8.dp),
                thickness = 1.dp,
                color = searchbar_bg
            )
            // The top and bottom rows use identical collection and favorite handlers. Only the
            // product passed differs.
            ProductItemRow(
                model.currentTopProduct,
                onLabelSelected,
                { product ->
                    handleCollectionAction(
                        product,
                        viewModel,
                        collectionViewModel,
                        onShowLoginPopup
                    )
                },
                { product ->
                    onProductSelected(
                        if (product.isFavorite) null else product
                    )
                    handleFavoriteAction(
                        product,
                        viewModel,
                        onShowLoginPopup,
                        context
                    )
                }
            )
            ProductItemRow(
                model.currentBottomProduct,
                onLabelSelected,
                { product ->
                    handleCollectionAction(
                        product,
                        viewModel,
                        collectionViewModel,
                        onShowLoginPopup
                    )
                },
                { product ->
                    onProductSelected(
                        if (product.isFavorite) null else product
                    )
                    handleFavoriteAction(
                        product,
                        viewModel,
                        onShowLoginPopup,
                        context
                    )
                }
            )
            PriceAndCartSection(
                model.totalPrice,
                model.totalPreviousPrice,
                onCartClick
            )
        }
    }
}

@Composable
private fun ProductPriceRow(
    model: ProductUIModel
) {
    val oldPrice = model.oldPrice
    val previousPrice = model.previousPrice
    // The order is old price, previous price, then the current price. Either crossed-out entry
    // renders nothing when null or empty, so one, both or neither may appear.
    LazyRow(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        item {
            renderStrikethroughPrice(oldPrice)
        }
        item {
            renderStrikethroughPrice(previousPrice)
        }
        item {
            renderProductPrice(model, previousPrice, oldPrice)
        }
    }
}

// Crossed-out price on a rounded grey background; nothing is shown for a null or empty price.
@Composable
private fun LazyItemScope.renderStrikethroughPrice(text: String?) {
    if (!text.isNullOrEmpty()) {
        val newStyle = CustomTextStyle.regularNavyBlueSmall.copy(
            color = productPreviousPriceColor
        )
        Text(
            text = text,
            modifier = Modifier
                .background(
                    transparentGrayBackgroundColor,
                    RoundedCornerShape(5.dp)
                )
                .padding(horizontal = 2.dp, vertical = 2.dp),
            textDecoration = TextDecoration.LineThrough,
            style = newStyle
        )
        // The spacer sits inside the check, so a missing price leaves no gap before the next item.
        Spacer(modifier = Modifier.width(5.dp))
    }
}

@Composable
private fun strikethroughPriceContent(s1: String?, scope: LazyItemScope) {
    // A null or empty s1 shows neither the struck price nor its spacer.
    s1?.takeIf(String::isNotEmpty)?.let { price ->
        Text(
            text = price,
            modifier = Modifier
                .background(transparentGrayBackgroundColor, RoundedCornerShape(5.dp))
                .padding(2.dp),
            textDecoration = TextDecoration.LineThrough,
            style = CustomTextStyle.regularNavyBlueSmall.copy(color = productPreviousPriceColor)
        )
        Spacer(Modifier.width(5.dp))
    }
}

@Composable
private fun priceContent(
    model: ProductUIModel,
    s1: String?,
    s2: String?,
    scope: LazyItemScope
) {
    Text(
        text = model.price,
        modifier = if (s1?.isNotEmpty() == true || s2?.isNotEmpty() == true) Modifier
            .background(
                productPriceBgColor,
                RoundedCornerShape(5.dp)
            )
            .padding(5.dp) else Modifier,

        style = CustomTextStyle.regularNavyBlueSmall.copy(
            color = if (s1?.isNotEmpty() == true) pinkfa5372 else textColorNavyBlue
        )
    )
}

private fun getBodyImageUrlForSelectedView(selectedView: FrontAndBackViewSelect): String =
    when (selectedView) {
        // Only BACK picks the back mannequin; every other value shows the front one.
        FrontAndBackViewSelect.BACK -> "https://cdn.shop.example/images/createcombine/bikini/back/arka_manken.png"
        else -> "https://cdn.shop.example/images/createcombine/bikini/on_manken.png"
    }

private fun ProductUIModel?.getImageUrlForSelectedView(
    selectedView: FrontAndBackViewSelect
): String =
    when (selectedView) {
        // A null product or missing image gives an empty URL.
        FrontAndBackViewSelect.BACK -> this?.backImageProductCdn ?: ""
        else -> this?.imageProductCdn ?: ""
    }

private fun handleCollectionAction(
    product: ProductUIModel,
    viewModel: BikiniCombineViewModel,
    collectionViewModel: CollectionViewModel,
    onShowLoginPopup: () -> Unit
) {
    // Logged-out users only get the login popup; no collection state changes.
    if (UserAccountManager.getInstance().isLogged) {
        // A non-null collection id means the product is already saved, so the tap removes it. Both
        // view models are told so their states stay in step.
        if (CollectionsManager().getCollectionId(product.productId) != null) {
            collectionViewModel.updateEvents(
                CollectionUIState.RemoveProductToCollection(
                    product.productId
                )
            )
            viewModel.onEvent(BikiniCombineEvent.RemoveFromCollection(product))
        } else {
            viewModel.onEvent(BikiniCombineEvent.ShowCollectionPopup(product))
        }
    } else {
        onShowLoginPopup()
    }
}

private fun handleDrawerButtonClick(
    drawerManager: DrawerManager,
    viewModel: BikiniCombineViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState,
    context: Context
) {
    when (drawerManager.activeDrawer) {
        DrawerType.SIZE -> {
            val sizeModel = drawerManager.lastModalDrawerUIModel as? SizeDrawerUIModel
            if (sizeModel != null) {
                val productType = drawerManager.sizeProductType
                if (productType != null) {
                    val currentProduct = if (productType == BikiniCombineProductType.TOP) {
                        (viewModel.uiState.value as BikiniCombineUiStateModel).currentTopProduct
                    } else {
                        (viewModel.uiState.value as BikiniCombineUiStateModel).currentBottomProduct
                    }
                    // Null when there is no current product or no variant's code matches the
                    // chosen size code; the event is still sent with the null.
                    val selectedVariant = currentProduct?.allVariants?.firstOrNull {
                        it.code == sizeModel.sizeProductCode
                    }
                    viewModel.onEvent(
                        BikiniCombineEvent.SelectVariantCompleted(
                            currentProduct,
                            selectedVariant,
                            productType
                        )
                    )
                    // Confirm the chosen size, then go back to the product drawer.
                    scope.launch {
                        // These run in order inside one coroutine, so the drawer is fully closed
                        // before its content switches to PRODUCT, and only then reopens.
                        drawerState.close()
                        drawerManager.activeDrawer = DrawerType.PRODUCT
                        drawerState.open()
                    }
                } else {
                    // A size drawer with no product type falls back to add-to-cart, the same as
                    // the PRODUCT drawer.
                    context.findActivity().vibrate()
                    viewModel.onEvent(BikiniCombineEvent.AddToCart)
                }
            } else {
                // A size drawer whose last model is not a SizeDrawerUIModel also falls back to
                // add-to-cart.
                context.findActivity().vibrate()
                viewModel.onEvent(BikiniCombineEvent.AddToCart)
            }
        }

        DrawerType.FILTER -> {
            val filterModel = drawerManager.lastModalDrawerUIModel
            // Any other model leaves the filter unapplied and the drawer open.
            if (filterModel is BikiniFilterDrawerUIModel) {
                viewModel.onEvent(BikiniCombineEvent.ApplyFilter(filterModel))
                scope.launch { drawerState.close() }
            }
        }

        DrawerType.PRODUCT -> {
            context.findActivity().vibrate()
            viewModel.onEvent(BikiniCombineEvent.AddToCart)
        }

        else -> Unit
    }
}

/**
 * Handles a tap in a two-step drawer flow: choosing a product opens size selection, and choosing a
 * size selects that variant.
 */
private fun handleDrawerItemClick(
    item: ModalDrawerUIModel,
    drawerManager: DrawerManager,
    viewModel: BikiniCombineViewModel,
    uiState: BikiniCombineUiStateModel,
    scope: CoroutineScope,
    drawerState: DrawerState
) {
    // First step dialog: products list
    if (drawerManager.activeDrawer == DrawerType.PRODUCT) {
        if (item is BikiniCombineProductDrawerUIModel) {
            when (item.product_type) {
                BikiniCombineProductType.TOP -> {
                    val variants = uiState.currentTopProduct?.allVariants
                    // Variants are requested only when none are held for this product type, so an
                    // already loaded list is reused.
                    if (variants.isNullOrEmpty()) {
                        // Variants not loaded yet, request them
                        viewModel.onEvent(BikiniCombineEvent.GetProductVariants(item))
                    }
                }
                BikiniCombineProductType.BOTTOM -> {
                    val variants = uiState.currentBottomProduct?.allVariants
                    if (variants.isNullOrEmpty()) {
                        // Variants not loaded yet, request them
                        viewModel.onEvent(BikiniCombineEvent.GetProductVariants(item))
                    }
                }
            }

            // Move on to size selection for this product type
            drawerManager.sizeProductType = item.product_type
            drawerManager.activeDrawer = DrawerType.SIZE
        } else {
            // Returning here also skips drawerManager.handleItemClick below, so a non-product item
            // in the product drawer does nothing at all.
            return
        }
    }
    // Second step dialog: size selection
    else if (drawerManager.activeDrawer == DrawerType.SIZE) {
        (item as? SizeDrawerUIModel)?.let { selectedVariant ->
            drawerManager.sizeProductType?.let {
                // Any type other than TOP is treated as the bottom product.
                val product = if (it == BikiniCombineProductType.TOP) {
                    // Reads the view model's current state instead of the uiState snapshot passed
                    // in.
                    viewModel.uiState.value.currentTopProduct
                } else {
                    viewModel.uiState.value.currentBottomProduct
                }

                // The variant is null when no code matches or no variants are loaded, and
                // SelectVariant is still sent with it.
                val variant = product?.allVariants?.firstOrNull {
                    it.code == selectedVariant.sizeProductCode
                }

                viewModel.onEvent(
                    BikiniCombineEvent.SelectVariant(
                        product,
                        variant,
                        it
                    )
                )

                // Stay on size selection
                drawerManager.activeDrawer = DrawerType.SIZE
            }
        }
    }

    // Execute item click action
    drawerManager.handleItemClick(
        item,
        if (drawerManager.sizeProductType == BikiniCombineProductType.TOP)
            viewModel.uiState.value.currentTopProduct
        else
            viewModel.uiState.value.currentBottomProduct
    )
}

private fun handleFavoriteAction(
    item: ProductUIModel,
    viewModel: BikiniCombineViewModel,
    onLogin: () -> Unit,
    context: Context
) {
    // Logged-out users only get the login callback, with no vibration or wishlist change.
    if (UserAccountManager.getInstance().isLogged()) {
        context.findActivity().vibrate()
        if (item.isFavorite) {
            viewModel.onEvent(BikiniCombineEvent.RemoveToWishlist(item))
        } else {
            viewModel.onEvent(BikiniCombineEvent.AddToWishlist(item))
        }
    } else {
        onLogin.invoke()
    }
}
