/*
 * Renders the order-cancel screen and sends user actions to OrderCancelViewModel as
 * OrderCancelUIEvents. Content comes from uiState: the order's products and the selectable cancel
 * reasons. Picking a reason sends OrderCancelSelected, and the button sends OnContinueClick. The
 * cancel result arrives separately through cancelChannel. It drives a loading dialog, an error
 * popup or the onSuccess callback, and is reset with ResetCancelChannel after success or when the
 * popup is dismissed.
 */
package com.selroren.feature.orders.ui.cancel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.dialHelp
import com.selroren.core.ui.utils.statusBarHeight

/**
 * onSuccess is called from the Success effect below, and onBack only from the top bar's back
 * action.
 */
@Composable
fun OrderCancelScreen(
    modifier: Modifier = Modifier,
    model: OrderCancelViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onSuccess: () -> Unit
) {
    val context = LocalContext.current

    // uiState is read without an initial value, so it is a StateFlow; collection pauses while the
    // lifecycle is below STARTED.
    val screenState by model.uiState.collectAsStateWithLifecycle()
    // cancelChannel needs an explicit initial value, so nothing is shown until it emits.
    val cancelState by model.cancelChannel.collectAsStateWithLifecycle(UIState.Empty())

    // This runs during composition, so each branch runs again on every recomposition while the
    // state stays the same; success is handled once in an effect that then resets the channel.
    when (cancelState) {
        is UIState.Success -> LaunchedEffect(cancelState) {
            onSuccess.invoke()
            model.updateUIEvents(OrderCancelUIEvents.ResetCancelChannel)
        }

        is UIState.Error -> {
            (cancelState as UIState.Error).exception?.message?.let {
                // A popup appears only when the error carries a message; an Error without one
                // shows nothing and is never reset here.
                CustomPopUp(
                    onDismiss = {
                        model.updateUIEvents(OrderCancelUIEvents.ResetCancelChannel)
                    },
                    model = CustomPopUpComponentUIModel(
                        title = stringResource(R.string.common_multiple_error_title),
                        description = it,
                        firstButtonText = stringResource(R.string.common_ok)
                    )
                )
            }
        }

        is UIState.Loading -> {
            // The dialog is composed alongside the column below, so it sits over the screen for as
            // long as the state stays Loading.
            LoadingDialog()
        }

        is UIState.Empty -> {}
    }

    // The call-center icon matches the dialHelp action passed to TopBarView.
    val topBar = TopBarComponentUIModel(
        stringResource(R.string.order_detail_delivery_return_tracking_cancel),
        true,
        ImageVector.vectorResource(R.drawable.ic_call_center)
    )

    val scrollState = rememberScrollState()

    Column(
        modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keeps the content below the status bar, treating statusBarHeight's number as dp.
        Spacer(modifier = Modifier.height(statusBarHeight(context.resources).dp))
        TopBarView(topBar, { onBack.invoke() }, { dialHelp(context) })
        // Only this inner column scrolls, with 16 dp between the products, the reasons and the
        // button.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(transparentGrayBackgroundColor),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            //Product Area
            val orderDetailInformation = screenState.orderDetailUIModel.orderDetailDeliverItem
            // A missing delivery item yields an empty list, so OrderCancelProducts never gets
            // null.
            val products = orderDetailInformation?.products ?: listOf()

            OrderCancelProducts(products = products, orderID = model.orderId)

            //Cancel Reasons
            CancelReasons(reasonList = screenState.cancelReasons, onReasonSelected = {
                model.updateUIEvents(OrderCancelUIEvents.OrderCancelSelected(it))
            })

            //Bottom Items
            CustomSelrorenButton(
                false,
                "Sipari\u015fleri iptal et",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = {
                    model.updateUIEvents(OrderCancelUIEvents.OnContinueClick)
                })
            // This 140 dp space is part of the scrolling content, so the button can be scrolled up
            // away from the bottom edge.
            Spacer(modifier = Modifier.height(140.dp))
        }
    }

}
