/*
 * Shows the screen that confirms an order was cancelled: a top bar, a check icon, two fixed
 * messages and two full-width buttons. It reads the order number, guest flag and guest mail from
 * the OrderDetailManager singleton and turns them into one order-detail route, which the filled
 * button passes to navigateToOrderDetail. The outlined button goes through goToHomeScreen, which
 * asks the hosting activity to open home. The top bar's action calls dialHelp with the current
 * context.
 */
package com.selroren.feature.orders.ui.cancel

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selroren.app.managers.OrderDetailManager
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.utils.dialHelp
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.statusBarHeight
import com.selroren.feature.orders.ui.routeForOrderDetail

/**
 * Full-screen presentation for the order cancellation success state.
 */
@Composable
fun OrderCancelSuccessScreen(
    modifier: Modifier = Modifier,
    navigateToOrderDetail: (String) -> Unit,
) {
    val context = LocalContext.current
    val title = stringResource(id = R.string.order_detail_product_cancel)
    // Order data is read from the shared OrderDetailManager singleton, so it must be filled before
    // this screen composes. A null guestMail is passed on as null.
    val orderNo = OrderDetailManager.instance.orderNo
    val isGuest = OrderDetailManager.instance.isGuest
    val guestMail = OrderDetailManager.instance.guestMail
    // The route is built once per composition and shared by the back handler and the order-detail
    // button, so both lead to the same destination.
    val orderDetailRoute = routeForOrderDetail(
        orderNo = orderNo,
        isGuest = isGuest,
        guestMail = guestMail,
    )

    BackHandler(enabled = false) {
        navigateToOrderDetail(orderDetailRoute)
    }

    val uiModel = TopBarComponentUIModel(
        title = title,
        shouldShowBackIcon = false
    )

    // The number returned here is used directly as a dp count by the Spacer below, which keeps the
    // top bar out from under the status bar.
    val statusBarHeight = statusBarHeight(context.resources)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(statusBarHeight.dp))
        // The top bar has no back button and onBack does nothing, so help is the only active
        // action.
        TopBarView(
            model = uiModel,
            onAction = { dialHelp(context) },
            onBack = {}
        )
        Separator()
        // Padding is 16dp on the sides and 32dp above and below. spacedBy puts 16dp only between
        // neighbours, so the five children get four 16dp gaps and none at the edges.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_check_circle),
                contentDescription = ""
            )

            Text(
                text = "Siparişiniz iptal edildi",
                style = CustomTextStyle.regularNavyBlueLarge
            )

            Text(
                text = "Para iadeniz 3 iş günü içinde ödeme yaptığınız karta gerçekleştirilecektir.",
                style = CustomTextStyle.regularLightGreySmall,
                textAlign = TextAlign.Center
            )

            // The outlined button leaves the orders flow through the activity rather than the
            // navigateToOrderDetail callback.
            CustomSelrorenButton(
                outlined = true,
                text = stringResource(R.string.payment_completed_success_screen_continue_shopping_button),
                modifier = Modifier.fillMaxWidth(),
                onClick = { goToHomeScreen(context) }
            )

            CustomSelrorenButton(
                outlined = false,
                text = stringResource(R.string.go_to_order_detail_message),
                modifier = Modifier.fillMaxWidth(),
                onClick = { navigateToOrderDetail(orderDetailRoute) }
            )
        }
    }
}

/**
 * If the context does not resolve to an activity that implements MainActivityActions, the safe
 * cast gives null and the tap does nothing.
 */
fun goToHomeScreen(context: Context) {
    val activity = context.findActivity()
    (activity as? MainActivityActions)?.openHome()
}
