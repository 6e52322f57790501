/*
 * Shows a shop-the-look slider: a pager of look images, the product list and combined price of the
 * slide on screen, and a drawer for adding the look's products to the cart. ShopToLookScreen wraps
 * the content in a modal drawer mirrored from ShopToLookViewModel.drawerState, then layers popups
 * driven by uiState, favoriteChannel, the collection view model's loading flag and two local
 * flags. ShopToLookScreenContent builds its pages from the first slider component and sends row
 * taps to handleCollectionAction and handleFavoriteAction. Those two check login, then either send
 * events to the view models or ask the caller to show the login popup. User actions travel one
 * way, as updateEvent or updateDrawerUIEvents calls, and the view models' flows drive what is
 * drawn.
 */
package com.selroren.app.ui.home.shop_to_look

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.mapper.mapProductItemToProductUIModel
import com.selroren.core.data.model.CMSShopToLookSliderComponent
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.bottomModal.SuccessMessageBottomModal
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerButtonContent
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerContent
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerWithContent
import com.selroren.core.ui.custom.view.drawer.DrawerUIState
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.product.AddToCollectionProductBottomDialog
import com.selroren.core.ui.custom.view.product.AddToProductBottomDialog
import com.selroren.core.ui.custom.view.product.FavoriteAddedBottomSheet
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.utils.AuthResultManager
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.launchCheckUser
import com.selroren.feature.init.data.ui.SizeDrawerUIModel
import com.selroren.feature.profile.collections.CollectionViewModel
import com.selroren.feature.profile.collections.PDPCollectionsScreen
import kotlinx.coroutines.launch

/**
 * Entry composable. linkTitle is the fallback influencer label for slides without one, position is
 * the pager's first page (0 when null), and notifyUser and shouldBottomBarVisible(true) both run
 * when the user taps back.
 */
@Composable
fun ShopToLookScreen(
    sharedModel: ShopToLookViewModel = hiltViewModel(),
    modelCollectionViewModel: CollectionViewModel = hiltViewModel(),
    notifyUser: () -> Unit = {},
    linkTitle: String?,
    position: Int?,
    shouldBottomBarVisible: (Boolean) -> Unit = { _ -> },
    navigateToPDP: (String) -> Unit = {},
) {

    // Local flag for the stock-alert confirmation modal. It is set only when a logged-in user
    // presses the drawer button with an out-of-stock size selected, and cleared only by that
    // modal's dismiss.
    var showNotifyUserMessage by remember {
        mutableStateOf(false)
    }

    // Set by the drawer button for guests and by the content's onShowLoginPopup. It is cleared by
    // the popup's dismiss or by a login or register event from the collector below.
    var showLoginPopUp by remember {
        mutableStateOf(false)
    }

    // Holds the product whose favorite tap was an add. It is null after a removal, so the
    // favorite-added sheet needs both this and an AddedFavorite success from favoriteChannel.
    var selectedProduct by remember { mutableStateOf<ProductUIModel?>(null) }

    // Keyed on Unit, so one collector starts on first composition and lives as long as this
    // composable. A completed login or registration hides the login popup (as AuthResultCollector
    // does); other events are ignored.
    LaunchedEffect(Unit) {
        AuthResultManager.events.collect { event ->
            if (event.type == AuthResultManager.AuthResultType.LOGIN || event.type == AuthResultManager.AuthResultType.REGISTER) {
                showLoginPopUp = false
            }
        }
    }

    val context = LocalContext.current
    // Starts as UIState.Empty until the channel emits, and is collected only while the lifecycle
    // is at least STARTED.
    val favoriteState by sharedModel.favoriteChannel.collectAsStateWithLifecycle(UIState.Empty())
    val uiState by sharedModel.uiState.collectAsState()
    // Local Material3 drawer state. The view model's drawerUIState.isOpen decides whether it
    // should be open, and the effect below animates it to match.
    val drawerState =
        androidx.compose.material3.rememberDrawerState(initialValue = DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val drawerUIState by sharedModel.drawerState.collectAsState()

    val interactionSource = remember { MutableInteractionSource() }
    val collectionUiState by modelCollectionViewModel.uiState.collectAsState()
    // A non-null value means a product was just added to a collection, and it shows
    // AddToCollectionProductBottomDialog further down.
    val showAddedCollectionPopup = uiState.showAddedCollectionPopup

    // The constant key makes this run once per entry into composition. It hides the bottom bar,
    // which only the back action shows again.
    LaunchedEffect(key1 = true) {
        shouldBottomBarVisible(false)
    }

    // Restarts on every isOpen change. The open and close animations run in the remembered scope,
    // so an animation that has started is not cancelled when this effect restarts.
    LaunchedEffect(drawerUIState.isOpen) {
        if (drawerUIState.isOpen) {
            scope.launch {
                drawerState.open()
            }
            // The bottom bar is hidden when the drawer opens; closing it leaves the bar as it is.
            shouldBottomBarVisible(false)
        } else {
            scope.launch { drawerState.close() }
        }
    }

    /** Drawer modal **/
    CustomModalDrawerWithContent(drawerState = drawerState, scope = scope, {
        // The drawer fills the whole row: a transparent tap area on the left 40% and the drawer
        // panel in the rest.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Tapping the area outside the drawer closes it
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.4f)
                    .fillMaxHeight()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {

                        // Closing goes through the view model rather than drawerState, so isOpen
                        // becomes false and the effect above animates the close.
                        sharedModel.updateDrawerUIEvents(DrawerUIState.Close)


                    }
            )

            // drawerTitle is a string resource id that is resolved here on each composition.
            val title = stringResource(drawerUIState.drawerTitle)
            // Every drawer callback is turned into a DrawerUIState event for the view model, which
            // decides what the drawer shows next.
            CustomModalDrawerContent(drawerState = drawerState,
                scope = scope,
                title = title,
                closeIconLocation = drawerUIState.closeIconLocation,
                items = drawerUIState.currentItems,
                onItemClick = { itemClicked ->

                    sharedModel.updateDrawerUIEvents(DrawerUIState.HandleClick(itemClicked))

                },
                onItemClickSecond = { itemClicked ->

                    sharedModel.updateDrawerUIEvents(DrawerUIState.HandleClickSecond(itemClicked))

                },
                drawerClosedOnItemClicked = drawerUIState.isDrawerClosedOnItemClicked,
                buttonContent = {
                    CustomModalDrawerButtonContent(
                        drawerUIState.buttonTitle, drawerUIState.buttonEnabled,
                        onClick = {

                            val sizeItemSelected =
                                drawerUIState.currentItems.filterIsInstance<SizeDrawerUIModel>()
                                    .firstOrNull { it.isSelected }

                            if (sizeItemSelected != null && sizeItemSelected.isSelected && sizeItemSelected.sizeOutOfStock) {

                                // An out-of-stock size turns the button into a notify-me request.
                                // Logged-in users send a stock alert for that size's product code;
                                // guests get the login popup. Either way the drawer stays open.
                                if (UserAccountManager.getInstance().isLogged()) {
                                    // The confirmation shows at once, without waiting for the view
                                    // model to handle NotifyOnStockAlert.
                                    showNotifyUserMessage = true
                                    sharedModel.updateEvent(
                                        ShopToLookUIState.NotifyOnStockAlert(
                                            sizeItemSelected.sizeProductCode
                                        )
                                    )

                                } else {
                                    showLoginPopUp = true
                                }

                            } else {
                                // Covers no selected size and an in-stock size, both handled by
                                // the view model's ButtonClick.
                                sharedModel.updateDrawerUIEvents(DrawerUIState.ButtonClick)


                            }


                        }
                    )

                },
                onBackClick = {

                    if (drawerUIState.currentItems.isNotEmpty() && drawerUIState.currentItems.first() is SizeDrawerUIModel) {

                        // A list that starts with a SizeDrawerUIModel means the drawer is on the
                        // size step, so back returns to the previous drawer step instead of
                        // closing.
                        sharedModel.updateDrawerUIEvents(DrawerUIState.OpenBackDrawer)

                    } else {


                        sharedModel.updateDrawerUIEvents(DrawerUIState.Close)


                    }

                })
        }
    }, {
        // The Box stacks the collection drawer above the screen content so it can slide over it.
        Box(modifier = Modifier.fillMaxSize()) {
            // The slider data comes from uiState on each composition. onProductSelected feeds
            // selectedProduct for the favorite-added sheet.
            ShopToLookScreenContent(
                sharedModel = sharedModel,
                modelCollectionViewModel = modelCollectionViewModel,
                onBackClick = {
                    shouldBottomBarVisible(true)
                    notifyUser()
                },
                onProductSelected = { product ->
                    selectedProduct = product
                },
                onShowLoginPopup = {
                    showLoginPopUp = true
                },
                sliderComponents = uiState.shopToLookSliderComponents,
                linkTitle = linkTitle,
                position = position
            )

            // Visible while uiState.showCollectionPopup is non-null. Its dismiss sends
            // DismissCollection to the view model.
            AnimatedCollectionDrawer(
                uiState.showCollectionPopup != null,
                {
                    sharedModel.updateEvent(ShopToLookUIState.DismissCollection)
                }
            ) {
                // The product is read at composition, and the callback below uses this snapshot.
                val showCollectionPopup = uiState.showCollectionPopup
                // A non-null collectionId together with a known product sends AddToCollection; any
                // other result sends DismissCollection. With no product, an empty product id is
                // passed.
                PDPCollectionsScreen(
                    modelCollectionViewModel,
                    { collectionId ->
                        if (collectionId != null && showCollectionPopup != null) {
                            sharedModel.updateEvent(
                                ShopToLookUIState.AddToCollection(showCollectionPopup, collectionId)
                            )
                        } else {
                            sharedModel.updateEvent(ShopToLookUIState.DismissCollection)
                        }
                    },
                    showCollectionPopup?.productId ?: ""
                )
            }
        }
    })

    /** Drawer modal **/


    /** Add to collection bubble popup **/
    if (favoriteState is UIState.Success &&
        (favoriteState as UIState.Success<ProductActionSuccessType>).data == ProductActionSuccessType.AddedFavorite &&
        selectedProduct != null
    ) {
        // Dismissing clears both conditions, selectedProduct and the favorite channel, so the
        // sheet does not reappear on the next composition. Add to collection opens the collection
        // drawer for the same product.
        FavoriteAddedBottomSheet(
            onDismissRequest = {
                selectedProduct = null
                sharedModel.updateEvent(ShopToLookUIState.ResetFavoriteChannel)
            },
            onAddToCollection = {
                selectedProduct?.let { product ->
                    sharedModel.updateEvent(ShopToLookUIState.ShowCollection(product))
                }
            }
        )

    }


    // Show CustomPopUp for login
    if (showLoginPopUp) {
        // The primary button starts the check-user flow with default args. When it finishes with a
        // login or register event, the collector at the top hides this popup.
        CustomPopUp(
            onDismiss = {
                showLoginPopUp = false
            },
            model = CustomPopUpComponentUIModel(
                title = stringResource(com.selroren.core.resources.R.string.login_requested_title),
                description = stringResource(com.selroren.core.resources.R.string.suggest_login_description_text_pop_up),
                firstButtonText = stringResource(com.selroren.core.resources.R.string.login_title),
                secondButtonText = stringResource(com.selroren.core.resources.R.string.common_cancel)
            ),
            onPrimaryClick = {
                context.launchCheckUser(args = CheckUserNavArgs())
            }
        )
    }

    // Choosing an item passes the chosen string to navigateToPDP, and a null choice is ignored.
    // Dismissing clears the popup, closes the drawer and refreshes the cached collections.
    if (showAddedCollectionPopup != null) {
        AddToCollectionProductBottomDialog(showAddedCollectionPopup.productImage,
            showAddedCollectionPopup.collectionId,
            onCollectionSelected = { collectionSelected ->

                if (collectionSelected != null) {
                    navigateToPDP(collectionSelected)
                }

            },
            onDismissRequest = {

                sharedModel.updateEvent(ShopToLookUIState.DismissCollectionAddedPopup)
                scope.launch {
                    drawerState.close()
                }
                modelCollectionViewModel.updateEvents(CollectionUIState.GetCacheAllCollections)
            })

    }

    // One loading dialog covers both view models: either loading flag shows it.
    if (uiState.isLoading || collectionUiState.loading) {
        LoadingDialog()
    }

    // The two calls below run during composition, so they repeat on every recomposition while the
    // popup is non-null, not just once.
    if (uiState.showAddedCartProductPopup != null) {


        sharedModel.updateDrawerUIEvents(DrawerUIState.Close)
        shouldBottomBarVisible(false)

        val addedCartProducts = uiState.showAddedCartProductPopup

        // Keyed on the list, so this runs once per new list. It closes the drawer only when
        // several products were added. For example, 3 added products close it here; with 1 product
        // this effect does nothing.
        LaunchedEffect(key1 = addedCartProducts) {

            val showAddedProductPopupCount = uiState.showAddedCartProductPopup?.size ?: 0
            if (showAddedProductPopupCount > 1) {
                drawerState.close()
            }
        }

        val addedProductCount =
            uiState.showAddedCartProductPopup?.size ?: 0
        // A description is built only for combinations. With 2 products the format string gets 2;
        // a single product gives null.
        val descriptionText = if (addedProductCount > 1) {
            stringResource(
                com.selroren.core.resources.R.string.s_products_of_the_combination_were_added_to_the_cart,
                uiState.showAddedCartProductPopup?.size ?: 0
            )
        } else {
            null
        }
        // The image of the first added product, or an empty string when the list is empty.
        val productImage = uiState.showAddedCartProductPopup?.firstOrNull()?.productImage.orEmpty()


        // The button opens the cart only when the hosting activity implements MainActivityActions.
        // The trailing lambda is the dismiss handler: it clears the popup and closes the drawer.
        AddToProductBottomDialog(descriptionText, productImage, onButtonClick = {

            (context.findActivity() as? MainActivityActions)?.openCart()


        }) {
            sharedModel.updateEvent(ShopToLookUIState.DismissAddedCartProductPopup)
            scope.launch {
                drawerState.close()
            }
        }

    }

    // Any non-empty message shows this popup. The description uses the raw message text, and
    // dismissing sends DismissErrorMessage.
    if (!uiState.errorMessage.isNullOrEmpty()) {
        CustomPopUp(
            onDismiss = {
                sharedModel.updateEvent(
                    ShopToLookUIState.DismissErrorMessage
                )
            },
            model = CustomPopUpComponentUIModel(
                title = stringResource(com.selroren.core.resources.R.string.common_error_title),
                description = uiState.errorMessage.toString(),
                firstButtonText = stringResource(com.selroren.core.resources.R.string.common_ok)
            )
        )

    }

    // Confirms a stock-alert request; dismissing only clears the local flag.
    if (showNotifyUserMessage) {
        SuccessMessageBottomModal(
            onDismissRequest = {

                showNotifyUserMessage = false
            },
            message = stringResource(com.selroren.core.resources.R.string.your_request_to_notify_me_when_it_arrives_has_been_received)

        )

    }


}

/**
 * Builds the pager, the product list and the price row from the first slider component only; any
 * further components are ignored.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun ShopToLookScreenContent(
    sharedModel: ShopToLookViewModel,
    modelCollectionViewModel: CollectionViewModel,
    onBackClick: () -> Unit,
    onProductSelected: (ProductUIModel?) -> Unit,
    onShowLoginPopup: () -> Unit,
    sliderComponents: List<CMSShopToLookSliderComponent>,
    linkTitle: String?,
    position: Int?,
) {

    // Rebuilt on every composition, with one entry per slide. A slide or image that is null adds
    // an empty string, so the page count still equals the slide count.
    val imageUrls = ArrayList<String>()
    val currentShopToLookSlider = sliderComponents.firstOrNull()
    currentShopToLookSlider?.slides?.forEach { slide ->
        imageUrls.add(slide?.image?.getUrlImage() ?: "")
    }

    // position is used only when the pager state is first created, and the page count lambda reads
    // the current imageUrls.
    val pagerState = rememberPagerState(initialPage = position ?: 0) { imageUrls.size }
    // The page index is also used to index slides, which lines up because the page count comes
    // from imageUrls, built with one entry per slide; with no slides currentSlide is null.
    // currentSlide follows the page as the user swipes.
    val currentSlide = currentShopToLookSlider?.slides?.getOrNull(pagerState.currentPage)

    // Starts with the first slide's products. It is overwritten from currentSlide during every
    // composition of the card below, so it tracks the page on screen.
    val productUIModelList = remember {
        mutableStateOf(
            currentSlide?.productList?.map { mapProductItemToProductUIModel(it) } ?: emptyList()
        )
    }

    // The top bar is a 16dp spacer plus a back icon and a logo. Back runs the onBackClick passed
    // in by the caller.
    Scaffold(
        topBar = {
            Column {

                Spacer(modifier = Modifier.height(16.dp))

                TopBarView(
                    model = TopBarComponentUIModel(
                        shouldShowBackIcon = true,
                        titleIcon = ImageVector.vectorResource(com.selroren.core.resources.R.drawable.ic_pentilook),
                    ),
                    onBack = onBackClick
                )
            }
        }
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {

            // The pager area takes 51% of the screen height, computed by heightPercent from the
            // configuration.
            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .heightPercent(0.51f, LocalConfiguration.current)
            ) {
                val configuration = LocalConfiguration.current
                val screenWidth = configuration.screenWidthDp.toFloat()
                // The page takes 82% of the width and the padding 9% on each side, which adds up
                // to the full width and centres the current page. For example, a 400dp screen
                // gives a 328dp page with 36dp each side; after the 12dp spacing, 24dp of each
                // neighbour shows.
                val horizontalPadding = (0.09f * screenWidth).dp
                val pageWidth = (screenWidth * 0.82f).dp

                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightPercent(0.51f, configuration),
                    contentPadding = PaddingValues(horizontal = horizontalPadding),
                    pageSize = PageSize.Fixed(pageWidth),
                    pageSpacing = 12.dp,
                    flingBehavior = PagerDefaults.flingBehavior(state = pagerState)
                ) { page ->
                    modelCollectionViewModel.updateEvents(CollectionUIState.GetCacheAllCollections)

                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(5.dp))
                    ) {
                        // The image URL is passed through editedTheUrl with 300 and 400 before
                        // loading.
                        SelrorenImageView(
                            ImageDownloaderUtil.editedTheUrl(imageUrls[page], 300, 400),
                            Modifier.fillMaxSize()
                        )

                        // Each page uses its own slide's influencerName, falling back to
                        // linkTitle. If both are null, no label is drawn.
                        val influencerName =
                            currentShopToLookSlider?.slides?.getOrNull(page)?.influencerName ?: linkTitle
                        if (influencerName != null) {
                            Text(
                                text = "@$influencerName",
                                modifier = Modifier
                                    .padding(10.dp)
                                    .background(Color.White, RoundedCornerShape(3.dp))
                                    .padding(horizontal = 4.dp, vertical = 2.dp)
                                    .align(Alignment.TopStart),
                                style = CustomTextStyle.regularNavyBlueSmall
                            )
                        }
                    }
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(16.dp)
                    .padding(bottom = 30.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.onPrimary, RoundedCornerShape(5.dp))
                    .border(1.dp, searchbar_bg, RoundedCornerShape(5.dp))
                    .padding(horizontal = 16.dp)
            ) {

                // Reassigned during composition so the list follows currentSlide as the pager page
                // changes.
                productUIModelList.value =
                    currentSlide?.productList?.map { mapProductItemToProductUIModel(it) } ?: emptyList()

                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The row callbacks, in order: a no-op, the collection action, and the
                    // favorite action.
                    items(productUIModelList.value.size) { index ->
                        this@Column.ProductItemRow(
                            productUIModelList.value[index],
                            {},
                            { product ->
                                handleCollectionAction(
                                    product,
                                    sharedModel,
                                    modelCollectionViewModel,
                                    onShowLoginPopup
                                )
                            },
                            { product ->
                                onProductSelected(if (!product.isFavorite) product else null)
                                // selectedProduct is set before the event is sent, so the
                                // favorite-added sheet can appear once the channel reports
                                // AddedFavorite. Removing a favorite passes null, so no sheet
                                // shows.
                                handleFavoriteAction(product, sharedModel, onShowLoginPopup)
                            },
                            large = true
                        )
                    }
                }

                // A missing price becomes an empty formatted string and a value of 0.
                val formattedPrice = currentSlide?.combinePrice?.formattedValue ?: ""
                // Prices are compared as Double. For example, previous 120 and current 100 shows
                // the previous price; a missing previous price becomes 0, so nothing is shown.
                val previousPrice = (currentSlide?.combinePreviousPrice?.value ?: 0).toDouble()
                val currentPrice = (currentSlide?.combinePrice?.value ?: 0).toDouble()
                // The previous price is only shown when it is higher than the current one
                val formattedPreviousPrice = if (previousPrice > currentPrice) {
                    currentSlide?.combinePreviousPrice?.formattedValue
                } else {
                    null
                }

                // The cart button opens the drawer flow with all products of the current slide.
                PriceAndCartSection(formattedPrice, formattedPreviousPrice) {
                    sharedModel.updateDrawerUIEvents(
                        DrawerUIState.Create(products = productUIModelList.value)
                    )
                }

                Spacer(modifier = Modifier.height(9.dp))
            }
        }
    }
}

/**
 * Logged-in users toggle collection membership: if CollectionsManager returns a collection id for
 * the product, it is removed; otherwise the collection picker opens. Guests get the login popup.
 */
private fun handleCollectionAction(
    product: ProductUIModel,
    viewModel: ShopToLookViewModel,
    collectionViewModel: CollectionViewModel,
    onShowLoginPopup: () -> Unit
) {
    if (UserAccountManager.getInstance().isLogged()) {
        val collectionId =
            CollectionsManager().getCollectionId(productId = product.productId)
        if (collectionId != null) {
            collectionViewModel.updateEvents(
                CollectionUIState.RemoveProductToCollection(
                    product.productId
                )
            )
            viewModel.updateEvent(ShopToLookUIState.ShowLoading)
            // After the removal request, loading shows for 1000 ms on the main looper. Then
            // RemoveFromCollection and DismissLoading are sent, in that order.
            Handler(Looper.getMainLooper())
                .postDelayed({
                    viewModel.updateEvent(ShopToLookUIState.RemoveFromCollection(product))
                    viewModel.updateEvent(ShopToLookUIState.DismissLoading)
                }, 1000)
        } else {
            viewModel.updateEvent(ShopToLookUIState.ShowCollection(product))
        }
    } else {
        onShowLoginPopup()
    }
}

/**
 * Logged-in users toggle the favorite using the product's current isFavorite value; guests get the
 * login popup and no event is sent.
 */
private fun handleFavoriteAction(
    product: ProductUIModel,
    viewModel: ShopToLookViewModel,
    onShowLoginPopup: () -> Unit
) {

    if (UserAccountManager.getInstance().isLogged()) {

        if (product.isFavorite) {
            viewModel.updateEvent(ShopToLookUIState.RemoveFavorite(product.productId))
        } else {

            viewModel.updateEvent(ShopToLookUIState.AddFavorite(product.productId))
        }

    } else {

        onShowLoginPopup()
    }
}
