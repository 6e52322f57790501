/*
 * Shows the order confirmation screen after checkout. It reads state from a checkout success view
 * model and from a Hilt collection view model. A raw loading flag, set by the page load callback,
 * drives a displayed loading flag that turns off 300ms after loading ends. While that flag is on,
 * a full loading screen replaces the content. Otherwise a scaffold shows a toolbar, an order body
 * chosen from the state, and recommendation or loyalty sections, with a product actions layer and
 * a drawer container stacked above. User actions go back to the view model as
 * CheckoutOrderSuccessUIEvent values through its onEvent method. The private helpers in the file
 * build shimmer placeholders, a price row and a product card row.
 */
package com.selroren.feature.checkout.ui.screens.order_success

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.ui.theme.Color727272
import com.selroren.core.ui.theme.ColorA3A3A3
import com.selroren.core.ui.theme.ColorCD2128
import com.selroren.core.ui.theme.ColorF7F7F7
import com.selroren.core.ui.theme.OverlayScrimColor
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

@Composable
@Preview(showBackground = true)
fun CheckoutOrderSuccessScreen(
    orderId: String? = "20414199",
    deliveryEta: String? = "15–20 Min",
    showTrackingStatus: Boolean = true,
    viewModel: CheckoutOrderSuccessViewModel? = null,
    callSource: String? = null,
    phone: String? = "555-1234",
    onBackToHome: () -> Unit = {},
    onTrackOrder: () -> Unit = {},
) {
    // A non-null viewModel argument is used as it is. Only when it is null does hiltViewModel()
    // supply one, scoped to the current ViewModelStoreOwner.
    val resolvedViewModel: CheckoutOrderSuccessViewModel = viewModel ?: hiltViewModel()
    // The collection view model always comes from Hilt and is never injected. Product detail,
    // wishlist and cart states are read from it, while collectionState itself comes from the
    // checkout view model.
    val collectionVM: CollectionViewModel = hiltViewModel()
    val context = LocalContext.current

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Each new
    // emission recomposes the parts of the screen that read it.
    val state by resolvedViewModel.state.collectAsStateWithLifecycle()

    val collectionState by resolvedViewModel.collectionState.collectAsStateWithLifecycle()
    val productDetailState by collectionVM.productState.collectAsStateWithLifecycle()
    val addToWishlistState by collectionVM.addToWishlistState.collectAsStateWithLifecycle()
    val addToCartState by collectionVM.addToCartState.collectAsStateWithLifecycle()
    val removeWishlistState by collectionVM.removeWishlistResponse.collectAsStateWithLifecycle()

    val laterThisMonth by resolvedViewModel.laterThisMonthTrack.collectAsStateWithLifecycle()

    // This is the flag the UI actually shows. It goes on as soon as loader is true but goes off
    // only 300ms after loader turns false, so a short load does not flicker.
    var showLoader by remember {
        mutableStateOf(false)
    }

    // This is the raw loading state. Only the loadPageApi callback writes it.
    var loader by remember {
        mutableStateOf(false)
    }

    // This block is not wrapped in an effect, so it runs on every recomposition while
    // laterThisMonth is non-null, not only when the value changes.
    laterThisMonth?.let {
        // If the map has no "conversion" key, an empty list is handed to addPixModel instead of
        // null.
        val conversionId = it.getOrDefault("conversion",emptyList<String>())

        addPixModel(
            pixModels = conversionId
        )
    }

    var isVisible by remember { mutableStateOf(true) }


    // The effect is keyed on callSource, so it reruns whenever callSource changes. The nullable
    // String equals extension returns false for null, so a null callSource, like any value other
    // than "PayU" in any letter case, takes the branch that calls loadPageApi.
    LaunchedEffect(key1 = callSource) {
        if (callSource.equals("PayU", ignoreCase = true)) {
            isVisible = true
        } else {
            // The callback may fire more than once, for example true at the start and false at the
            // end. Each call updates loader, which restarts the effect below.
            resolvedViewModel.loadPageApi {
                loader = it
            }
            isVisible = true
        }
    }

    // 300ms ka delay after loading ends
    LaunchedEffect(loader) {
        // Worked case: loader goes true, so showLoader becomes true at once. Loader then goes
        // false, so after 300ms showLoader becomes false. If loader flips back to true within
        // those 300ms, the keyed effect is cancelled before the write and restarted, so the
        // loading screen stays up.
        if (!loader) {
            delay(300)
            showLoader = loader
        } else {
            showLoader = true
        }
    }

    // collectLatest plays the sound once per scroll event. If a new event arrives while the
    // previous handler is still suspended, that handler is cancelled. Because the effect is keyed
    // on Unit, it collects for as long as the screen stays in composition.
    LaunchedEffect(Unit) {
        resolvedViewModel.scrollEvent.collectLatest {
            playRewardSound(context)
        }
    }

    // Each survey event triggers loadSurveyData. A newer event cancels the handling of an older
    // one that has not finished.
    LaunchedEffect(Unit) {
        resolvedViewModel.showSurveyEvent.collectLatest {
            resolvedViewModel.loadSurveyData()
        }
    }

    // While showLoader is true, only the loading screen is composed. The scaffold, the drawers and
    // the effect below all leave composition until showLoader turns false.
    if (showLoader) {
        SelrorenLoadingScreen(isLoading = true)
    } else {
        // This effect lives inside the non-loading branch. Each time that branch re-enters
        // composition after a loading phase, the lifecycle event is sent again, not just once per
        // screen.
        LaunchedEffect(Unit) {
            EventBus.send(LifeCycleAwareScreenEvents(CHECKOUT_SUCCESS, CHECKOUT_SUCCESS))
        }

        // The content fades in over 300ms on entry and uses the default fade on exit.
        AnimatedVisibility(
            visible = isVisible,
            enter = fadeIn(
                animationSpec = tween(300)
            ),
            exit = fadeOut()
        ) {

            // Only the scaffold's bottom padding is used further down, as list content padding.
            // Its top and side padding are not applied.
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                containerColor = Color.White
            ) { scaffoldOuterPadding ->

                Box(modifier = Modifier.fillMaxSize()) {

                    Column(
                        modifier = Modifier
                            .background(White)
                            .fillMaxSize()
                    ) {

                        // A back click is not handled locally. It is sent to the view model as an
                        // OnBackToHome event.
                        FullBleedToolbar(
                            title = "Order Confirmation",
                            onBackClick = { resolvedViewModel.onEvent(CheckoutOrderSuccessUIEvent.OnBackToHome) }
                        )

                        AnimatedVisibility(
                            visible = showLoader,
                            enter = fadeIn() + expandVertically(),
                            exit = fadeOut() + shrinkVertically()
                        ) {
                            MaterialTheme.Shimmer {
                                LazyColumn(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    contentPadding = PaddingValues(
                                        top = 0.dp,
                                        bottom = scaffoldOuterPadding.calculateBottomPadding()
                                    )
                                ) {
                                    item {
                                        MPMShimmerOrderSuccessBodyPlaceholder(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(top = 16.dp),
                                            panelShape = null,
                                            panelBorder = null,
                                            panelColor = null,
                                            bodyBottomPadding = 0.dp,
                                            contentPadding = PaddingValues(horizontal = 16.dp)
                                        )
                                    }

                                    item {
                                        ProductItemTrackingPlaceholder(
                                            modifier = Modifier
                                                .fillMaxWidth(),
                                            rowShape = null,
                                            rowBorder = null,
                                            rowColor = null,
                                            contentPadding = PaddingValues(horizontal = 16.dp)
                                        )
                                    }

                                    item {
                                        PromoBannerPlaceholders(
                                            modifier = Modifier.padding(top = 24.dp)
                                        )
                                    }
                                }
                            }
                        }

                        // The content fades and expands in when showLoader is false. It takes the
                        // remaining height of the column after the toolbar.
                        AnimatedVisibility(
                            visible = !showLoader,
                            enter = fadeIn() + expandVertically(),
                            exit = fadeOut() + shrinkVertically()
                        ) {
                            // isPaymentSelect is true only for a callSource equal to "PayU" in any
                            // letter case. A null callSource falls through to false.
                            CheckoutOrderSuccessContent(
                                state = state,
                                showLoader = showLoader,
                                collectionState = collectionState,
                                onEvent = resolvedViewModel::onEvent,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                                contentSpace = scaffoldOuterPadding.calculateBottomPadding(),
                                isPaymentSelect = callSource?.equals(
                                    "PayU",
                                    ignoreCase = true
                                ) ?: false,
                                phone = phone,
                                onTrackOrder = {
                                    resolvedViewModel.onEvent(CheckoutOrderSuccessUIEvent.OnDeliveryETATap)
                                }
                            )
                        }
                    }

                    // This layer comes after the Column inside the Box, so it is drawn above the
                    // page content. A successful add-to-cart result is reported to the checkout
                    // view model as an OnAddToCart event.
                    drawProductCollectionActions(
                        viewModel = collectionVM,
                        isLoading = collectionState.isLoading,
                        onAddToCartResult = {
                            resolvedViewModel.onEvent(CheckoutOrderSuccessUIEvent.OnAddToCart)
                        },
                        checkoutViewModel = resolvedViewModel,
                        state = addToCartState
                    )

                    // SideEffect runs after every successful recomposition of this scope.
                    // processPendingAuthAction is therefore called repeatedly, not only once.
                    SideEffect {
                        collectionVM.processPendingAuthAction()
                    }

                    // The drawer container is the last child of the Box, so it is drawn above both
                    // the content and the product actions layer. Its order-now callback maps to
                    // OnEditAddress, and its order-placed callback forwards the id and ETA inside
                    // OnOrderPlaced.
                    AnimatedDrawerContainer(
                        collectionState = collectionState,
                        collectionVM = collectionVM,
                        viewModel = resolvedViewModel,
                        productDetailState = productDetailState,
                        laterThisMonthTemplate = laterThisMonth,
                        state = addToWishlistState,
                        removeWishlistState = removeWishlistState,
                        onOrderNow = { resolvedViewModel.onEvent(CheckoutOrderSuccessUIEvent.OnEditAddress) },
                        onOrderPlaced = { id, eta ->
                            resolvedViewModel.onEvent(
                                CheckoutOrderSuccessUIEvent.OnOrderPlaced(id, eta)
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * Waits 300ms after first composition, then animates in one placeholder row of five loading
 * ProductInfo cards. The caller's modifier goes to the row itself, while the wrapping Box gets a
 * bare Modifier.
 */
@Composable
private fun ProductItemTrackingPlaceholder(
    modifier: Modifier,
    rowShape: Shape?,
    rowBorder: BorderStroke?,
    rowColor: Color?,
    contentPadding: PaddingValues
) {

    // This state is lost if the composable leaves composition, so on re-entry the 300ms wait
    // starts over.
    var shouldShow by remember { mutableStateOf(false) }

    // The effect is keyed on Unit, so the delay runs once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        delay(300)
        shouldShow = true
    }


    AnimatedVisibility(
        visible = shouldShow
    ) {
        Box(modifier = Modifier) {
            // items(5) produces indexes 0 to 4. Each ProductInfo receives its index with isLoading
            // set to true and no-op callbacks.
            CardTemplateLibrary.MPMPlaceholderRow(
                modifier = modifier,
                row = templateRows,
                rowGroupSpacing = 8.dp,
                itemSpacing = 8.dp,
                rowShape = rowShape,
                rowBorder = rowBorder,
                rowColor = rowColor,
                contentPadding = contentPadding,
                rowItems = {
                    items(5) { index ->
                        ProductInfo(
                            isLoading = true,
                            index = index,
                            onWishList = {},
                            onAddToCart = {},
                            onClick = {},
                            orderExchange = true
                        )
                    }
                }
            )
        }
    }
}

/**
 * Uses the same 300ms delayed reveal as the tracking placeholder. It shows three rows, each with
 * two null banner models, spaced 34dp apart vertically and 13dp apart horizontally.
 */
@Composable
private fun PromoBannerPlaceholders(
    modifier: Modifier = Modifier,
) {
    var shouldShow by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        delay(300)
        shouldShow = true
    }

    AnimatedVisibility(
        visible = shouldShow,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(34.dp),
        ) {
            SplitPromoBannerRow(
                models = listOf(null, null),
                modifier = Modifier.fillMaxWidth(),
                horizontalSpacing = 13.dp,
                onClick = {},
            )
            SplitPromoBannerRow(
                models = listOf(null, null),
                modifier = Modifier.fillMaxWidth(),
                horizontalSpacing = 13.dp,
                onClick = {},
            )
            SplitPromoBannerRow(
                models = listOf(null, null),
                modifier = Modifier.fillMaxWidth(),
                horizontalSpacing = 13.dp,
                onClick = {},
            )
        }
    }
}

/**
 * Chooses one of three order bodies based on mainSuccessText and status. Below the body it shows
 * either shimmer placeholders, while showLoader is set, or a loyalty view when recommended
 * products exist. Every user action is passed out through onEvent.
 */
@Composable
fun CheckoutOrderSuccessContent(
    state: CheckoutOrderSuccessUIState,
    collectionState: CollectionUIState,
    onEvent: (CheckoutOrderSuccessUIEvent) -> Unit,
    showLoader: Boolean = false,
    modifier: Modifier = Modifier,
    contentTopPadding: Dp = 112.dp,
    bodyBottomPadding: Dp = 230.dp,
    contentSpace: Dp,
    isPaymentSelect: Boolean = false,
    onTrackOrder: () -> Unit,
    phone: String? = "555-1234",
) {

    val recommendedProducts = collectionState.collectionList
    // hiltViewModel() here resolves against the current ViewModelStoreOwner. Within the same owner
    // it therefore returns the same collection view model instance the screen already holds, not a
    // new one.
    val productDetailState by hiltViewModel<CollectionViewModel>().productState.collectAsStateWithLifecycle()
    val laterThisMonthModel by hiltViewModel<CheckoutOrderSuccessViewModel>().laterThisMonthTrack.collectAsStateWithLifecycle()

    MaterialTheme.Shimmer {
        // A negative offset moves the drawn list up by contentTopPadding, which is 112dp by
        // default. Offset does not change the measured size, so the list still occupies its full
        // laid-out slot.
        LazyColumn(
            modifier = modifier
                .offset(y = -contentTopPadding)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            contentPadding = PaddingValues(bottom = contentSpace)
        ) {
            // Main content
            item {
                Box(
                    modifier = Modifier
                ) {
                    // Worked cases: when mainSuccessText is true and status is non-null,
                    // OrderSummaryBody is shown with the model. When exactly one of those two
                    // conditions holds, OrderSuccessBody1 is shown. When mainSuccessText is not
                    // true and status is null, the last branch shows a model-less OrderSummaryBody
                    // inside LoadingWrapper.
                    if (state.orderSuccess.mainSuccessText.isTrue() && state.orderSuccess.status != null) {
                        OrderSummaryBody(
                            model = state.orderSuccess,
                            isTakeaway = state.orderSuccess.trackDetail?.isTakeawayDelivery.isTrue(),
                            isPaymentSelect = isPaymentSelect,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 0.dp),
                            onDeliveryETATap = { onEvent(CheckoutOrderSuccessUIEvent.OnDeliveryETATap) },
                        )
                    } else if ((!state.orderSuccess.mainSuccessText.isTrue() && state.orderSuccess.status != null) || (state.orderSuccess.mainSuccessText.isTrue() && state.orderSuccess.status == null)) {
                        // The location button appears only when ctaAction equals
                        // "TRACK_THIS_ORDER" exactly, including letter case. Deliver-by shows only
                        // when deliverBy is true and estimatedDeliveryTitle is null or empty. Both
                        // the ETA tap and the track-order tap send OnDeliveryETATap.
                        OrderSuccessBody1(
                            model = state.orderSuccess,
                            isTakeaway = state.orderSuccess.trackDetail?.isTakeawayDelivery.isTrue(),
                            isPaymentSelect = isPaymentSelect,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 0.dp),
                            onEditAddressandTime = { onEvent(CheckoutOrderSuccessUIEvent.OnEditAddress) },
                            onDeliveryETATap = { onEvent(CheckoutOrderSuccessUIEvent.OnDeliveryETATap) },
                            onTrackOrder = { onEvent(CheckoutOrderSuccessUIEvent.OnDeliveryETATap) },
                            showLocationButton = state.orderSuccess.ctaAction == "TRACK_THIS_ORDER",
                            showDeliverBy = state.orderSuccess.deliverBy.isTrue()
                                    && state.orderSuccess.estimatedDeliveryTitle.isNullOrEmpty()
                        )
                    } else {
                        // The wrapper's loading flag follows showLoader. The body inside receives
                        // no order model, only the payment flag and the ETA callback.
                        LoadingWrapper(
                            isLoading = showLoader,
                            paddingValues = PaddingValues(
                            ),
                            applyExtraPaddingForSuccess = true
                        ) {
                            OrderSummaryBody(
                                isPaymentSelect = isPaymentSelect,
                                modifier = Modifier
                                    .padding(bottom = 0.dp),
                                onDeliveryETATap = { onEvent(CheckoutOrderSuccessUIEvent.OnDeliveryETATap) },
                            )
                        }
                    }
                }
            }


            // While loading, this shows the same five-card placeholder row as
            // ProductItemTrackingPlaceholder, but without its 300ms delay. The promo banner
            // placeholders that follow keep their own delay.
            if(showLoader) {
                item {
                    CardTemplateLibrary.MPMPlaceholderRow(
                        modifier = Modifier,
                        row = templateRows,
                        rowGroupSpacing = 8.dp,
                        itemSpacing = 8.dp,
                        rowShape = null,
                        rowBorder = null,
                        rowColor = null,
                        contentPadding = PaddingValues(),
                        rowItems = {
                            items(5) { index ->
                                ProductInfo(
                                    isLoading = true,
                                    index = index,
                                    onWishList = {},
                                    onAddToCart = {},
                                    onClick = {},
                                    orderExchange = true
                                )
                            }
                        }
                    )
                }

                item {
                    PromoBannerPlaceholders(
                        modifier = Modifier.padding(top = 24.dp)
                    )
                }
            } else {


                // The loyalty view appears only when the collection list is non-empty. The
                // recommended products themselves are not rendered as list items here.
                if (recommendedProducts.isNotEmpty()) {
                    item {
                        // navigationBarsPadding keeps the view clear of the system navigation bar,
                        // because it can be the last item in the list.
                        viewModel<CheckoutOrderSuccessViewModel>().MobiloyaltySDKView(
                            mobileTabModel = state.mobileTabModel,
                            isLoading = showLoader,
                            phone = phone,
                            modifier = Modifier
                                .navigationBarsPadding()
                                .fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds a price row whose parts each appear only when their own condition holds. For example,
 * with price "90", regular price "100", hasDiscount true and showPercentage false, it shows "90",
 * a 4dp gap, and "100" struck through, with no percentage.
 */
@Composable
private fun ProductPrice(
    displayPrice: String?,
    displayRegularPrice: String?,
    discountPercentage: Double,
    hasDiscount: Boolean,
    modifier: Modifier = Modifier,
    showPercentage: Boolean = true,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When displayPrice is null the row starts directly with the regular price or the
        // percentage. Their spacers still add a 4dp lead gap.
        if (displayPrice != null) {
            Text(
                text = displayPrice,
                style = MaterialTheme.typography.titleLarge.copy(
                    fontWeight = FontWeight.Bold,
                    color = ColorA3A3A3,
                ),
            )
        }

        // The regular price needs both a discount and a non-null value. Each optional element
        // brings its own spacer, so a hidden element leaves no gap.
        if (hasDiscount && displayRegularPrice != null) {
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = displayRegularPrice,
                style = MaterialTheme.typography.bodySmall.copy(
                    color = ColorA3A3A3,
                    textDecoration = TextDecoration.LineThrough,
                ),
            )
        }

        // The percentage is formatted with Locale.ENGLISH, so digits and the decimal separator do
        // not change with the device locale. The pattern comes from a string resource and receives
        // discountPercentage as a Double.
        if (showPercentage && hasDiscount) {
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = String.format(
                    java.util.Locale.ENGLISH,
                    stringResource(R.string.mpm_discount_percent_format),
                    discountPercentage,
                ),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = ColorCD2128,
                ),
            )
        }
    }
}

/**
 * Draws one product as a clickable card whose height comes from goTanerProductItemRowHeight. When
 * isEven is true the card has a white fill and a white 1dp border. Otherwise it is transparent
 * with no border. A click passes the whole product to onProductClick.
 */
@Composable
private fun ProductItemRow(
    product: ProductUIModel,
    modifier: Modifier = Modifier,
    isEven: Boolean,
    contentPadding: PaddingValues,
    onProductClick: (ProductUIModel) -> Unit = {},
) {
    // Elevation rises from 4dp to 8dp while the card is pressed.
    Card(
        modifier = modifier.height(goTanerProductItemRowHeight()),
        shape = RoundedCornerShape(8.dp),
        colors =
            CardDefaults.cardColors(
                containerColor = if (isEven) Color.White else Color.Transparent,
            ),
        border = if (isEven) BorderStroke(1.dp, Color.White) else null,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp,
            pressedElevation = 8.dp,
        ),
        onClick = { onProductClick(product) },
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Product Image
            Box(
                modifier =
                    Modifier
                        .width(goTrackerProductItemImageWidth())
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(4.dp))
                        .background(ColorF7F7F7),
                contentAlignment = Alignment.Center,
            ) {
                // With a URL, AsyncImage fills the slot with a 2dp inset and shows the placeholder
                // drawable while loading and on error. Without a URL, only a 24dp placeholder icon
                // is centred in the slot.
                if (product.primaryImageUrl != null) {
                    AsyncImage(
                        model = product.primaryImageUrl,
                        contentDescription = product.productName,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(2.dp),
                        contentScale = ContentScale.Fit,
                        placeholder = painterResource(R.drawable.ic_product_placeholder),
                        error = painterResource(R.drawable.ic_product_placeholder),
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.ic_product_placeholder),
                        contentDescription = stringResource(R.string.mpm_no_image_available),
                        modifier = Modifier.size(24.dp),
                        contentScale = ContentScale.Fit,
                    )
                }
            }

            Spacer(modifier = Modifier.width(8.dp))

            // Product Info
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 4.dp),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                // Product Name
                product.productName?.let { name ->
                    Text(
                        text = name,
                        style = SelrorenTypography.Sample4.copy(
                            color = Color727272,
                        ),
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                // Price
                ProductPrice(
                    displayPrice = StringUtils.sanitizeCurrencySymbol(product.displayPrice),
                    displayRegularPrice = StringUtils.sanitizeCurrencySymbol(product.displayRegularPrice),
                    discountPercentage = product.discountPercentage,
                    hasDiscount = product.hasDiscount(),
                    showPercentage = false,
                )
            }
        }
    }
}

/**
 * Because viewModel is left null, the screen resolves both of its view models through Hilt.
 */
@Preview
@Composable
fun CheckoutOrderSuccessPreview() {
    CheckoutOrderSuccessScreen(showTrackingStatus = true)
}
