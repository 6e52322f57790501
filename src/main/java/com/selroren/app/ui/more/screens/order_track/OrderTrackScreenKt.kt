/*
 * Runs the order-tracking screen for guests. It reads two flows from the view model: the form
 * state (mail, order number, popup flags) and the order-detail lookup state. Each lookup state
 * becomes a loading dialog, an error popup or navigation to the guest order-detail route. Errors
 * are sorted into LOGIN, ORDER or MAIL and sent back to the view model, and the popup block reads
 * that type from the form state. Form edits and the continue button are forwarded as
 * OrderTrackUIEvent values.
 */
package com.selroren.app.ui.more.screens.order_track

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.utils.launchCheckUser
import com.selroren.feature.orders.ui.routeForOrderDetail

@Composable
fun OrderTrackScreen(
    onNavigationEvent: (String) -> Unit,
    model: OrderTrackViewModel = hiltViewModel(),
    onNavigate: (String) -> Unit,
) {
    val context = LocalContext.current
    val uiStates by model.uiStates.collectAsStateWithLifecycle()
    val orderDetailState by model.orderDetail.collectAsStateWithLifecycle()

    val loginActivityResultLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (UserAccountManager.getInstance().isLogged()) {
                onNavigationEvent("back_pressed")
            }
        }

    // This branch runs on every recomposition, so the event calls below are repeated for as long
    // as the state stays the same.
    when (val detailState = orderDetailState) {
        is UIState.Empty -> {}
        is UIState.Error -> {
            // The order of checks matters: "login" wins over "Incorrect OrderNumber". A null
            // message or any other text falls through to MAIL. For example, "Incorrect
            // OrderNumber" gives ORDER, and a null exception gives MAIL.
            val message = detailState.exception?.message
            if (message != null && message.contains("login")) {
                model.updateUIEvent(OrderTrackUIEvent.ShowPopUp(errorType = OrderTrackErrorType.LOGIN))
            } else if (message != null && message.contains("Incorrect OrderNumber")) {
                model.updateUIEvent(OrderTrackUIEvent.ShowPopUp(errorType = OrderTrackErrorType.ORDER))
            } else {
                model.updateUIEvent(OrderTrackUIEvent.ShowPopUp(errorType = OrderTrackErrorType.MAIL))
            }
        }

        is UIState.Loading -> {
            LoadingDialog()
        }

        is UIState.Success -> {
            // The guest flag is always true here. The route is filled from the current form values
            // against the given path pattern.
            val destination = routeForOrderDetail(
                uiStates.orderNo,
                true,
                uiStates.mail,
                "more_order_detail/{orderNo}/{isGuest}/{guestMail}"
            )
            onNavigate(destination)
            // Sent right after onNavigate, because while orderDetail stays Success, each
            // recomposition would call onNavigate again.
            model.updateUIEvent(OrderTrackUIEvent.ClearState)
        }
    }

    // errorType is read from the form state and is not taken from the when-branch above.
    if (uiStates.showPopUp) {

        val errorModel = getErrorModel(uiStates.errorType)

        CustomPopUp(
            onDismiss = { model.updateUIEvent(OrderTrackUIEvent.HidePopUp()) },
            model = errorModel,
            onPrimaryClick = {
                if (uiStates.errorType == OrderTrackErrorType.LOGIN) {
                    // Only the LOGIN popup's primary button acts here. For MAIL and ORDER this
                    // callback does nothing.
                    context.launchCheckUser(
                        CheckUserNavArgs()
                    )
                }
            },
        )
    }

    // The form is always composed, including while the loading dialog or a popup is shown.
    OrderTrackScreenContent(
        onBackPressed = onNavigationEvent,
        email = uiStates.mail,
        orderNumber = uiStates.orderNo,
        onContinue = { model.updateUIEvent(OrderTrackUIEvent.ContinueButtonClicked) },
        context = context,
        onLoginClick = {
            context.launchCheckUser(
                CheckUserNavArgs()
            )
        },
        onEmailChanged = { model.updateUIEvent(OrderTrackUIEvent.UpdateMail(it)) },
        onOrderNumberChanged = { model.updateUIEvent(OrderTrackUIEvent.UpdateOrderNo(it)) },

        )
}

/**
 * Marked composable because stringResource needs composition. LOGIN gets a second cancel button,
 * while MAIL and ORDER share the check-information description and a single OK button.
 */
@Composable
fun getErrorModel(type: OrderTrackErrorType): CustomPopUpComponentUIModel {
    return when (type) {
        OrderTrackErrorType.LOGIN -> {
            CustomPopUpComponentUIModel(
                title = stringResource(R.string.registered_mail),
                description = stringResource(R.string.registered_mail_description),
                firstButtonText = stringResource(R.string.login_title),
                secondButtonText = stringResource(R.string.common_cancel),
            )
        }

        OrderTrackErrorType.MAIL -> {
            CustomPopUpComponentUIModel(
                title = stringResource(R.string.mail_error),
                description = stringResource(R.string.check_information),
                firstButtonText = stringResource(R.string.common_ok),
            )
        }

        OrderTrackErrorType.ORDER -> {
            CustomPopUpComponentUIModel(
                title = stringResource(R.string.order_not_found),
                description = stringResource(R.string.check_information),
                firstButtonText = stringResource(R.string.common_ok),
            )
        }
    }
}
