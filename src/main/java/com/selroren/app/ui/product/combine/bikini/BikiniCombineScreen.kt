/*
 * Builds the bikini combination screen in Compose. The user steps through top and bottom products
 * on a body image, switches between front and back views, sees the two current products with their
 * combined price, and opens a side drawer for products, sizes or filters. BikiniCombineScreen
 * collects the view model's UI state and favorite channel, hosts the Scaffold and the overlay
 * dialogs, and hands state down through BikiniCombineContent, BikiniDrawerWithContent and
 * BikiniBrowsingLayer. User actions go back to the view model as BikiniCombineEvent values through
 * onEvent. One remembered DrawerManager is shared by the drawer helpers, which set its active
 * DrawerType before the shared drawer opens, or after an item or button click.
 */
package com.selroren.app.ui.product.combine.bikini

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.selroren.core.ui.theme.overlayScrimColor
import kotlin.math.roundToInt
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.feature.profile.collections.CollectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.product.AddToCollectionProductBottomDialog
import com.selroren.core.ui.custom.view.product.AddToProductBottomDialog
import com.selroren.core.ui.custom.view.product.FavoriteAddedBottomSheet
import com.selroren.core.ui.utils.AuthResultManager
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.tooling.preview.Preview
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerWithContent
import com.selroren.core.ui.utils.Logger
import com.selroren.feature.profile.collections.PDPCollectionsScreen
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.layout.ContentScale
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.utils.noRippleClick
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.graphics.Color
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.QuickFilterSelectedContainer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.text.style.TextDecoration
import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.feature.init.data.ui.BikiniCombineProductDrawerUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.key
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.draw.shadow
import com.selroren.core.ui.custom.view.loadingView.LoadingView
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.vibrate
import com.selroren.feature.init.data.ui.BikiniCombineProductType
import com.selroren.feature.init.data.ui.BikiniFilterDrawerUIModel
import com.selroren.feature.init.data.ui.SizeDrawerUIModel

/**
 * Drawer that slides in from the end edge, with a dismissible scrim behind it.
 */
@Composable
fun AnimatedCollectionDrawer(
    visible: Boolean,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The fixed 250 dp width is turned into pixels so the Animatable can hold its off-screen
    // offset in px. For example, at density 3 the hidden offset is 750 px and the shown offset is
    // 0.
    val density = LocalDensity.current
    val drawerWidth = 250.dp
    val drawerWidthPx = with(density) { drawerWidth.toPx() }

    // The Animatable starts at the target for the first value of visible, so nothing animates on
    // first composition. remember has no key, so a later density change does not rescale a value
    // that was already created.
    val offsetX = remember { Animatable(if (visible) 0f else drawerWidthPx) }
    // The scrim flag follows visible at once while the offset animates. On hide, the scrim
    // disappears in the same frame and the panel slides out alone. On show, the scrim appears
    // before the panel arrives.
    var showBackground by remember { mutableStateOf(visible) }

    // Keyed on visible, so each change cancels any running animation and starts a new 300 ms tween
    // from the current offset. The target is 0 when shown and drawerWidthPx when hidden. A quick
    // show-hide-show therefore reverses smoothly from wherever the panel is.
    LaunchedEffect(visible) {
        showBackground = visible
        offsetX.animateTo(
            targetValue = if (visible) 0f else drawerWidthPx,
            animationSpec = tween(300, easing = FastOutSlowInEasing)
        )
    }

    // Content is aligned to the end edge. A positive x offset moves the panel toward that edge and
    // past it, so an offset equal to the full width places it just off screen.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.CenterEnd
    ) {
        // Only compose while the drawer is at least partly on screen
        if (offsetX.value < drawerWidthPx) {
            // Background overlay
            if (showBackground) {
                // A dedicated interaction source with indication set to null lets a tap anywhere
                // on the scrim call onDismiss without a ripple.
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(overlayScrimColor)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { onDismiss() }
                        )
                )
            }

            // Drawer content
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(drawerWidth)
                    .align(Alignment.CenterEnd)
                    .offset { IntOffset(offsetX.value.roundToInt(), 0) },
                contentAlignment = Alignment.TopStart
            ) {
                // content is composed only while offsetX is below the full width. Once the
                // slide-out reaches drawerWidthPx, the whole subtree leaves composition and its
                // remembered state is dropped.
                content()
            }
        }
    }
}

/**
 * Lays out the browsing page inside one Box. The visualization area is drawn first, the header
 * over its top, and then a column pinned to the bottom 45% of the height, so the panel sits on top
 * of the body image. The column holds the front/back tabs, the product list and the price/cart
 * row. The header filter click and the cart click each go through an open helper, which picks the
 * drawer mode and then opens the shared drawer.
 */
@Composable
private fun BikiniBrowsingContent(
    bikiniUiModel: BikiniCombineUiStateModel,
    onBackClick: () -> Unit,
    onNavigate: (String) -> Unit,
    viewModel: BikiniCombineViewModel,
    collectionViewModel: CollectionViewModel,
    drawerManager: DrawerManager,
    scope: CoroutineScope,
    drawerState: DrawerState,
    onProductClick: (ProductUIModel?) -> Unit,
    onShowLoginPopup: () -> Unit
) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier) {
            // A tap on either product image passes that product's id to onNavigate. A missing
            // product passes an empty id.
            BikiniVisualizationArea(state = bikiniUiModel, viewModel = viewModel, onProductClick = onNavigate)
            BikiniScreenHeader(onBackClick = onBackClick, onFilterClick = { openFilterDrawer(drawerManager, scope, drawerState) })

            // This panel is drawn after the visualization and the header in the same Box, so it
            // overlays them. It takes 45% of the height, minus 16 dp side and bottom margins.
            Column(modifier = Modifier.fillMaxHeight(.45f).align(Alignment.BottomCenter).padding(start = 16.dp, end = 16.dp, bottom = 16.dp).fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Column(modifier = Modifier.fillMaxWidth().background(color = MaterialTheme.colorScheme.onPrimary, shape = RoundedCornerShape(5.dp)).border(width = 1.dp, color = searchbar_bg, shape = RoundedCornerShape(5.dp)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // A tab tap sends ChangeView with the tapped side. The new
                    // frontAndBackViewSelect comes back through the UI state, and that state
                    // drives both the tab highlight and the image URLs.
                    FrontAndBackViewContent(bikiniUiModel) { viewModel.onEvent(BikiniCombineEvent.ChangeView(it)) }
                }
                Spacer(modifier = Modifier.height(10.dp))
                // onProductSelected records the product whose favorite is being added.
                // BikiniCombineScreen uses it to decide whether to show the favorite-added sheet.
                // The cart click opens the product drawer.
                ProductListSection(model = bikiniUiModel, onShowLoginPopup = onShowLoginPopup, onCartClick = { openProductDrawer(drawerManager, scope, drawerState) }, viewModel = viewModel, collectionViewModel = collectionViewModel, onProductSelected = onProductClick, onLabelSelected = onNavigate)
            }
        }
    }
}

// Shows the product drawer and opens the drawer.
private fun openProductDrawer(drawerManager: DrawerManager, scope: CoroutineScope, drawerState: DrawerState) {
    // The active type is set before the open call, so the drawer's first frame already has the
    // product title and items.
    drawerManager.activeDrawer = DrawerType.PRODUCT
    // DrawerState.open suspends while it animates, so it runs in a coroutine of the given scope
    // and the click handler returns at once.
    scope.launch { drawerState.open() }
}

// Shows the filter drawer and opens the drawer.
private fun openFilterDrawer(drawerManager: DrawerManager, scope: CoroutineScope, drawerState: DrawerState) {
    // Same order as the product drawer: switch the manager to filter mode first, then start the
    // open animation.
    drawerManager.activeDrawer = DrawerType.FILTER
    scope.launch { drawerState.open() }
}

/**
 * Entry composable for the screen. Both view models come from Hilt by default. It collects uiState
 * and favoriteChannel with lifecycle awareness and renders the Scaffold content. It also renders
 * the overlays: the loading dialog, the added-to-cart dialog, the added-to-collection dialog, the
 * login popup and the favorite-added sheet. Each overlay is driven by a field of the UI state or
 * by local MutableState.
 */
@Composable
fun BikiniCombineScreen(
    viewModel: BikiniCombineViewModel = hiltViewModel(),
    collectionViewModel: CollectionViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onCollectionSelected: (productImage: String) -> Unit,
    onNavigate: (String) -> Unit
) {
    val context = LocalContext.current
    // This scope is shared by all drawer open and close calls. Its coroutines are tied to this
    // composable, so they are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // One drawer state serves all three drawer modes. What the drawer shows depends on
    // DrawerManager.activeDrawer, not on this state.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // Kept as a State object rather than read once. Children that read .value recompose when the
    // view model emits a new model.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // Name of the selected DrawerType, kept across configuration changes
    val selectedVisualization =
        rememberSaveable { mutableStateOf<String?>(null) }
    // The manager is seeded from the saved name, so after recreation rememberSaveable restores a
    // name such as "PRODUCT" and DrawerType.valueOf maps it back. The lambda stores the name of
    // whatever type it receives, and null clears it. Because remember has no key, the same manager
    // instance lives while this composable stays in composition.
    val drawerManager =
        remember {
            DrawerManager(
                selectedVisualization.value?.let { DrawerType.valueOf(it) },
            ) { visualization ->
                selectedVisualization.value = visualization?.name
            }
        }
    // One interaction source is created here and passed down to the drawer's dismiss area, so that
    // tap area has no ripple.
    val mutableInteractionSource = remember { MutableInteractionSource() }

    // This is plain remember, not rememberSaveable, so the login popup is not restored after a
    // configuration change. The same MutableState is read by the popup below and written by the
    // auth collector and the browsing callbacks.
    val showLoginPopUp = remember { mutableStateOf(false) }
    // Keyed on Unit, so one collector listens for auth events for the whole life of this screen.
    // A login or register result hides the login popup.
    LaunchedEffect(Unit) {
        // The collector gets the same MutableState the popup reads, so auth events can change the
        // popup's visibility directly.
        AuthResultManager.events.collect(LoginResultCollector(showLoginPopUp))
    }
    // Holds the product whose favorite add is pending. Null means no favorite-added sheet should
    // appear, even if the channel reports a successful add.
    val favoriteActionState = remember { mutableStateOf<ProductUIModel?>(null) }
    // Starts as UIState.Empty until the view model's channel emits, so the favorite branches below
    // see no success on first composition.
    val favoriteChannel by viewModel.favoriteChannel.collectAsStateWithLifecycle(UIState.Empty())
        // Zero insets stop the Scaffold from adding system-bar padding. The padding it still
        // supplies is passed on to BikiniBrowsingLayer.
        Scaffold(
            contentWindowInsets = WindowInsets(
                0,
                0,
                0,
                0,
            ),
        ) {
            BikiniCombineContent(
                drawerState = drawerState,
                scope = coroutineScope,
                drawerManager =drawerManager,
                source = mutableInteractionSource,
                bikiniCombineViewModel = viewModel,
                context = context,
                onNavigate = onNavigate,
                uiState = uiState,
                goBack = onBackClick,
                collectionViewModel = collectionViewModel,
                pendingFavoriteProduct = favoriteActionState,
                showLoginPopUp = showLoginPopUp,
                paddingValues = it,
            )
        }

    // Shown on top of everything else while the view model reports isLoading.
    if (uiState.value.isLoading) {
        LoadingDialog()
    }
    // A non-null showAddedCartProductPopup means a cart add finished. The list holds the products
    // that were added.
    if (uiState.value.showAddedCartProductPopup != null) {
        val products = uiState.value.showAddedCartProductPopup

        // Keyed on the list, so it runs once for each new list. The drawer is closed only when
        // more than one product was added. For example, a list of 2 closes the drawer, while a
        // list of 1 leaves it as it is.
        LaunchedEffect(products) {
            if ((uiState.value.showAddedCartProductPopup?.size ?: 0) > 1) {
                drawerState.close()
            }
        }

        // A text is built only for multi-product adds. For a list of 2, the format string is
        // filled with 2. A single product gets a null description, and the dialog shows no text.
        val description =
            if ((products?.size ?: 0) > 1) {
                stringResource(
                    R.string.s_products_of_the_combination_were_added_to_the_cart,
                    products?.size ?: 0,
                )
            } else {
                null
            }
        // The image is the first added product's image, or an empty URL when the list is empty.
        // The button navigates back and hides the keyboard. Dismissing sends DismissCartPopup so
        // the view model can clear the field and remove the dialog.
        AddToProductBottomDialog(
            text = description,
            imageUrl = products?.firstOrNull()?.image ?: "",
            onButtonClick = {
                onBackClick()
                context.hideKeyboard()
            },
            onDismissRequest = {
                viewModel.onEvent(BikiniCombineEvent.DismissCartPopup)
            },
        )
    }

    // Shown while showAddedCollectionPopup is non-null. Its product image and collection id feed
    // the dialog, and the collection id may be null.
    if (uiState.value.showAddedCollectionPopup != null) {
        val data = uiState.value.showAddedCollectionPopup
        val imageUrl = data?.productImage ?: ""
        val existingCollectionId = data?.collectionId
        // Both callbacks send DismissCollectionPopup. A selection first dismisses, then forwards
        // the selected title to onCollectionSelected, but only when the title is non-null.
        AddToCollectionProductBottomDialog(
            imageUrl = imageUrl,
            collectionId = existingCollectionId,
            onCollectionSelected = { collectionTitle ->
                viewModel.onEvent(BikiniCombineEvent.DismissCollectionPopup)
                collectionTitle?.let(onCollectionSelected)
            },
            onDismissRequest = {
                viewModel.onEvent(BikiniCombineEvent.DismissCollectionPopup)
            },
        )
    }

    // The login popup shows while showLoginPopUp is true. This flag is set by the browsing
    // callbacks when a logged-out user taps favorite or collection.
    if (showLoginPopUp.value) {
        // The primary button hides the popup and then calls AuthResultManager.triggerSuccess.
        // These lambdas are remembered without a key because the state they write is itself
        // remembered.
        CustomPopUp(
            onPrimaryClick =  remember {
                {showLoginPopUp.value = false
                    AuthResultManager.triggerSuccess()} },
            model =
                CustomPopUpComponentUIModel(
                    title = stringResource(id = R.string.login_requested_title),
                    description = stringResource(id = R.string.suggest_login_description_text_pop_up),
                    firstButtonText = stringResource(id = R.string.login_title),
                    secondButtonText = stringResource(id = R.string.common_cancel),
                ),
            onDismiss = remember(context){{
                // Dismissing finishes the hosting activity when findActivity finds one, then
                // cancels the pending auth request. The lambda is rebuilt only when context
                // changes.
                val activity = context.findActivity()
                activity?.finish()
                AuthResultManager.cancelPending()
            }},
        )
    }

    // Copied into a local val because favoriteChannel is a delegated property, and a smart cast on
    // the `is UIState.Success` check needs a stable value.
    val state = favoriteChannel
    // The sheet appears only when three things hold: the latest state is a success, its data is
    // AddedFavorite, and a pending product exists. For example, removing a favorite leaves pending
    // null, so that case goes to the else branch.
    if (state is UIState.Success &&
        state.data == ProductActionSuccessType.AddedFavorite &&
        favoriteActionState.value != null
    ) {
        // Add to collection sends ShowCollectionPopup for the pending product and then clears it.
        // Dismissing only clears it. Either way the pending check above fails on the next
        // composition, and the sheet disappears.
        FavoriteAddedBottomSheet(
            onAddToCollection = remember(viewModel) {
                {viewModel.onEvent(
                    BikiniCombineEvent.ShowCollectionPopup(
                        favoriteActionState.value,
                    ),
                )
                favoriteActionState.value = null}
            },
            onDismissRequest = remember(viewModel){{
                favoriteActionState.value = null
            }},
        )
    } else {
        // Every state that did not open the sheet reaches here. A success of any kind then sends
        // ResetFavoriteChannel through the callback.
        HandleFavoriteActionResponse(
            state =favoriteChannel,
            onSuccess = remember(viewModel){{
                viewModel.onEvent(BikiniCombineEvent.ResetFavoriteChannel)
            }}
        )
    }
}

/**
 * Fills the screen with the modal drawer wrapped around the browsing layer. The drawer gets the
 * current uiState value, while the browsing layer gets the State object and reads .value further
 * down.
 */
@Composable
private fun BikiniCombineContent(
    drawerState: DrawerState,
    scope: CoroutineScope,
    drawerManager: DrawerManager,
    source: MutableInteractionSource,
    bikiniCombineViewModel: BikiniCombineViewModel,
    context: Context,
    onNavigate: (String) -> Unit,
    uiState: State<BikiniCombineUiStateModel>,
    goBack: () -> Unit,
    collectionViewModel: CollectionViewModel,
    pendingFavoriteProduct: MutableState<ProductUIModel?>,
    showLoginPopUp: MutableState<Boolean>,
    paddingValues: PaddingValues
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The drawer body reads a snapshot of uiState.value taken in this composition. The content
        // lambda receives the State object, so it reads the latest value itself.
        BikiniDrawerWithContent(
            drawerState = drawerState,
            scope = scope,
            drawerManager = drawerManager,
            uiState = uiState.value,
            source = source,
            bikiniCombineViewModel = bikiniCombineViewModel,
            context = context,
            onNavigate = onNavigate,
            content = {
                BikiniBrowsingLayer(
                    paddingValues = paddingValues,
                    goBack = goBack,
                    onNavigate = onNavigate,
                    bikiniCombineViewModel = bikiniCombineViewModel,
                    collectionViewModel = collectionViewModel,
                    drawerManager = drawerManager,
                    scope = scope,
                    drawerState = drawerState,
                    uiState = uiState,
                    pendingFavoriteProduct = pendingFavoriteProduct,
                    showLoginPopUp = showLoginPopUp
                )
            }
        )
    }
}


/**
 * Applies the Scaffold padding and stacks two things: the browsing content, and the animated
 * collection drawer above it. The collection drawer opens whenever the UI state carries a product
 * for the collection popup.
 */
@Composable
private fun BikiniBrowsingLayer(
    paddingValues: PaddingValues,
    goBack: () -> Unit,
    onNavigate: (String) -> Unit,
    bikiniCombineViewModel: BikiniCombineViewModel,
    collectionViewModel: CollectionViewModel,
    drawerManager: DrawerManager,
    scope: CoroutineScope,
    drawerState: DrawerState,
    uiState: State<BikiniCombineUiStateModel>,
    pendingFavoriteProduct: MutableState<ProductUIModel?>,
    showLoginPopUp: MutableState<Boolean>
) {
    Box(
        modifier = Modifier.padding(paddingValues),
        contentAlignment = Alignment.TopStart
    ) {
        // The product and login callbacks are remembered without keys. They only write to
        // MutableState objects remembered in BikiniCombineScreen, so the same lambdas stay valid
        // across recompositions.
        BikiniBrowsingContent(
            bikiniUiModel = uiState.value,
            onBackClick = goBack,
            onNavigate = onNavigate,
            viewModel = bikiniCombineViewModel,
            collectionViewModel = collectionViewModel,
            drawerManager = drawerManager,
            scope = scope,
            drawerState = drawerState,
            onProductClick = remember { { product: ProductUIModel? -> pendingFavoriteProduct.value = product } },
            onShowLoginPopup = remember { { showLoginPopUp.value = true } }
        )

        // showCollectionPopup holds the product whose collections are being edited. Non-null
        // slides the drawer in, and null slides it out.
        val showCollectionPopup = uiState.value.showCollectionPopup != null

        // A scrim tap sends DismissCollection with the current popup product, so the view model
        // can clear it and the drawer can animate closed.
        AnimatedCollectionDrawer(
            visible = showCollectionPopup,
            onDismiss = { bikiniCombineViewModel.onEvent(BikiniCombineEvent.DismissCollection(uiState.value.showCollectionPopup)) },
            content = {
                PDPCollectionsScreen(
                    viewModel = collectionViewModel,
                    onDrawerCloseClick = { selectcollectionName ->
                        if (selectcollectionName != null) {
                            // On close, AddToCollection is sent first, and only when a collection
                            // name was picked. DismissCollection is always sent afterwards. For
                            // example, closing with null only dismisses. The productId falls back
                            // to an empty string when no popup product is set.
                            bikiniCombineViewModel.onEvent(
                                BikiniCombineEvent.AddToCollection(
                                    uiState.value.showCollectionPopup,
                                    selectcollectionName
                                )
                            )
                        }
                        bikiniCombineViewModel.onEvent(
                            BikiniCombineEvent.DismissCollection(
                                uiState.value.showCollectionPopup
                            )
                        )
                    },
                    productId = uiState.value.showCollectionPopup?.productId ?: ""
                )
            }
        )
    }
}

/**
 * Passes the drawer state, scope, drawer body and main content positionally to
 * CustomModalDrawerWithContent. The body is rebuilt from the current manager and UI state on each
 * composition.
 */
@Composable
private fun BikiniDrawerWithContent(
    drawerState: DrawerState,
    scope: CoroutineScope,
    drawerManager: DrawerManager,
    uiState: BikiniCombineUiStateModel,
    source: MutableInteractionSource,
    bikiniCombineViewModel: BikiniCombineViewModel,
    context: Context,
    onNavigate: (String) -> Unit,
    content: @Composable () -> Unit
) {
    CustomModalDrawerWithContent(
        drawerState,
        scope,
        {
            // The body gets the shared interaction source, drawer state and manager, so taps
            // inside it can close, reopen or switch the same drawer.
            BikiniDrawerContent(source, scope, drawerState, drawerManager, uiState, bikiniCombineViewModel, onNavigate, context)
        },
        content
    )
}

/**
 * The preview calls the real screen with its default hiltViewModel parameters. Back logs a message
 * and the other callbacks do nothing.
 */
@Composable
@Preview
fun BikiniCombineScreenPreview() {
    val goBack = remember { { Logger.d("Back button clicked") } }
    val onCollectionSelected = remember { { _: String -> } }
    val onNavigate = remember { { _: String -> } }
    BikiniCombineScreen(
        onBackClick = goBack,
        onCollectionSelected = onCollectionSelected,
        onNavigate = onNavigate
    )
}

/**
 * Stacks the top and bottom product images inside the top 60% of the parent. Each image shows the
 * current product's image for the selected side, and uses the last selected product's image as its
 * placeholder. Each reports loading changes and successful loads back to the caller, and has a
 * central tap area that reports its product id. For example, a parent 1000 px tall gives a 600 px
 * container, and the top box takes 0.513 of that, about 308 px.
 */
@Composable
private fun BoxScope.BikiniProductImages(
    uiStateModel: BikiniCombineUiStateModel,
    validTopImageUrl: String,
    validBottomImageUrl: String,
    onProductClick: (String) -> Unit,
    setTopImageStatus: (Boolean) -> Unit,
    onLoadedTop: () -> Unit,
    setBottomImageStatus: (Boolean) -> Unit,
    onLoadedBottom: () -> Unit
) {
    // Bikini area at the top center, filling 60% of the parent's height
    Column(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .fillMaxWidth()
            .fillMaxHeight(0.6f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Bikini top - 51.3% of the bikini container height and full width
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.513f),
            contentAlignment = Alignment.TopStart
        ) {
            // The image URL comes from the current top product. The placeholder comes from
            // lastSelectedTopProduct for the same side. onLoadingChange and onSuccessCallback feed
            // the readiness tracking in BikiniVisualizationArea, which decides when the body image
            // is drawn.
            SelrorenImageView(
                validTopImageUrl,
                Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .fillMaxHeight(),
                null,
                ContentScale.FillHeight,
                placeholderUrl = uiStateModel.lastSelectedTopProduct.getImageUrlForSelectedView(uiStateModel.frontAndBackViewSelect),
                onLoadingChange = setTopImageStatus,
                onSuccessCallback = onLoadedTop
            )
            // Central tap area that reports the current top product id
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(0.55f)
                    .fillMaxHeight(0.5f)
                    .noRippleClick { onProductClick(uiStateModel.currentTopProduct?.productId ?: "") }
            )
            // While the UI state reports isLoadingTop, a spinner is drawn over the whole top box.
            if (uiStateModel.isLoadingTop) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }

        // Bikini bottom - 86% of the bikini container width and height, centered horizontally
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(0.86f)
                .fillMaxHeight(0.86f),
            contentAlignment = Alignment.TopStart
        ) {
            // Same pattern as the top image, but for the current bottom product. Its placeholder
            // is lastSelectedBottomProduct for the selected side.
            SelrorenImageView(
                validBottomImageUrl,
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .align(Alignment.Center),
                null,
                ContentScale.FillHeight,
                placeholderUrl = uiStateModel.lastSelectedBottomProduct.getImageUrlForSelectedView(uiStateModel.frontAndBackViewSelect),
                onLoadingChange = setBottomImageStatus,
                onSuccessCallback = onLoadedBottom
            )
            // Central tap area that reports the current bottom product id
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(0.55f)
                    .fillMaxHeight(0.5f)
                    .noRippleClick { onProductClick(uiStateModel.currentBottomProduct?.productId ?: "") }
            )
            // While isLoadingBottom is set, a spinner covers the bottom box.
            if (uiStateModel.isLoadingBottom) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * Draws two rows of arrow buttons. The first row's callbacks and flags are for tops, and the
 * second row's are for bottoms. A disabled button is drawn at half alpha and ignores clicks. Each
 * next button reuses its row's icon, turned by a 180-degree rotation.
 */
@Composable
private fun BikiniProductNavigationControls(
    model: BikiniCombineViewModel,
    onTopPreviousClick: () -> Unit,
    onTopNextClick: () -> Unit,
    onBottomPreviousClick: () -> Unit,
    onBottomNextClick: () -> Unit,
    topPreviousEnabled: Boolean,
    topNextEnabled: Boolean,
    bottomPreviousEnabled: Boolean,
    bottomNextEnabled: Boolean,
) {
    // Main container that holds both navigation rows
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.65f)
    ) {
        // FIRST ROW OF NAVIGATION ARROWS
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.35f)
                .padding(horizontal = 30.dp)
        ) {
            // Previous navigation button (left side)
            IconButton(
                onClick = onTopPreviousClick,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .alpha(if (topPreviousEnabled) 1.0f else 0.5f),
                enabled = topPreviousEnabled
            ) {
                renderNextBottomIcon()
            }

            // Next navigation button (right side)
            IconButton(
                onClick = onTopNextClick,
                modifier = Modifier
                    .rotate(180f) // Flip arrow using 180-degree rotation
                    .align(Alignment.BottomEnd)
                    .alpha(if (topNextEnabled) 1.0f else 0.5f),
                enabled = topNextEnabled
            ) {
                renderNextBottomIcon()
            }
        }

        // Spacer between the two navigation rows
        Spacer(
            modifier = Modifier.fillMaxHeight(0.4f)
        )

        // SECOND ROW OF NAVIGATION ARROWS
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp)
        ) {
            // Previous navigation button (left side)
            IconButton(
                onClick = onBottomPreviousClick,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .alpha(if (bottomPreviousEnabled) 1.0f else 0.5f),
                enabled = bottomPreviousEnabled
            ) {
                renderPreviousTopIcon()
            }

            // Next navigation button (right side)
            IconButton(
                onClick = onBottomNextClick,
                modifier = Modifier
                    .rotate(180f) // Flip arrow using 180-degree rotation
                    .align(Alignment.TopEnd)
                    .alpha(if (bottomNextEnabled) 1.0f else 0.5f),
                enabled = bottomNextEnabled
            ) {
                renderPreviousTopIcon()
            }
        }
    }
}

// ═══════════════════════════════════════════════════════════════
// BIKINI SCREEN HEADER - User controls and navigation interface
// ═══════════════════════════════════════════════════════════════

@Composable
private fun BikiniScreenHeader(
    onBackClick: () -> Unit,
    onFilterClick: () -> Unit,
) {
    // Picks the header image from the locale. "tr", in any letter case, gets bikini_combine_top_bg
    // with no horizontal padding. Any other locale gets the _en image, inset 90 dp on each side.
    val lang = LocaleHelper.getLocale()
    val image = when (lang.equals("tr", ignoreCase = true)) {
        true -> {
            R.drawable.bikini_combine_top_bg
        }

        else -> {
            R.drawable.bikini_combine_top_bg_en
        }
    }

    // The header overlays the top of the visualization, 20 dp down. The back tap target is a 96 dp
    // box at the top start. The filter column sits at the top end, and because padding comes after
    // noRippleClick, its 100 dp start and 50 dp bottom padding are part of the tappable area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp) // Header spacing
    ) {
        // Header background image with full width scaling
        Image(
            painter = painterResource(image),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = when (LocaleHelper.getLocale().equals("tr", ignoreCase = true)) {
                        true -> 0.dp
                        else -> 90.dp
                    },
                    vertical = 0.dp,
                ),
            contentScale = ContentScale.FillWidth // Scale image to fill the width
        )

        // BACK BUTTON - Left-aligned navigation control
        Box(
            modifier = Modifier
                .align(alignment = Alignment.TopStart) // Position in top-left corner
                .noRippleClick(onClick = { onBackClick() })
                .size(96.dp)
        ) {
            // Inside a 75 dp image, 16 dp start/top and 40 dp end/bottom padding leave a 19 dp
            // square (75 − 16 − 40) for the arrow, at the top-left of the 96 dp tap box.
            Image(
                painter = painterResource(R.drawable.icons_back_arrow),
                contentDescription = "Back button",
                modifier = Modifier
                    .size(75.dp)
                    .padding(
                        start = 16.dp, // Left margin
                        top = 16.dp,   // Top margin
                        end = 40.dp,  // Right margin
                        bottom = 40.dp // Bottom margin
                    ),
            )
        }

        // FILTER BUTTON - Right-aligned control with icon
        Column(
            modifier = Modifier
                .align(alignment = Alignment.TopEnd) // Position in top-right corner
                .noRippleClick(onClick = { onFilterClick() })
                .padding(
                    start = 100.dp,  // Left spacing
                    top = 16.dp,     // Top spacing
                    end = 16.dp,     // Right edge spacing
                    bottom = 50.dp   // Bottom spacing
                ),
            horizontalAlignment = Alignment.CenterHorizontally, // Center icon and text
        ) {
            // Filter icon with pink tint
            Icon(
                painter = painterResource(R.drawable.ic_preferences),
                contentDescription = "Filter",
                modifier = Modifier.size(24.dp),
                tint = pinkfa5372 // Pink color
            )
            // Filter label text
            Text(
                text = stringResource(R.string.filter),
                color = pinkfa5372, // Pink color
                textAlign = TextAlign.Center, // Center alignment
                style = TextStyle(
                    fontSize = 11.sp, // Small text size
                    fontFamily = Type.workSansRegular,
                )
            )
        }
    }
}

// Content of the front/back view selector: two equal tabs, the selected one highlighted.
@Composable
private fun ColumnScope.FrontAndBackViewContent(
    model: BikiniCombineUiStateModel,
    onSelect: (FrontAndBackViewSelect) -> Unit
) {
    // Two weighted tabs share the width equally. The tab matching frontAndBackViewSelect gets the
    // selected background and pink text, and the other gets white and navy. A tap reports its own
    // side, even if that side is already selected.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .background(
                    if (model.frontAndBackViewSelect == FrontAndBackViewSelect.FRONT) QuickFilterSelectedContainer
                    else Color.White,
                    RoundedCornerShape(5.dp)
                )
                .noRippleClick { onSelect(FrontAndBackViewSelect.FRONT) }
        ) {
            Text(
                text = stringResource(R.string.bikini_combine_front_view),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(8.dp),
                style = if (model.frontAndBackViewSelect == FrontAndBackViewSelect.FRONT) CustomTextStyle.regularPinkSmall
                else CustomTextStyle.regularNavyBlueSmall
            )
        }
        Box(
            modifier = Modifier
                .weight(1f)
                .background(
                    if (model.frontAndBackViewSelect == FrontAndBackViewSelect.BACK) QuickFilterSelectedContainer
                    else Color.White,
                    RoundedCornerShape(5.dp)
                )
                .noRippleClick { onSelect(FrontAndBackViewSelect.BACK) }
        ) {
            Text(
                text = stringResource(R.string.bikini_combine_back_view),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(8.dp),
                style = if (model.frontAndBackViewSelect == FrontAndBackViewSelect.BACK) CustomTextStyle.regularPinkSmall
                else CustomTextStyle.regularNavyBlueSmall
            )
        }
    }
}

// Runs the callback once the favorite action has succeeded.
@Composable
private fun HandleFavoriteActionResponse(
    state: UIState<ProductActionSuccessType>,
    onSuccess: () -> Unit
) {
    // Reacts to any Success value, whatever its data. Empty and other states do nothing.
    if (state is UIState.Success) {
        onSuccess()
    }
}

/**
 * Lays out the price and cart row. With weight(1f) inside ColumnScope, the row takes the height
 * left in the product list column. The price box and the button each have weight 1f, so they split
 * the width evenly, and the button is inset 10 dp from the price box.
 */
@Composable
private fun ColumnScope.PriceAndCartSection(
    priceText: String,
    discountPriceText: String?,
    onAddBikiniToCartClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().weight(1f).padding(bottom = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = productPriceBgColor,
                    shape = RoundedCornerShape(5.dp)
                )
                .padding(
                    horizontal = 10.dp,
                    vertical = 6.dp
                )
                .height(35.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // A combination label is shown above the price figures, using the same navy style
            // recoloured pink.
            Text(
                stringResource(R.string.combine_price),
                style = CustomTextStyle.regularNavyBlueSmall.copy(pinkfa5372)
            )
            Spacer(Modifier.height(5.dp))
            Row(
                verticalAlignment = Alignment.Top,
            ) {
                // The previous price is shown struck through before the current one
                if (discountPriceText != null) {
                    // The caller passes totalPreviousPrice here, so a null total hides both this
                    // text and its spacer, leaving only the current total.
                    Text(
                        text = discountPriceText,
                        style = CustomTextStyle.regularNavyBlueSmall.copy(
                            color = pinkfa5372,
                            textDecoration = TextDecoration.LineThrough
                        )
                    )
                    Spacer(Modifier.width(5.dp))
                }
                Text(
                    text = priceText,
                    style = CustomTextStyle.regularNavyBlueSmall.copy(pinkfa5372)
                )
            }
        }
        // The caller wires this to open the product drawer, so the cart button does not add
        // anything by itself.
        Button(
            onClick = {
                onAddBikiniToCartClick()
            },
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp),
            colors = ButtonDefaults.buttonColors(pinkfa5372),
            shape = RoundedCornerShape(15)
        ) {
            // This label comes from the app module's R, while the other strings here use the core
            // resources R.
            Text(
                text = stringResource(com.selroren.app.R.string.add_bikini_to_cart),
                style = CustomTextStyle.regularNavyBlueSmall.copy(Color.White)
            )
        }
    }
}

/**
 * Shows one product: a thumbnail plus name and price take 3 parts of the width, and a favorite
 * icon takes 1 part, about 25% of the row. A null product renders nothing and returns early. Taps
 * on the image or on the text report the product id. A tap on the icon passes the whole model to
 * onFavoriteToggle.
 */
@Composable
fun ColumnScope.ProductItemRow(
    productModel: ProductUIModel?,
    onProductClick: (String) -> Unit,
    onAddPantyToCartClick: (ProductUIModel) -> Unit,
    onFavoriteToggle: (ProductUIModel) -> Unit,
    modifier: Modifier = Modifier,
    isFavorite: Boolean = false,
) {
    if (productModel == null) return
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            modifier = Modifier.weight(3f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val productImage = ImageDownloaderUtil.editedTheUrl(productModel.image, 300, 300)

            // The thumbnail is 15% of the inner row width and its height is capped at 64 dp. Crop
            // fills that box.
            SelrorenImageView(
                productImage,
                modifier = Modifier
                    .fillMaxWidth(0.15f)
                    .wrapContentHeight()
                    .heightIn(max = 64.dp)
                    .noRippleClick {
                        // Both the image and the text report the product's id, not its name.
                        onProductClick(productModel.productId)
                    }
                    .clipRoundedCorners(5f),
                scale = ContentScale.Crop
            )

            Spacer(modifier = Modifier.width(10.dp))
            Column(
                modifier = Modifier
                    .noRippleClick {
                        onProductClick(productModel.productId)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = productModel.name,
                    style = CustomTextStyle.regularNavyBlueSmall,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(10.dp))
                ProductPriceRow(productModel)
            }
        }

        // The filled icon shows when productModel.isFavorite is true, and the outline icon
        // otherwise. The caller reads the same flag to decide between add and remove.
        Image(
            painter = if (productModel.isFavorite) painterResource(R.drawable.icons_favorite) else painterResource(
                R.drawable.ic_my_favorites
            ),
            contentDescription = "Add to favorites",
            modifier = Modifier
                .weight(1f)
                .noRippleClick {
                    onFavoriteToggle(productModel)
                }
                .padding(5.dp)
        )
    }
}

/**
 * The drawer body is split in two. The left 40% is a transparent tap area that closes the drawer.
 * The right side is CustomModalDrawerContent, whose title and close-icon position come from the
 * active DrawerType, falling back to an empty title and TopStart, and whose items come from the
 * manager. Each callback is remembered with the values it uses as keys, so it is rebuilt when any
 * of them changes.
 */
@Composable
private fun BikiniDrawerContent(source: MutableInteractionSource, scope: CoroutineScope, state: DrawerState, manager: DrawerManager, model: BikiniCombineUiStateModel, viewModel: BikiniCombineViewModel, onNavigate: (String) -> Unit, context: Context) {
    // Row order matters: the dismiss area comes first, so it sits at the start edge and the
    // content fills the rest.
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
            
            title = manager.activeDrawer?.getTitle() ?: "",
            closeIconLocation = manager.activeDrawer?.getCloseIconLocation()?: Alignment.TopStart,
            scope = scope,
            drawerState = state,
            items = manager.getDrawerItems(uiState = model),
            isMultiSelect = false,
            showCheckIcon = false,
            buttonContent = { drawerButtonContent(manager, viewModel, scope, state, context) },
            onItemClick = remember(manager, viewModel, model, scope, state) {{ onDrawerItemClicked(manager, viewModel, model, scope, state, it) }},
            onItemClickSecond = remember(onNavigate) {{ onProductDrawerItemSelected(onNavigate, it) }},
            onBackClick = remember(manager, scope, state) {{ onSizeDrawerDismissed(manager, scope, state) }}
        )
    }
}

/**
 * The button's title and enabled state come from the manager's current mode. A click goes to
 * handleDrawerButtonClick with the same manager, view model, scope, state and context.
 */
@Composable
private fun drawerButtonContent(
    manager: DrawerManager,
    model: BikiniCombineViewModel,
    scope: CoroutineScope,
    state: DrawerState,
    context: Context
) {
    com.selroren.core.ui.custom.view.drawer.CustomModalDrawerButtonContent(
        buttonTitle = manager.getButtonTitle(),
        isEnabled = manager.isButtonEnabled(),
        onClick = remember(manager, model, scope, state, context) {{ onDrawerButtonClicked(manager, model, scope, state, context) }}
    )
}

/**
 * Adapts the positional drawer callback to handleDrawerItemClick's named parameters, passing the
 * UI model captured when the callback was remembered.
 */
private fun onDrawerItemClicked(
    manager: DrawerManager,
    viewModel: BikiniCombineViewModel,
    uiState: BikiniCombineUiStateModel,
    scope: CoroutineScope,
    state: DrawerState,
    item: ModalDrawerUIModel
) {
    handleDrawerItemClick(
        drawerManager = manager,
        viewModel = viewModel,
        uiState = uiState,
        scope = scope,
        drawerState = state,
        item = item
    )
}

/**
 * Adapts the button click to handleDrawerButtonClick with named arguments.
 */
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

/**
 * Only product drawer items navigate, using their productCode. Any other item type, such as a size
 * item, is ignored.
 */
private fun onProductDrawerItemSelected(onNavigate: (String) -> Unit, item: ModalDrawerUIModel) {
    (item as? BikiniCombineProductDrawerUIModel)?.let {
        onNavigate(it.productCode)
    }
}

private fun closeDrawerOnClick(
    scope: CoroutineScope,
    state: DrawerState
) {
    // DrawerState.close suspends during the animation, so it runs in the shared scope.
    scope.launch { state.close() }
}

/**
 * Back from the size drawer switches the manager to product mode and opens the drawer again. In
 * any other mode, back does nothing here.
 */
private fun onSizeDrawerDismissed(
    manager: DrawerManager,
    scope: CoroutineScope,
    state: DrawerState
) {
    if (manager.activeDrawer == DrawerType.SIZE) {
        manager.activeDrawer = DrawerType.PRODUCT
        scope.launch { state.open() }
    }
}

//----------------------------------------------- View ----------------------------------------------

@Composable
private fun BikiniVisualizationArea(
    state: BikiniCombineUiStateModel,
    viewModel: BikiniCombineViewModel,
    onProductClick: (String) -> Unit
) {
    // The arrow enable flags are read from the view model each time this area composes.
    val hasPreviousTopProduct = viewModel.hasPreviousTopProduct()
    val hasNextTopProduct = viewModel.hasNextTopProduct()
    val hasPreviousBottomProduct = viewModel.hasPreviousBottomProduct()
    val hasNextBottomProduct = viewModel.hasNextBottomProduct()

    val currentTopProduct = state.currentTopProduct
    val currentBottomProduct = state.currentBottomProduct

    // The product URLs depend on the selected side. A null product, or a missing image field,
    // gives an empty string.
    val topProductUrl = currentTopProduct.getImageUrlForSelectedView(state.frontAndBackViewSelect)
    val bottomProductUrl = currentBottomProduct.getImageUrlForSelectedView(state.frontAndBackViewSelect)
    // These remember which URL last finished loading for each garment. A garment is ready only
    // when that URL equals the current one. For example, switching from FRONT to BACK changes
    // topProductUrl while topPreviewUrl still holds the front URL, so the body hides until the
    // back image loads.
    var topPreviewUrl by remember { mutableStateOf<String?>(null) }
    var bottomPreviewUrl by remember { mutableStateOf<String?>(null) }
    val topReady = topPreviewUrl == topProductUrl
    val bottomReady = bottomPreviewUrl == bottomProductUrl
    // The body image is drawn only when both garments are ready, so the body is never shown next
    // to a stale or half-loaded garment.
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
            // Keyed on the side, so each side gets a separate body image composition rather than
            // reusing the previous side's image state.
            key(state.frontAndBackViewSelect) {
                SelrorenImageView(
                    imageUrl = getBodyImageUrlForSelectedView(state.frontAndBackViewSelect),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .fillMaxHeight(0.55f),
                    scale = ContentScale.FillHeight
                )
            }
        }

        // When the top image starts loading a URL that has not finished yet, the preview is
        // cleared and the body hides. The lambda is remembered per URL, so it always compares
        // against the URL being shown.
        val onTopPreviewCleared = remember(topProductUrl) {
            { loading: Boolean ->
                if (loading && topPreviewUrl != topProductUrl) {
                    topPreviewUrl = null
                }
            }
        }
        // On a successful load, the preview becomes the current URL and marks the top ready. The
        // remember key is the URL, so the lambda sets the URL that actually loaded.
        val onTopPreviewUrlSelected = remember(topProductUrl) {
            { topPreviewUrl = topProductUrl }
        }
        // Same clearing rule for the bottom image, based on bottomProductUrl.
        val onBottomPreviewCleared = remember(bottomProductUrl) {
            { loading: Boolean ->
                if (loading && bottomPreviewUrl != bottomProductUrl) {
                    bottomPreviewUrl = null
                }
            }
        }
        // A successful bottom load marks the bottom ready for the current URL.
        val onBottomPreviewUrlSelected = remember(bottomProductUrl) {
            { bottomPreviewUrl = bottomProductUrl }
        }

        // Receives the current URLs and the four readiness callbacks. Product taps pass the
        // product id up to onProductClick.
        BikiniProductImages(
            uiStateModel = state,
            validTopImageUrl = topProductUrl,
            validBottomImageUrl = bottomProductUrl,
            onProductClick = onProductClick,
            setTopImageStatus = onTopPreviewCleared,
            onLoadedTop = onTopPreviewUrlSelected,
            setBottomImageStatus = onBottomPreviewCleared,
            onLoadedBottom = onBottomPreviewUrlSelected
        )

        // Each arrow sends its own navigation event. The lambdas are remembered per view model
        // instance.
        val onTopProductPrevious = remember(viewModel) { { viewModel.onEvent(BikiniCombineEvent.OnTopPreviousClick) } }
        val onTopProductNext = remember(viewModel) { { viewModel.onEvent(BikiniCombineEvent.OnTopNextClick) } }
        val onBottomProductPrevious = remember(viewModel) { { viewModel.onEvent(BikiniCombineEvent.OnBottomPreviousClick) } }
        val onBottomProductNext = remember(viewModel) { { viewModel.onEvent(BikiniCombineEvent.OnBottomNextClick) } }

        // The enable flags are passed in the same order as the callbacks: top previous, top next,
        // bottom previous, bottom next.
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
 * While isLoadingPrice is set, the list shows a LoadingView in place of its content. Otherwise it
 * shows a title, a divider, one row each for the current top and bottom products, and the
 * price/cart section with the combination totals.
 */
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
            // On a favorite tap, the product becomes the pending favorite only when it is being
            // added, and null is recorded when it is being removed. handleFavoriteAction then
            // runs. For example, an already favorite product records null and sends
            // RemoveToWishlist.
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
            // Same wiring as the top row, for the current bottom product.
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
            // Shows the combination totals from the UI state, not per-product prices. The cart
            // click opens the product drawer.
            PriceAndCartSection(
                model.totalPrice,
                model.totalPreviousPrice,
                onCartClick
            )
        }
    }
}

/**
 * Uses a LazyRow of up to three items. The old price and the previous price are each struck
 * through when present, followed by the current price.
 */
@Composable
private fun ProductPriceRow(
    model: ProductUIModel
) {
    val oldPrice = model.oldPrice
    val previousPrice = model.previousPrice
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
            // The current price receives both earlier prices, so it can decide its highlight from
            // them.
            priceContent(model, previousPrice, oldPrice, this)
        }
    }
}

// Crossed-out price on a rounded grey background; nothing is shown for a null or empty price.
@Composable
private fun LazyItemScope.renderStrikethroughPrice(text: String?) {
    // Nothing is composed for a null or empty price, not even the trailing spacer.
    if (!text.isNullOrEmpty()) {
        val newStyle = CustomTextStyle.regularNavyBlueSmall.copy(
            color = productPreviousPriceColor
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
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
        Spacer(modifier = Modifier.width(5.dp))
        }
    }
}

@Composable
private fun strikethroughPriceContent(text: String?, scope: LazyItemScope) {
    // A null or empty text shows neither the struck price nor its spacer.
    text?.takeIf(String::isNotEmpty)?.let { price ->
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

/**
 * The current price gets a highlighted box when either earlier price is non-empty. Its colour is
 * pink only when previousPrice is non-empty, and navy otherwise. For example, oldPrice set with
 * previousPrice null gives a boxed navy price.
 */
@Composable
private fun priceContent(
    model: ProductUIModel,
    previousPrice: String?,
    oldPrice: String?,
    scope: LazyItemScope
) {
    Text(
        text = model.price,
        modifier = if (previousPrice?.isNotEmpty() == true || oldPrice?.isNotEmpty() == true) Modifier
            .background(
                productPriceBgColor,
                RoundedCornerShape(5.dp)
            )
            .padding(5.dp) else Modifier,

        style = CustomTextStyle.regularNavyBlueSmall.copy(
            color = if (previousPrice?.isNotEmpty() == true) pinkfa5372 else textColorNavyBlue
        )
    )
}

/**
 * Chooses the body image by side: BACK gets the back body image, and any other value gets the
 * front one.
 */
private fun getBodyImageUrlForSelectedView(selectedView: FrontAndBackViewSelect): String =
    when (selectedView) {
        FrontAndBackViewSelect.BACK -> "https://cdn.shop.example/images/createcombine/bikini/back/arka_manken.png"
        else -> "https://cdn.shop.example/images/createcombine/bikini/on_manken.png"
    }

/**
 * Extension on a nullable product. BACK reads backImageProductCdn, and any other side reads
 * imageProductCdn. A null product or null field yields an empty string.
 */
private fun ProductUIModel?.getImageUrlForSelectedView(
    selectedView: FrontAndBackViewSelect
): String =
    when (selectedView) {
        FrontAndBackViewSelect.BACK -> this?.backImageProductCdn ?: ""
        else -> this?.imageProductCdn ?: ""
    }

/**
 * For a logged-in user, this toggles collection membership. If CollectionsManager has a collection
 * id for the product, the product is removed through both the collection view model and this view
 * model. Otherwise the collection popup is shown. A logged-out user gets the login popup.
 */
private fun handleCollectionAction(
    product: ProductUIModel,
    viewModel: BikiniCombineViewModel,
    collectionViewModel: CollectionViewModel,
    onShowLoginPopup: () -> Unit
) {
    if (UserAccountManager.getInstance().isLogged) {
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

/**
 * The button's effect depends on the active drawer. In size mode it confirms the chosen size and
 * returns to products. In filter mode it applies the filter and closes. In product mode it adds
 * the combination to the cart. Any other mode does nothing.
 */
private fun handleDrawerButtonClick(
    drawerManager: DrawerManager,
    viewModel: BikiniCombineViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState,
    context: Context
) {
    when (drawerManager.activeDrawer) {
        DrawerType.SIZE -> {
            // Confirmation needs both a last size model and a known product type. Without either,
            // the button behaves like add to cart.
            val sizeModel = drawerManager.lastModalDrawerUIModel as? SizeDrawerUIModel
            if (sizeModel != null) {
                val productType = drawerManager.sizeProductType
                if (productType != null) {
                    val currentProduct = if (productType == BikiniCombineProductType.TOP) {
                        viewModel.uiState.value.currentTopProduct
                    } else {
                        viewModel.uiState.value.currentBottomProduct
                    }
                    // The variant is matched by code in the current product's allVariants, and is
                    // null when nothing matches or no variants are loaded.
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
                        // close runs to completion before the type changes, so the size content is
                        // replaced by product content while the drawer is hidden. Then open shows
                        // it again.
                        drawerState.close()
                        drawerManager.activeDrawer = DrawerType.PRODUCT
                        drawerState.open()
                    }
                } else {
                    // Without a product type, the device vibrates and the combination is added to
                    // the cart.
                    context.findActivity().vibrate()
                    viewModel.onEvent(BikiniCombineEvent.AddToCart)
                }
            } else {
                context.findActivity().vibrate()
                viewModel.onEvent(BikiniCombineEvent.AddToCart)
            }
        }

        // The filter is applied only when the last model is a BikiniFilterDrawerUIModel. Otherwise
        // nothing happens and the drawer stays open.
        DrawerType.FILTER -> {
            val filterModel = drawerManager.lastModalDrawerUIModel
            if (filterModel is BikiniFilterDrawerUIModel) {
                viewModel.onEvent(BikiniCombineEvent.ApplyFilter(filterModel))
                scope.launch { drawerState.close() }
            }
        }

        // Adding the combination gives a short vibration before the AddToCart event.
        DrawerType.PRODUCT -> {
            context.findActivity().vibrate()
            viewModel.onEvent(BikiniCombineEvent.AddToCart)
        }

        else -> Unit
    }
}

/**
 * Item clicks work in two steps. In product mode, a product item records its type and switches to
 * size mode, first requesting variants if they are missing. In size mode, a size item sends
 * SelectVariant for the matching variant. Either way, the manager's handleItemClick then runs with
 * the current top product when sizeProductType is TOP, and with the bottom product otherwise,
 * including when the type is null.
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
        // A non-product item in product mode returns early, so the final handleItemClick is
        // skipped for it.
        if (item is BikiniCombineProductDrawerUIModel) {
            when (item.product_type) {
                BikiniCombineProductType.TOP -> {
                    // Variants are requested only when the current product has none. Variants that
                    // are already loaded are reused.
                    val variants = uiState.currentTopProduct?.allVariants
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
            // After this switch, the final handleItemClick below already runs with the size drawer
            // active and the new product type.
            drawerManager.activeDrawer = DrawerType.SIZE
        } else {
            return
        }
    }
    // Second step dialog: size selection
    else if (drawerManager.activeDrawer == DrawerType.SIZE) {
        (item as? SizeDrawerUIModel)?.let { sizeModel ->
            drawerManager.sizeProductType?.let {
                // A size tap sends SelectVariant, not the completed event. The final confirmation
                // comes from the drawer button. The variant is null when no code matches.
                val product = if (it == BikiniCombineProductType.TOP) {
                    viewModel.uiState.value.currentTopProduct
                } else {
                    viewModel.uiState.value.currentBottomProduct
                }

                val variant = product?.allVariants?.firstOrNull {
                    it.code == sizeModel.sizeProductCode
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

/**
 * For a logged-in user, this gives a short vibration and then removes or adds the product based on
 * its current isFavorite flag. A logged-out user gets the login callback instead.
 */
private fun handleFavoriteAction(
    item: ProductUIModel,
    viewModel: BikiniCombineViewModel,
    onLogin: () -> Unit,
    context: Context
) {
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
