/*
 * Builds the order detail screen. It collects three flows from OrderDetailViewModel: UI state,
 * drawer state and product action state. It renders a modal drawer whose body shows cancel and
 * refund buttons, a split-delivery notice, the order's product groups and the order info.
 * Remembered local state and fields of the view model's state decide which overlays appear on top:
 * the summary sheet, link sheet, notify-on-stock success modal, add-to-cart dialog, loading dialog
 * and error popup. User actions go back to the view model as OrderDetailUIEvent or DrawerUIState
 * events, and its updated flows recompose the screen. Agreement clicks write into the shared
 * OrderDetailManager.instance before onNavigate runs, so the next screen can read the chosen
 * document from there.
 */
package com.selroren.feature.orders.ui.detail

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.managers.OrderDetailManager
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.bottomModal.LinkBottomSheet
import com.selroren.core.ui.custom.view.bottomModal.LinkBottomSheetData
import com.selroren.core.ui.custom.view.bottomModal.SuccessMessageBottomModal
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerButtonContent
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerContent
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerWithContent
import com.selroren.core.ui.custom.view.drawer.DrawerUIState
import com.selroren.core.ui.custom.view.drawer.DrawerUIStateModel
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.product.AddToProductBottomDialog
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.theme.warningMessageBackgroundColor
import com.selroren.core.ui.utils.dialHelp
import com.selroren.core.ui.utils.findActivity
import com.selroren.feature.init.data.ui.SizeDrawerUIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The cancel button calls onAction and the refund button calls onRefresh. onCopyClick receives the
 * product code tapped in an item. shouldBottomBarVisible receives false while the drawer is open
 * and true otherwise.
 */
@Composable
fun OrderDetailScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    viewModel: OrderDetailViewModel = hiltViewModel(),
    onAction: () -> Unit,
    onRefresh: () -> Unit,
    onNavigate: () -> Unit,
    openRateScreen: () -> Unit,
    onCopyClick: (String) -> Unit,
    shouldBottomBarVisible: (Boolean) -> Unit
) {
    // uiState and drawerUIState stay as State objects instead of delegated values, so child
    // composables get the holder and read .value themselves.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val drawerUIState = viewModel.drawerState.collectAsStateWithLifecycle()
    // Delegated with by, so the when below needs an explicit cast because a delegated property
    // cannot be smart cast.
    val productActionState by viewModel.productActionState.collectAsStateWithLifecycle()
    // The Material drawer always starts closed. The view model's drawerUIState.isOpen decides
    // whether it should be open, and the LaunchedEffect further down applies that.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // Shared with the scrim area in RenderDrawerContent so that a tap there shows no ripple or
    // press indication.
    val interactionSource = remember { MutableInteractionSource() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Only the agreement click handler in RenderOrderDetailScreen writes to this instance. It sets
    // one document field and clears the other.
    val orderDetailManager = OrderDetailManager.instance
    // Kept as a MutableState and handed down as showBottomSheetState, so product items can set it.
    // While it is non-null, the LinkBottomSheet below is shown.
    val linkBottomSheetData = remember { mutableStateOf<LinkBottomSheetData?>(null) }
    var isAgreementSheetShowed by remember { mutableStateOf(false) }
    // showSuccessMessage is the result waiting to be shown. waitingActionType holds the result the
    // user last dismissed, which hides the modal until a new result arrives.
    var showSuccessMessage by remember { mutableStateOf<ProductActionSuccessType?>(null) }
    var waitingActionType by remember { mutableStateOf<ProductActionSuccessType?>(null) }

    // Opened through onTotalPriceClick in the order info section, closed by the sheet's own close
    // callback.
    if (isAgreementSheetShowed) {
        OrderDetailSummaryContent(
            onDismiss = { isAgreementSheetShowed = false },
            models = uiState.value.orderDetailUIModel.orderDetailSummary
        )
    }

    // The effect is keyed on the flag, so it runs again only when the value changes. Resetting the
    // flag after navigating lets a later true value relaunch it; otherwise the key would stay true
    // and a second request would be ignored.
    LaunchedEffect(uiState.value.openRateScreen) {
        if (uiState.value.openRateScreen) {
            openRateScreen()
            viewModel.updateUIEvents(
                event = OrderDetailUIEvent.ResetOpenRateState
            )
        }
    }

    // Drawn whenever isLoading is true, alongside whatever else this composition shows.
    if (uiState.value.isLoading) {
        LoadingDialog()
    }

    // The message is shown only while the pending result differs from the last dismissed one
    if (showSuccessMessage != null && showSuccessMessage != waitingActionType) {
        // NotifyOnStock is the only value ever assigned here; each new NotifyOnStock result clears
        // waitingActionType, so the modal is shown again after an earlier dismissal.
        SuccessMessageBottomModal(
            onDismissRequest = {
                waitingActionType = showSuccessMessage
                showSuccessMessage = null
            },
            message = stringResource(R.string.your_request_to_notify_me_when_it_arrives_has_been_received),
        )
    }

    // This runs in the composition body, not in an effect. Each handled branch sends
    // ResetProductActionState, so the same Success or Error is not handled again on the next
    // recomposition. A Success carrying any value other than NotifyOnStock is neither shown nor
    // reset here.
    when (productActionState) {
        is UIState.Success -> {
            if ((productActionState as UIState.Success<ProductActionSuccessType>).data == ProductActionSuccessType.NotifyOnStock) {
                waitingActionType = null
                showSuccessMessage = ProductActionSuccessType.NotifyOnStock
                viewModel.updateUIEvents(event = OrderDetailUIEvent.ResetProductActionState)
            }
        }

        is UIState.Error -> {
            // An error is acknowledged by resetting the state; no message is shown for it.
            viewModel.updateUIEvents(event = OrderDetailUIEvent.ResetProductActionState)
        }

        else -> {}
    }

    // Dismissing the sheet clears the holder, which removes the sheet on the next recomposition.
    linkBottomSheetData.value?.let {
        LinkBottomSheet(
            data = it,
            onDismiss = {
                linkBottomSheetData.value = null
            }
        )
    }

    // The open and close animations are launched in the remembered scope, not in the effect's own
    // coroutine, so they keep running if isOpen changes again and the effect restarts. The bottom
    // bar is hidden for as long as the drawer is meant to be open.
    LaunchedEffect(key1 = drawerUIState.value.isOpen) {
        if (drawerUIState.value.isOpen) {
            scope.launch {
                drawerState.open()
            }
            shouldBottomBarVisible(false)
        } else {
            scope.launch {
                drawerState.close()
            }
            shouldBottomBarVisible(true)
        }
    }

    // The dialog shows whenever the list is non-null. The effect runs again each time the list
    // changes. It closes the Material drawer only when the list has more than one entry: a list of
    // size 2 closes it, while size 1 leaves it as it is.
    uiState.value.showAddedCartProductPopup?.let {
        LaunchedEffect(key1 = uiState.value.showAddedCartProductPopup) {
            if ((uiState.value.showAddedCartProductPopup?.size ?: 0) > 1) {
                drawerState.close()
            }
        }
        // Uses the first product's image, or an empty string when the list is empty or that
        // product has no URL.
        val image = it.firstOrNull()?.imageUrl.orEmpty()
        // The button opens the cart through the hosting activity. Dismissing sends
        // DismissAddedCartProductPopup to the view model.
        AddToProductBottomDialog(
            imageUrl = image,
            onButtonClick = { openCart(context = context) },
            onDismissRequest = { viewModel.updateUIEvents(event = OrderDetailUIEvent.DismissAddedCartProductPopup) }
        )
    }

    // The drawer content and the page content share the same drawerState and scope, so both
    // operate on a single drawer instance.
    CustomModalDrawerWithContent(
        drawerState = drawerState,
        scope = scope,
        drawerContent = {
            RenderDrawerContent(
                interactionSource = interactionSource,
                model = viewModel,
                drawerState = drawerState,
                scope = scope,
                drawerUIState = drawerUIState
            )
        },
        content = {
            RenderOrderDetailContent(
                modifier = modifier,
                model = viewModel,
                onBack = onBack,
                context = context,
                uiState = uiState,
                onAction = onAction,
                onRefresh = onRefresh,
                onCopyClick = onCopyClick,
                linkBottomSheetData = linkBottomSheetData,
                orderDetailManager = orderDetailManager,
                onNavigate = onNavigate,
                setModalVisibility = { isAgreementSheetShowed = it }
            )
        }
    )

}

/**
 * Lays out the drawer as a row. A clickable transparent box fills the left 40% of the row's width
 * and acts as a close area; the drawer panel itself comes after it.
 */
@Composable
private fun RenderDrawerContent(
    interactionSource: MutableInteractionSource,
    model: OrderDetailViewModel,
    drawerState: DrawerState,
    scope: CoroutineScope,
    drawerUIState: State<DrawerUIStateModel>
) {
    Row(
        modifier = Modifier
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(modifier = Modifier
            .fillMaxWidth(.4f)
            .fillMaxHeight()
            .clickable(interactionSource = interactionSource, indication = null) {
                // Closing goes through the view model, not drawerState, so isOpen flips to false.
                // The LaunchedEffect in OrderDetailScreen then closes the drawer and shows the
                // bottom bar again.
                model.updateDrawerUIEvents(
                    event = DrawerUIState.Close
                )
            })
        // drawerTitle is a string resource id and is resolved here. Item taps, second-action taps,
        // the bottom button and the back arrow all become DrawerUIState events.
        CustomModalDrawerContent(
            drawerState = drawerState,
            scope = scope,
            title = stringResource(id = drawerUIState.value.drawerTitle),
            closeIconLocation = drawerUIState.value.closeIconLocation,
            items = drawerUIState.value.currentItems,
            drawerClosedOnItemClicked = drawerUIState.value.isDrawerClosedOnItemClicked,
            buttonContent = {
                RenderDrawerButton(
                    model = model,
                    drawerUIStateModel = drawerUIState
                )
            },
            onBackClick = {
                openBackOrClose(model = model, drawerUIStateModel = drawerUIState)
            },
            onItemClick = {
                model.updateDrawerUIEvents(
                    event = DrawerUIState.HandleClick(item = it)
                )
            },
            onItemClickSecond = {
                model.updateDrawerUIEvents(
                    event = DrawerUIState.HandleClickSecond(item = it)
                )
            }
        )
    }

}

/**
 * Renders the drawer's bottom button with the title and enabled flag from the current drawer
 * state. A click sends ButtonClick.
 */
@Composable
private fun RenderDrawerButton(
    model: OrderDetailViewModel,
    drawerUIStateModel: State<DrawerUIStateModel>
) {
    CustomModalDrawerButtonContent(
        buttonTitle = drawerUIStateModel.value.buttonTitle,
        isEnabled = drawerUIStateModel.value.buttonEnabled
    ) {
        model.updateDrawerUIEvents(
            event = DrawerUIState.ButtonClick
        )
    }
}

/**
 * Back from a size list, meaning its first item is a SizeDrawerUIModel, sends OpenBackDrawer to
 * return to the previous drawer page. Any other list, or an empty one, sends Close. For example, a
 * list of sizes goes back one step, while a list of other item types closes the drawer.
 */
private fun openBackOrClose(model: OrderDetailViewModel, drawerUIStateModel: State<DrawerUIStateModel>) {
    if (drawerUIStateModel.value.currentItems.isNotEmpty()) {
        if (drawerUIStateModel.value.currentItems.first() is SizeDrawerUIModel) {
            model.updateDrawerUIEvents(
                event = DrawerUIState.OpenBackDrawer
            )
        } else {
            model.updateDrawerUIEvents(
                event = DrawerUIState.Close
            )
        }
    } else {
        model.updateDrawerUIEvents(
            event = DrawerUIState.Close
        )
    }
}

/**
 * A Box is used so that the error popup can sit over the column that holds the top bar and the
 * order body.
 */
@Composable
private fun RenderOrderDetailContent(
    modifier: Modifier,
    model: OrderDetailViewModel,
    onBack: () -> Unit,
    context: Context,
    uiState: State<OrderDetailUIStateModel>,
    onAction: () -> Unit,
    onRefresh: () -> Unit,
    onCopyClick: (String) -> Unit,
    linkBottomSheetData: MutableState<LinkBottomSheetData?>,
    orderDetailManager: OrderDetailManager,
    onNavigate: () -> Unit,
    setModalVisibility: (Boolean) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(top = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The back arrow calls onBack, and the end icon starts a call to help through
            // dialHelp.
            TopBarView(
                model = TopBarComponentUIModel(
                    title = stringResource(R.string.order_detail_title),
                    shouldShowBackIcon = true,
                    endIcon = ImageVector.vectorResource(R.drawable.ic_call_center)
                ),
                onBack = {
                    onBack()
                },
                onAction = {
                    dialHelp(context)
                }
            )
            // The order body appears only when screenType is LOADED. For any other screen type
            // only the top bar is shown.
            AnimatedVisibility(visible = uiState.value.screenType == OrderDetailScreenType.LOADED) {
                RenderOrderDetailScreen(
                    onAction = onAction,
                    model = model,
                    onRefresh = onRefresh,
                    onCopyClick = onCopyClick,
                    linkBottomSheetData = linkBottomSheetData,
                    orderDetailManager = orderDetailManager,
                    onNavigate = onNavigate,
                    uiState = uiState,
                    setModalVisibility = setModalVisibility
                )
            }
        }
        // An empty or null message shows no popup. Both the dismiss action and the OK button clear
        // the message in the view model and then leave the screen through onBack.
        if (uiState.value.errorMessage.isNullOrEmpty().not()) {
            uiState.value.errorMessage?.let { errorMessage ->
                CustomPopUp(
                    onDismiss = { model.updateUIEvents(event = OrderDetailUIEvent.HideErrorMessage); onBack() },
                    model = CustomPopUpComponentUIModel(
                        title = stringResource(R.string.error_something_wrong),
                        description = errorMessage,
                        firstButtonText = stringResource(R.string.common_ok)
                    )
                ) {
                    model.updateUIEvents(event = OrderDetailUIEvent.HideErrorMessage); onBack()
                }
            }
        }
    }
}

/**
 * Builds the scrollable body with a 16dp gap between children. The buttons and the split-delivery
 * card animate in and out as their flags change.
 */
@Composable
private fun RenderOrderDetailScreen(
    onAction: () -> Unit,
    model: OrderDetailViewModel,
    onRefresh: () -> Unit,
    onCopyClick: (String) -> Unit,
    linkBottomSheetData: MutableState<LinkBottomSheetData?>,
    orderDetailManager: OrderDetailManager,
    onNavigate: () -> Unit,
    uiState: State<OrderDetailUIStateModel>,
    setModalVisibility: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(transparentGrayBackgroundColor),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        AnimatedVisibility(visible = uiState.value.orderDetailUIModel.isCancelButtonVisible) {
            // The cancel button is wired to the screen's onAction.
            RenderCancelButton(onAction = onAction)
        }
        AnimatedVisibility(visible = uiState.value.orderDetailUIModel.isRefundButtonVisible) {
            // The refund button is wired to the screen's onRefresh, passed in as this composable's
            // onAction.
            RenderRefundButton(onAction = onRefresh)
        }
        AnimatedVisibility(visible = uiState.value.orderDetailUIModel.splitDeliveryMessage != null) {
            RenderSplitDeliveryCard(uiState = uiState)
        }
        // Groups with no products are skipped, but index still counts every group. If group 0 is
        // empty, clicks in the next group carry index 1.
        uiState.value.orderDetailUIModel.orderDetailUIItems.forEachIndexed { index, item ->
            if (item.products.isNotEmpty()) {
                // A card tap sends OnRateClicked with the product and its group index. The product
                // action button opens the drawer for that product through DrawerUIState.Create.
                OrderDetailContentItem(
                    model = item,
                    onProductCardClick = {
                        model.updateUIEvents(
                            event = OrderDetailUIEvent.OnRateClicked(
                                product = it,
                                index = index
                            )
                        )
                    },
                    onProductCodeClick = onCopyClick,
                    showBottomSheetState = linkBottomSheetData,
                    onProductActionClick = {
                        model.updateDrawerUIEvents(
                            event = DrawerUIState.Create(
                                orderDetailProductUIModel = it
                            )
                        )
                    }
                )

            }
        }
        // The info section is rendered only when the model has information; without it there is no
        // agreement or total-price entry point.
        uiState.value.orderDetailUIModel.orderDetailInformationUIModel?.let {
            OrderDetailInfo(
                model = it,
                onAgreementClick = { type ->
                    // 1 selects the pre-information form, anything else the distance sales agreement
                    if (type == 1) {
                        // The other document is set to null, so the manager holds exactly one
                        // document when onNavigate runs.
                        orderDetailManager.preInformationForm =
                            uiState.value.orderDetailUIModel.preInformationForm
                        orderDetailManager.distancesSaleAgreement = null
                    } else {
                        orderDetailManager.preInformationForm = null
                        orderDetailManager.distancesSaleAgreement =
                            uiState.value.orderDetailUIModel.distancesSaleAgreement
                    }
                    onNavigate()
                },
                onTotalPriceClick = { setModalVisibility(true) }
            )
        }
        // Adds 124dp of empty space after the last section, at the end of the scrollable column.
        Spacer(modifier = Modifier.height(124.dp))
    }
}

/**
 * Filled button at 40% of the parent width with fixed text; it calls the callback it is given.
 */
@Composable
private fun RenderCancelButton(
    onAction: () -> Unit
) {
    CustomSelrorenButton(
        outlined = false,
        text = "Siparişi İptal Et",
        modifier = Modifier.fillMaxWidth(.4f),
        onClick = onAction
    )
}

/**
 * Same layout as the cancel button, with its own fixed text.
 */
@Composable
private fun RenderRefundButton(
    onAction: () -> Unit
) {
    CustomSelrorenButton(
        outlined = false,
        text = "Siparişi İade Et",
        modifier = Modifier.fillMaxWidth(.4f),
        onClick = onAction
    )
}

/**
 * Shows the split-delivery notice in a rounded card with the warning background color.
 */
@Composable
private fun ColumnScope.RenderSplitDeliveryCard(
    uiState: State<OrderDetailUIStateModel>
) {

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .align(Alignment.CenterHorizontally),
        colors = CardDefaults.cardColors(containerColor = warningMessageBackgroundColor),
        shape = RoundedCornerShape(5.dp)
    ) {
        RenderSplitDeliveryContent(uiState = uiState)
    }

}

@Composable
private fun ColumnScope.RenderSplitDeliveryContent(
    uiState: State<OrderDetailUIStateModel>
) {
    // The title row, made of an icon and a title, appears only when the message has a title. The
    // message text is always drawn and falls back to an empty string when it is null.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .align(Alignment.CenterHorizontally)
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (uiState.value.orderDetailUIModel.splitDeliveryMessage?.title != null) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_info_circle),
                    contentDescription = null,
                    tint = textColorNavyBlue
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = uiState.value.orderDetailUIModel.splitDeliveryMessage?.title ?: "",
                    style = CustomTextStyle.regularNavyBlueSmall
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = uiState.value.orderDetailUIModel.splitDeliveryMessage?.message ?: "",
            style = CustomTextStyle.regularNavyBlueSmall
        )
    }
}

/**
 * The cart opens only if the activity found from the context implements MainActivityActions;
 * otherwise the click has no effect.
 */
private fun openCart(context: Context) {
    val activity = context.findActivity()
    if (activity is MainActivityActions) {
        activity.openCart()
    }
}
