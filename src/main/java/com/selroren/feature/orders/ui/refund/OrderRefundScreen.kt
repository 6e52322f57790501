/*
 * Shows the order refund form inside a drawer. The user selects products and writes a reason for
 * each one through the drawer. For cash or card on delivery orders, the user also enters a name,
 * surname and IBAN. Form content comes from the view model's uiState. A separate refundChannel
 * stream turns the submit outcome into an error popup, a loading dialog or the onSuccess callback.
 * Every user action goes to model.updateUIEvents as an OrderRefundUIEvents value, so apart from
 * drawer and scroll state the screen holds no form state of its own.
 */
package com.selroren.feature.orders.ui.refund

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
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
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerWithList
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.dialHelp
import com.selroren.core.ui.utils.statusBarHeight
import kotlinx.coroutines.launch

@Composable
fun OrderRefundScreen(
    modifier: Modifier = Modifier,
    model: OrderRefundViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onSuccess: () -> Unit
) {
    val context = LocalContext.current
    // This is the single source for the drawer, product list, payment fields, their errors and
    // isLoading, and it is collected only while the lifecycle is active.
    val state by model.uiState.collectAsStateWithLifecycle()

    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val coroutineScope = rememberCoroutineScope()

    // Starting from Empty means nothing is drawn for the refund outcome until the channel emits.
    val refundChannel by model.refundChannel.collectAsStateWithLifecycle(UIState.Empty())
    // Inside this when, state refers to the refund outcome and shadows the screen state above.
    when (val state = refundChannel) {
        is UIState.Error -> {
            // An Error whose exception or message is null shows no popup at all. Dismissing the
            // popup resets the channel so the same error is not drawn again.
            state.exception?.message?.let { errorMessage ->
                CustomPopUp(onDismiss = {
                    model.updateUIEvents(OrderRefundUIEvents.ResetRefundChannel)
                }, model = CustomPopUpComponentUIModel(
                    title = stringResource(R.string.common_multiple_error_title),
                    description = errorMessage,
                    firstButtonText = stringResource(R.string.common_ok)
                ))
            }
        }

        is UIState.Loading -> LoadingDialog()
        is UIState.Success<*> -> LaunchedEffect(state) {
            // The effect is keyed on the Success value, so it runs once per distinct result. The
            // reset that follows returns the channel to a state that draws nothing.
            onSuccess()
            model.updateUIEvents(OrderRefundUIEvents.ResetRefundChannel)
        }
        is UIState.Empty -> Unit
    }

    // The drawer's title and items are taken from state. Whatever the view model last put there,
    // such as the reason list after OpenDrawerForRefundReason, is what the drawer shows.
    CustomModalDrawerWithList(
        drawerState,
        coroutineScope,
        state.drawerTitle,
        items = state.drawerItems,
        onItemClick = {
            model.updateUIEvents(OrderRefundUIEvents.DrawerClicked(it))
        }
    ) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The returned height is used directly as a dp value to push the content below the
            // status bar.
            val statusBarHeight = statusBarHeight(context.resources)
            Spacer(modifier = Modifier.height(statusBarHeight.dp))
            // The back arrow calls onBack, and the action icon calls dialHelp with the current
            // context.
            TopBarView(TopBarComponentUIModel(
                stringResource(R.string.order_detail_delivery_return_tracking),
                true,
                ImageVector.vectorResource(R.drawable.ic_call_center)
            ), { onBack() }, onAction = { dialHelp(context) })
            Separator()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(color = transparentGrayBackgroundColor),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The reason event is sent before the drawer opens, so the view model can fill in
                // the title and items for that product code. open is a suspend call, so it is
                // launched in the remembered scope.
                OrderRefundProductContent(products = state.products, onProductSelected = {
                    model.updateUIEvents(OrderRefundUIEvents.UpdateProductList(it))
                }, onWriteReason = {
                    model.updateUIEvents(
                        OrderRefundUIEvents.OpenDrawerForRefundReason(
                            title = context.getString(R.string.order_refund_reason_title),
                            productCode = it
                        )
                    )
                    coroutineScope.launch {
                        drawerState.open()
                    }
                })
                // If any link in this chain is null, the payment type is null and the payment
                // section stays hidden.
                val paymentType = state.orderDetailUIModel?.orderDetailInformationUIModel?.paymentType
                // The match ignores case and surrounding spaces. For example, " CashOnDelivery "
                // becomes "cashondelivery" and is shown, while "CreditCard" is not in the list and
                // stays hidden.
                AnimatedVisibility(
                    visible = paymentType?.trim()
                        ?.lowercase() in listOf(
                        "creditcardondelivery",
                        "cashondelivery"
                    )
                ) {
                    // Null field values are shown as empty text. Each keystroke is sent to the
                    // view model, which supplies the error values passed back in.
                    OrderRefundPaymentContent(
                        name = state.name.orEmpty(),
                        nameError = state.nameError,
                        onNameChange = {
                            model.updateUIEvents(OrderRefundUIEvents.UpdateName(it))
                        },
                        surname = state.surname.orEmpty(),
                        surnameError = state.surnameError,
                        onSurnameChange = {
                            model.updateUIEvents(OrderRefundUIEvents.UpdateSurName(it))
                        },
                        iban = state.iban.orEmpty(),
                        ibanError = state.ibanError,
                        onIbanChange = {
                            model.updateUIEvents(OrderRefundUIEvents.UpdateIBAN(it))
                        }
                    )
                }
                // The button only sends OnContinueClick. Checking the fields and submitting are
                // left to the view model, and the result arrives through refundChannel.
                CustomSelrorenButton(
                    false,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = stringResource(R.string.order_detail_delivery_return_tracking),
                    onClick = {
                        model.updateUIEvents(OrderRefundUIEvents.OnContinueClick)
                    },
                )
                // This adds a fixed 140dp of empty space at the end of the scrolling column.
                Spacer(modifier = Modifier.height(140.dp))
            }
        }
    }
    // This loading dialog follows the screen state and is separate from the refundChannel Loading
    // case, so both can appear at the same time.
    if (state.isLoading) {
        LoadingDialog()
    }
}
