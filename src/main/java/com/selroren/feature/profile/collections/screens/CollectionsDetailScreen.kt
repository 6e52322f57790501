/*
 * Shows one saved collection's products with a top bar, a size-selection drawer and several
 * popups, all driven by CollectionViewModel. The screen reads the view model's uiState and
 * favoriteChannel as state and sends user intents back through updateEvents or direct view-model
 * calls. The view model answers by changing flags such as openDrawer, isAddedCart, openPopup,
 * loading and closeCollecitionDetail, which the composable turns into drawer motion, dialogs and
 * navigation. Tapping a product in the list requests its detail and opens the drawer, where a size
 * tap adds to cart, asks for a stock notification or prompts login, then closes the drawer.
 * TopBarView draws the header, and two private helpers read the login state and launch a share
 * chooser.
 */
package com.selroren.feature.profile.collections.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.model.ProductsItem
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.data.ui.collections.CollectionPopupType
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.data.utils.convertToSizeList
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerWithContent
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.product.AddToProductBottomDialog
import com.selroren.core.ui.custom.view.product.FavoriteAddedBottomSheet
import com.selroren.core.ui.custom.view.product_listing.selected_sizes.ProductListingSelectedSizesPopup
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.utils.AuthResultManager
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.launchCheckUser
import com.selroren.core.ui.utils.statusBarHeight
import com.selroren.feature.profile.collections.CollectionViewModel
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Takes the collection to load as collectionId and reports navigation, product taps and refreshes
 * through callbacks, while shouldBottomBarVisible lets the host hide its bottom bar whenever the
 * drawer is open.
 */
@Composable
fun CollectionsDetailScreen(
    viewModel: CollectionViewModel,
    collectionId: String? = null,
    onBackClicked: () -> Unit,
    onProductClicked: (ProductsItem) -> Unit,
    onRefresh:()->Unit,
    shouldBottomBarVisible: (Boolean) -> Unit,
    ) {

    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // Holds the product whose favorite button was last tapped, so the favorite-added sheet knows
    // which item to offer for a collection; it is cleared when that sheet closes.
    val selectedProductToPopup = remember {
        mutableStateOf<ProductsItem?>(null)
    }
    // rememberSaveable keeps the login prompt and the stock confirmation visible across
    // configuration changes, unlike the plain remember states above.
    var showLoginDialog by rememberSaveable {
        mutableStateOf(false)
    }

    var showYourRequestHasBeenReceived by rememberSaveable() {
        mutableStateOf(false)
    }

    val context = LocalContext.current
    // Null means the drawer was opened for a plain size pick; a non-null type means it was opened
    // from the quick-buy path and is forwarded with the chosen size.
    val quickBuyState = remember {
        mutableStateOf<QUICK_BUY_TYPE?>(null)
    }
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // Starts from UIState.Empty so the favorite sheet check below is false until the view model
    // emits a result.
    val favoriteUiState =
        viewModel.favoriteChannel.collectAsStateWithLifecycle(initialValue = UIState.Empty())
    LaunchedEffect(Unit) {
        AuthResultManager.events.collect { }
    }

    // Keyed on collectionId, so the collection is fetched on first composition and fetched again
    // only when a different id arrives; a null id is passed through unchanged.
    LaunchedEffect(key1 = collectionId) {

        viewModel.updateEvents(
            CollectionUIState.GetCollection(
                collectionId
            )
        )
    }

    // Keyed on the flag itself, so onBackClicked fires once when it becomes true and not again on
    // later recompositions while it stays true.
    LaunchedEffect(key1 = uiState.value.closeCollecitionDetail) {
        if (uiState.value.closeCollecitionDetail) {
            onBackClicked()
        }
    }

    // Passing false leaves this handler disabled, so this lambda does not run on system back while
    // it stays that way.
    BackHandler(false) {
        if (drawerState.isOpen)
            scope.launch { drawerState.close() }
        else
            onBackClicked()
    }
    // The effect enters composition only while openDrawer is true, and its constant key makes it
    // run once per entry rather than on every recomposition.
    if (uiState.value.openDrawer)
        LaunchedEffect(key1 = true) {
            drawerState.open()
            shouldBottomBarVisible(false)
        }

    // Runs once each time the drawer reaches the closed state: it tells the view model the drawer
    // is shut so openDrawer is reset, then restores the bottom bar.
    if (drawerState.isClosed)
        LaunchedEffect(key1 = true) {
            viewModel.updateEvents(
                CollectionUIState.CloseDrawer
            )
            drawerState.close()
            shouldBottomBarVisible(true)
        }


    CustomModalDrawerWithContent(
        drawerState = drawerState,
        scope = scope,
        drawerContent = {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(24.dp))
                // The drawer content is rebuilt from the currently loaded product detail; when
                // that detail has no size options the size list is empty.
                val selectedProduct = uiState.value.getSelectedProductDetail
                val sizes =
                    convertToSizeList(
                        selectedProduct,
                        uiState.value.getSelectedProductDetail?.sizeOptions?.toList() ?: emptyList()
                    ).toMutableList()
                // Passed as a string: "true" when the drawer came from the quick-buy path, "false"
                // otherwise.
                val shouldScrollToAddToCart: String =
                    (quickBuyState.value != null).toString()

                ProductListingSelectedSizesPopup(
                    sizes,
                    onSizeClick = {

                        if (isLoggedIn() && it.outOfStock != true) {

                            // In-stock branch: outOfStock being null counts as in stock here
                            // because the check is != true. The quick-buy type is cleared
                            // afterwards so the next drawer opening starts as a plain size pick.
                            viewModel.selectedSizeAddToCart(
                                it,
                                quickBuyState.value
                            )
                            quickBuyState.value = null

                        } else if (isLoggedIn() && it.outOfStock == true) {
                            // Out-of-stock branch sends the product and size codes, using empty
                            // strings when either is missing, then shows the request-received
                            // popup.
                            viewModel.notifyOnStockClicked(
                                it.product?.code.orEmpty(),
                                it.sizeCode.orEmpty()
                            )
                            showYourRequestHasBeenReceived = true
                        } else if (!isLoggedIn()) {
                            // Only reached when not logged in, whatever the stock state.
                            showLoginDialog = true
                        }

                        scope.launch {
                            // The drawer closes after every size tap, whichever branch ran.
                            drawerState.close()
                        }

                    },
                    isOpen = true,
                    state = drawerState,
                    onDismiss = {
                        quickBuyState.value = null
                        scope.launch {
                            drawerState.close()
                        }
                    },
                    quickBuy = shouldScrollToAddToCart
                )
            }

        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.onPrimary),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Pushes the content below the status bar by its height, converted from resources
                // into dp.
                Spacer(
                    modifier = Modifier.height(
                        height = statusBarHeight(context.resources).dp
                    )
                )

                // The end icon opens the delete-collection confirmation popup and the second end
                // icon shares a web link to the collection.
                TopBarView(
                    model = TopBarComponentUIModel(
                        title = uiState.value.collectionDetail?.collectionName.orEmpty(),
                        true,
                        endIcon = ImageVector.vectorResource(R.drawable.icons_close_remove_2),
                        end2Icon = ImageVector.vectorResource(R.drawable.icons_upload_1)
                    ), onLeftClick = {
                        onBackClicked()
                    }, onEndClick = {
                        viewModel.updateEvents(
                            CollectionUIState.OpenPopup(
                                popupType = CollectionPopupType.DeletedCollectionInfo
                            )
                        )

                    }, onEnd2Click = {
                        val locale = LocaleHelper.getLocale().lowercase(Locale.ROOT)
                        val url = viewModel.baseUrl() + "/" + locale + "/collections/" +
                            uiState.value.selectedCollectionId
                        shareLink(context.findActivity(), url)
                    }
                )

                Separator()

                // The product list appears only when loading has finished and a detail exists, the
                // exact opposite of the LoadingDialog condition further down, so one of the two is
                // always on screen.
                if (!uiState.value.loading && uiState.value.collectionDetail != null)
                    CollectionsDetailProductsContent(
                        uiState.value.collectionDetail?.collectionProducts,
                        onProductClicked,
                        {
                            // Plain add-to-cart path: the quick-buy type is cleared before the
                            // product detail is requested and the drawer opened.
                            quickBuyState.value = null
                            viewModel.updateEvents(
                                CollectionUIState.GetProductDetail(it.code.toString())
                            )
                            scope.launch {
                                drawerState.open()
                                shouldBottomBarVisible(false)
                            }
                        },
                        { product, type ->
                            quickBuyState.value = type
                            // Quick-buy path differs only in storing the chosen type first, so the
                            // later size tap forwards it to selectedSizeAddToCart.
                            viewModel.updateEvents(
                                CollectionUIState.GetProductDetail(product.code.toString())
                            )
                            scope.launch {
                                drawerState.open()
                                shouldBottomBarVisible(false)
                            }
                        },
                        { isFavorite, productCode, colorCode ->
                            viewModel.favoriteClicked(isFavorite, productCode, colorCode)
                        },
                        { selectedProductToPopup.value = it },
                        uiState.value.anyProductsInYourCart,
                        { viewModel.resetAnyProductsInYourCart() },
                        { viewModel.anyProductsInYourCart() },
                        {
                            // Raised by the list when an action needs a signed-in user.
                            showLoginDialog = true
                        },
                        {
                            // Removes a single product from this collection by its code.
                            viewModel.updateEvents(
                                CollectionUIState.RemoveProductToCollection(
                                    it.code.toString()
                                )
                            )
                        },
                        onRefresh
                    )

            }

        }
    )


    // Shown after the view model reports a successful add; the button opens the cart only if the
    // context implements MainActivityActions, and dismissing resets the UI flags so the dialog
    // does not reappear.
    if (uiState.value.isAddedCart) {
        AddToProductBottomDialog(
            text = null,
            imageUrl = uiState.value.getSelectedProductDetail?.imageUrl.toString(),
            onButtonClick = {
                (context as? MainActivityActions)?.openCart()
            },
            onDismissRequest = {
                viewModel.updateEvents(
                    CollectionUIState.ResetUIStates
                )
            }
        )
    }


    // The sheet needs both a favorite-add success and a remembered product; either condition alone
    // shows nothing.
    if (favoriteUiState.value is UIState.Success && (favoriteUiState.value as UIState.Success<ProductActionSuccessType>).data == ProductActionSuccessType.AddedFavorite) {
        selectedProductToPopup.value?.let {
            // Closing the sheet clears the remembered product and resets the favorite channel,
            // which together hide it on the next recomposition.
            FavoriteAddedBottomSheet({
                selectedProductToPopup.value = null
                viewModel.resetFavoriteChannel()
            },
                {
                    selectedProductToPopup.value?.let { item ->
                        val code = item.code ?: item.baseProduct ?: ""
                        selectedProductToPopup.value = null
                        viewModel.resetFavoriteChannel()
                        (context.findActivity() as? MainActivityActions)?.openCollectionDrawer(
                            code,
                            item.allListImages?.firstOrNull()
                                ?: item.images?.firstOrNull()?.url
                                ?: item.styleData?.firstOrNull()?.imageUrl
                        )
                    }
                },
            )
        }
    }


    // Covers both the loading phase and the time before any collection detail has arrived.
    if (uiState.value.loading || uiState.value.collectionDetail == null)
        LoadingDialog()

    if (uiState.value.openPopup != null) {
        // Keying on the popup type discards and rebuilds the popup when the type changes, rather
        // than reusing the previous one's state.
        key(uiState.value.openPopup) {
            // The null fallback is only a typing safeguard, since this block runs only when
            // openPopup is non-null.
            val content = uiState.value.openPopup?.getPopUpModel(context = context) ?: CollectionPopupType
                .DeletedCollectionInfo
                .getPopUpModel(context = context)

            CustomPopUp(
                onDismiss = {
                    viewModel.updateEvents(CollectionUIState.ClosePopup)
                },
                model = content, onPrimaryClick = {
                    if (uiState.value.openPopup == CollectionPopupType.DeletedCollectionInfo) {
                        // The popup may carry the id of the collection to remove
                        val removedCollectionId = uiState.value.openPopup?.data as? String
                        // With an id in the popup data, removal targets that id; otherwise the
                        // view model removes the collection the screen currently shows.
                        if (removedCollectionId != null) {
                            viewModel.updateEvents(CollectionUIState.RemoveCollectionId(removedCollectionId))
                        } else {
                            viewModel.updateEvents(CollectionUIState.RemoveCollection)
                        }
                    }
                })
        }
    }
    if (showLoginDialog)
        // Confirming starts the check-user flow with a page type tag so the flow can return to
        // collections; dismissing only hides the prompt.
        CustomPopUp(
            onDismiss = {
                showLoginDialog =false
            },
            model = CustomPopUpComponentUIModel(
                title = stringResource(com.selroren.core.resources.R.string.login_requested_title),
                description = stringResource(com.selroren.core.resources.R.string.suggest_login_description_text_pop_up),
                firstButtonText = stringResource(com.selroren.core.resources.R.string.login_title),
                secondButtonText = stringResource(com.selroren.core.resources.R.string.common_cancel)
            ),
            onPrimaryClick = {
                context.launchCheckUser(
                    CheckUserNavArgs(pageType = "redirect_collection")
                )
            },
        )


    if (showYourRequestHasBeenReceived) {
        // Acknowledgement for the stock-notification request; both dismissing and the OK button
        // simply hide it.
        CustomPopUp(
            onDismiss = { showYourRequestHasBeenReceived = false },
            model = CustomPopUpComponentUIModel(
                title = stringResource(com.selroren.core.resources.R.string.your_request_has_been_received),
                description = stringResource(com.selroren.core.resources.R.string.product_notify_when_stock_desc_new),
                firstButtonText = stringResource(com.selroren.core.resources.R.string.common_ok),
            ),
            onPrimaryClick = {
                showYourRequestHasBeenReceived = false
            },
        )
    }

}

/**
 * Draws a 50 dp header with an optional back arrow at the start, a single-line ellipsized title
 * centred in the box, and up to two icons at the top end. Each click callback is nullable and
 * invoked with safe calls, so passing null leaves that icon inert.
 */
@Composable
fun TopBarView(
    model: TopBarComponentUIModel,
    onLeftClick: (() -> Unit)? = {},
    onEndClick: (() -> Unit)? = {},
    onEnd2Click: (() -> Unit)? = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .background(Color.White)
            .height(50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        Box(
            modifier = Modifier.fillMaxSize(),
        ) {


            // The arrow appears only when shouldShowBackIcon is exactly true; null hides it.
            if (model.shouldShowBackIcon == true)
                Image(
                    painter = painterResource(id = R.drawable.icons_back_arrow),
                    contentDescription = "",
                    modifier = Modifier
                        .size(34.dp).padding(start = 16.dp, top = 16.dp)
                        .clickable {
                            onLeftClick?.invoke()
                        }
                        .height(IntrinsicSize.Min),
                )
            Text(
                text = model.title.orEmpty(),
                modifier = Modifier.align(Alignment.Center),
                color = searchbar_text_color,
                fontFamily = Type.workSansRegular,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(fontSize = 14.sp)
            )
            // The end icons sit in a Row pinned to the top-right corner, drawn above the centred
            // title in the same Box.
            Row(
                modifier = Modifier
                    .padding(top = 16.dp, end = 16.dp)
                    .align(Alignment.TopEnd),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {


                model.endIcon?.let { endIcon ->
                    Image(
                        imageVector = endIcon,
                        contentDescription = "", modifier = Modifier
                            .size(20.dp)
                            .clickable {
                                onEndClick?.invoke()
                            }
                    )
                }

                // The 16 dp spacer is laid out even when endIcon is null, so a lone second icon
                // still keeps that gap.
                Spacer(modifier = Modifier.width(16.dp))
                model.end2Icon?.let { end2Icon ->
                    Image(
                        imageVector = end2Icon,
                        contentDescription = "", modifier = Modifier
                            .size(20.dp)
                            .clickable {
                                onEnd2Click?.invoke()
                            }
                    )


                }
            }
        }

    }

}

/**
 * Read from the singleton on each call, so the size-tap branches see the login state at the moment
 * of the tap.
 */
private fun isLoggedIn(): Boolean = UserAccountManager.getInstance().isLogged

/**
 * Sends the URL as plain text through the system share chooser; a null title lets the system pick
 * the chooser's default heading.
 */
private fun shareLink(activity: Activity, url: String) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_TEXT, url)
    intent.type = "text/plain"
    activity.startActivity(Intent.createChooser(intent, null))
}
