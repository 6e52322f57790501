/*
 * Renders the orders list screen: a paged list of order cards inside a modal drawer host, plus
 * loading, cart-confirmation and error overlays. OrdersScreen collects uiState and drawerState
 * from OrdersViewModel and passes them down to OrdersContent, which draws OrdersItem cards or
 * OrdersEmptyUI. Taps go back to the view model as OrdersUIEvents through updateUIEvents or as
 * DrawerUIState events through updateDrawerUIEvents, so composables here only read state and
 * report actions. One LazyListState is created in OrdersScreen and shared by the list and the
 * next-page check. The drawer opens and closes by following the view model's isOpen flag, which
 * also sets the bottom bar's visibility.
 */
package com.selroren.feature.orders.ui.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.data.ui_model.orders.OrdersItemUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.buttons.ListResetButton
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerButtonContent
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerContent
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerWithContent
import com.selroren.core.ui.custom.view.drawer.DrawerUIState
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.product.AddToProductBottomDialog
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.statusBarHeight
import com.selroren.feature.init.data.ui.SizeDrawerUIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lays out the status-bar spacer, top bar and either the order list or the empty state, reading
 * uiState only and forwarding clicks. A repeat tap on a card is handed to the view model as
 * DrawerUIState.Create carrying that order; the drawer itself moves only when OrdersScreen sees
 * drawerUIState.isOpen change.
 */
@Composable
fun OrdersContent(
    modifier: Modifier,
    model: OrdersViewModel,
    uiState: OrdersUIStateModel,
    drawerState: DrawerState,
    listState: LazyListState,
    scope: CoroutineScope,
    onBack: () -> Unit,
    onOrderNoClick: (String) -> Unit,
    shouldBottomBarVisible: (Boolean) -> Unit

) {

    // derivedStateOf limits recomposition to the moments the comparison flips, not every scroll
    // frame; first visible index 2 keeps the button hidden, index 3 shows it.
    val showScrollToTop by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > 2
        }
    }
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Pads the top by the value statusBarHeight returns, used as a dp count, so the top bar
        // starts below the status bar area.
        Spacer(modifier = Modifier.height(statusBarHeight(context.resources).dp))

        TopBarView(
            TopBarComponentUIModel(
                stringResource(R.string.my_orders),
                shouldShowBackIcon = true,
            ),
            onBack = { onBack() }
        )

        Separator()

        // The list shows only when at least one order is loaded; while the first page loads, both
        // this and the empty state stay hidden, leaving only the loading dialog from OrdersScreen.
        AnimatedVisibility(
          uiState.ordersUIModel.orders.isNotEmpty()
        ){

            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(transparentGrayBackgroundColor),
                    state = listState,
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // One card per order; the trailing spacer item adds one more index, so the
                    // list holds orders.size + 1 items, and the pagination check in OrdersScreen
                    // compares visible indices against orders.size.
                    items(uiState.ordersUIModel.orders) { order ->
                        OrdersItem(
                            model = order,
                            onOrderNoClick = onOrderNoClick,
                            onRepeatClick = {
                                model.updateDrawerUIEvents(DrawerUIState.Create(it))
                            }
                        )
                    }
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }

                // Drawn after the LazyColumn in the same Box, so the reset button sits on top of
                // the list; scrollToItem suspends, hence the coroutine, and jumps to the top
                // without animation.
                if (showScrollToTop) {
                    ListResetButton(
                        onClick = {
                            scope.launch {
                                listState.scrollToItem(0)
                            }
                        }
                    )
                }
            }
        }

        // The !isLoading condition keeps the empty message from showing during a load that has not
        // returned orders yet.
        AnimatedVisibility(
            uiState.ordersUIModel.orders.isEmpty() && !uiState.isLoading
        ) {
            OrdersEmptyUI()
        }
    }
}

/**
 * Placeholder shown once loading finished with no orders: an illustration above a message, centred
 * horizontally and 40dp below the separator.
 */
@Composable
fun OrdersEmptyUI(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = 40.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_purchase_loading_big),
            contentDescription = null
        )

        Text(
            text = stringResource(R.string.you_have_no_orders),
            style = CustomTextStyle.regularNavyBlueLarge
        )

    }
}

/**
 * One order card: a tappable header with the date, a horizontal strip of product cards, a details
 * block and a repeat button. Tapping the card reports the order number, while the repeat button
 * reports the whole model.
 */
@Composable
fun OrdersItem(
    modifier: Modifier = Modifier,
    model: OrdersItemUIModel,
    onOrderNoClick: (String) -> Unit,
    onRepeatClick: (OrdersItemUIModel) -> Unit,
) {
    val configuration = LocalConfiguration.current

    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // A null orderNo still fires the callback, passing the literal "empty", so the
                // receiver gets a non-null String in every case.
                onOrderNoClick(model.orderNo ?: "empty")
            },
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        border = BorderStroke(1.dp, searchbar_bg)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The date is left out when orderDate is null; with SpaceBetween the arrow is then
                // the only child and sits at the start of the row.
                model.orderDate?.let {
                    Text(
                        text = it,
                        style = CustomTextStyle.regularPinkMedium
                    )
                }
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.icons_keyboard_arrow),
                    contentDescription = "",
                    tint = productPriceColor
                )
            }

            Separator()

            LazyRow(
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = PaddingValues(start = 16.dp, top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                val products = model.products
                // The LazyRow is always composed but gets no items when products is null or empty.
                if (!products.isNullOrEmpty()) {
                    // Items are built by index, and ProductCardItem receives the index together
                    // with the whole list and the configuration rather than a single product.
                    items(products.size) { index ->
                        ProductCardItem(index, products, configuration)
                    }
                }
            }

            // Splits the width between details and the repeat button by weights 2 and 1.2; on a
            // 320dp card that is 200dp and 120dp before padding.
            Row {
                Column(
                    modifier = Modifier
                        .weight(2f)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Each detail row (order number, product count, amount) appears only when its
                    // field is non-null; label and value take equal halves through weight 1 each.
                    model.orderNo?.let {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                text = stringResource(R.string.order_no_small),
                                modifier = Modifier
                                    .weight(1f),
                                style = CustomTextStyle.regularLightGreySmall
                            )

                            Text(
                                text = it,
                                modifier = Modifier
                                    .weight(1f),
                                style = CustomTextStyle.regularNavyBlueSmall
                            )
                        }
                    }

                    model.productCount?.let {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                text = stringResource(R.string.number_of_products),
                                modifier = Modifier
                                    .weight(1f),
                                style = CustomTextStyle.regularLightGreySmall
                            )

                            Text(
                                text = it,
                                modifier = Modifier
                                    .weight(1f),
                                style = CustomTextStyle.regularNavyBlueSmall
                            )
                        }
                    }

                    model.formattedPrice?.let {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                text = stringResource(R.string.amount),
                                modifier = Modifier
                                    .weight(1f),
                                style = CustomTextStyle.regularLightGreySmall
                            )

                            Text(
                                text = it,
                                modifier = Modifier
                                    .weight(1f),
                                style = CustomTextStyle.regularNavyBlueSmall
                            )
                        }
                    }
                }
                // Modifier order matters: the outer 16dp padding leaves space outside the pink
                // border, the click handler covers the bordered area, and the inner 8dp padding
                // spaces icon and text from the border. Bottom alignment pins the button to the
                // bottom of the row, beside the last detail line.
                Row(
                    modifier = Modifier
                        .weight(1.2f)
                        .align(Alignment.Bottom)
                        .padding(16.dp)
                        .border(
                            width = 1.dp,
                            pinkfa5372,
                            shape = RoundedCornerShape(5.dp)
                        )
                        .noRippleClick {
                            // The whole order model goes up; OrdersContent wraps it in
                            // DrawerUIState.Create.
                            onRepeatClick(model)
                        }
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_repeat),
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp)
                            .align(Alignment.CenterVertically)
                    )

                    Spacer(modifier = Modifier.size(10.dp))

                    Text(
                        stringResource(R.string.repeat),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = CustomTextStyle.regularPinkSmall
                    )
                }
            }
        }
    }
}

// ────────────────────────────────────────────────────────────────────────────
// Entry point
// ────────────────────────────────────────────────────────────────────────────

@Composable
fun OrdersScreen(
    modifier: Modifier = Modifier,
    viewModel: OrdersViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onOrderNoClick: (String) -> Unit,
    shouldBottomBarVisible: (Boolean) -> Unit
) {
    // collectAsStateWithLifecycle stops collecting both flows when the lifecycle falls below
    // STARTED and resumes with the latest value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val drawerUIState by viewModel.drawerState.collectAsStateWithLifecycle()
    // Shared with the LazyColumn in OrdersContent and with the next-page check below, so both see
    // the same scroll position.
    val listState = rememberLazyListState()

    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val source = remember { MutableInteractionSource() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current


    // Drawn over the rest of the screen for as long as isLoading is true, including loads of later
    // pages.
    if (uiState.isLoading) {
        LoadingDialog()
    }

    //Check if there is next page
    val shouldFetchNextPage by remember {
        derivedStateOf {
            // uiState is read through its State delegate, so the derived value updates on both
            // layout and view model changes although remember has no keys. With 20 orders the flag
            // turns true once the last visible index reaches 10, if canFetchNextPage is set and
            // nothing is loading; with 5 orders the threshold is -5, so any visible item
            // qualifies. Before the list is laid out visibleItemsInfo is empty, lastOrNull yields
            // null and no page is requested.
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            lastVisibleItem != null &&
                    lastVisibleItem.index >= uiState.ordersUIModel.orders.size - 10 &&
                    uiState.ordersUIModel.canFetchNextPage && !uiState.isLoading
        }
    }

    // The effect restarts only when the flag changes, so one request goes out per false-to-true
    // transition; once isLoading turns true the flag drops and can fire again after the page
    // arrives. The page number is currentPage + 1, read at that transition.
    LaunchedEffect(shouldFetchNextPage) {
        if (shouldFetchNextPage) {
            viewModel.updateUIEvents(OrdersUIEvents.GetNextPage(uiState.ordersUIModel.currentPage + 1))
        }
    }

    // Keyed on isOpen, so it also runs on first composition; with isOpen false the else branch
    // shows the bottom bar. open and close are launched in the screen's coroutine scope, not this
    // effect's, so they are not cancelled when the effect restarts, and the bottom bar callback
    // fires right away rather than after the animation.
    LaunchedEffect(drawerUIState.isOpen) {
        if (drawerUIState.isOpen) {
            scope.launch { drawerState.open() }
            shouldBottomBarVisible(false)
        } else {
            scope.launch { drawerState.close() }
            shouldBottomBarVisible(true)
        }
    }


    // The orders list is the host's content; the drawer slot is a full-size row with a 40%-wide
    // transparent strip on the left followed by CustomModalDrawerContent.
    CustomModalDrawerWithContent(
        drawerState = drawerState,
        scope = scope,
        drawerContent = {
            Row(modifier = Modifier.fillMaxSize()) {
                // Tapping the uncovered area closes the drawer
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .fillMaxHeight()
                        .clickable(interactionSource = source, indication = null) {
                            // The remembered interaction source with no indication means the strip
                            // shows no ripple; closing is requested from the view model rather
                            // than drawerState, so the drawer's position keeps following isOpen
                            // through the effect above.
                            viewModel.updateDrawerUIEvents(DrawerUIState.Close)
                        }
                )
                // Title, items, close-icon position and button state all come from drawerUIState,
                // and each interaction goes back as a DrawerUIState event.
                CustomModalDrawerContent(
                    drawerState = drawerState,
                    scope = scope,
                    title = stringResource(drawerUIState.drawerTitle),
                    closeIconLocation = drawerUIState.closeIconLocation,
                    items = drawerUIState.currentItems,
                    onItemClick = { viewModel.updateDrawerUIEvents(DrawerUIState.HandleClick(it)) },
                    drawerClosedOnItemClicked = drawerUIState.isDrawerClosedOnItemClicked,
                    onItemClickSecond = {
                        viewModel.updateDrawerUIEvents(
                            DrawerUIState.HandleClickSecond(
                                it
                            )
                        )
                    },
                    buttonContent = {
                        CustomModalDrawerButtonContent(
                            drawerUIState.buttonTitle,
                            drawerUIState.buttonEnabled,
                        ) {
                            viewModel.updateDrawerUIEvents(DrawerUIState.ButtonClick)
                        }
                    },
                    onBackClick = {
                        if (drawerUIState.currentItems.isNotEmpty() && drawerUIState.currentItems.first() is SizeDrawerUIModel) {
                            // When the first item is a SizeDrawerUIModel, back asks for
                            // OpenBackDrawer instead of closing; any other list, including an
                            // empty one, closes the drawer.
                            viewModel.updateDrawerUIEvents(DrawerUIState.OpenBackDrawer)
                        } else {
                            viewModel.updateDrawerUIEvents(DrawerUIState.Close)
                        }
                    },
                )
            }
        },
        content = {
            OrdersContent(
                modifier = modifier,
                model = viewModel,
                uiState = uiState,
                drawerState = drawerState,
                listState = listState,
                scope = scope,
                onBack = onBack,
                onOrderNoClick = onOrderNoClick,
                shouldBottomBarVisible = shouldBottomBarVisible
            )
        }

    )

    // Runs only while showAddedCartProductPopup is non-null; the dialog stays until
    // DismissAddedCartProductPopup is sent.
    uiState.showAddedCartProductPopup?.let {
        // Keyed on the list itself, so it runs once per new list; more than one added product
        // closes the drawer, while a single product leaves it as it is.
        LaunchedEffect(it) {
            if ((uiState.showAddedCartProductPopup?.size ?: 0) > 1) {
                drawerState.close()
            }
        }
        // With several products the text is the plural string filled with the count, so three
        // products pass 3; for one product the text is null. The image comes from the first
        // product. The cart button acts only when the hosting activity implements
        // MainActivityActions; otherwise the tap does nothing.
        AddToProductBottomDialog(
            text = if (it.size > 1) stringResource(
                R.string.s_products_of_the_combination_were_added_to_the_cart,
                it.size
            ) else null,
            imageUrl = it.firstOrNull()?.productImage.orEmpty(),
            onButtonClick = {
                context.findActivity()?.let {
                    (it as? MainActivityActions)?.openCart()
                }
            },
            onDismissRequest = { viewModel.updateUIEvents(OrdersUIEvents.DismissAddedCartProductPopup) }
        )
    }
    // Null and empty messages both suppress the popup; dismissing it sends DismissErrorMessage to
    // the view model.
    if (!uiState.errorMessage.isNullOrEmpty()) {
        CustomPopUp(
            onDismiss = {
                viewModel.updateUIEvents(OrdersUIEvents.DismissErrorMessage)
            },
            model = CustomPopUpComponentUIModel(
                title = stringResource(R.string.common_error_title),
                description = uiState.errorMessage.orEmpty(),
                firstButtonText = stringResource(R.string.common_ok)
            )
        )
    }
}
