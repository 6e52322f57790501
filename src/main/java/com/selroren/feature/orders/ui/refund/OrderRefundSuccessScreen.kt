/*
 * Shows the confirmation screen after a refund request: a success icon and message, the refund
 * cargo code with a copy button, three numbered return steps drawn by OrderRefundSteps, and
 * buttons to go home or to the order detail. It reads shared state from
 * OrderDetailManager.instance, taking the refund cargo code at composition. The order number,
 * guest flag and guest mail are taken only when the detail button is pressed. Order-detail
 * navigation leaves through the onNavigate callback as a route string from routeForOrderDetail,
 * while going home and dialing help act on the Context directly.
 */
package com.selroren.feature.orders.ui.refund

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selroren.app.managers.OrderDetailManager
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.quickFilterSelectedContainer
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.dialHelp
import com.selroren.core.ui.utils.statusBarHeight
import com.selroren.core.ui.utils.widthPercent
import com.selroren.feature.orders.ui.cancel.goToHomeScreen
import com.selroren.feature.orders.ui.routeForOrderDetail

/**
 * Draws one numbered step row: a circled step number, an icon and a description inside a
 * full-width card. The step number is a String, so the caller sets the exact label shown.
 */
@Composable
fun OrderRefundSteps(
    description: String,
    icon: ImageVector,
    stepNumber: String,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(transparentGrayBackgroundColor)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp, horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The box has no fixed size, so the clipped circle follows the bounds of the number
            // text.
            Box(
                modifier = Modifier.clip(CircleShape).background(searchbar_bg),
                contentAlignment = Alignment.Center
            ) {
                Text(stepNumber, style = CustomTextStyle.regularNavyBlueMedium)
            }
            Icon(icon, "", tint = textColorNavyBlue)
            Text(description, style = CustomTextStyle.regularNavyBlueSmall)
        }
    }
}

@Composable
fun OrderRefundSuccessScreen(modifier: Modifier = Modifier, onNavigate: (String) -> Unit) {

    val context = LocalContext.current
    // Read once per composition, so the code shown and the code copied by the button are the same
    // captured value.
    val refundCargoCode = OrderDetailManager.instance.refundCargoCode
    val clipboardManager = LocalClipboardManager.current
    val configuration = LocalConfiguration.current


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.fillMaxWidth().background(Color.White)
    ) {
        // Pushes the content below the status bar; the number from statusBarHeight is used as a dp
        // value.
        Spacer(modifier = Modifier.height(statusBarHeight(context.resources).dp))
        // The back icon is hidden and onBack does nothing, so this screen offers no back action
        // from the bar; the bar's action dials help through dialHelp with the current context.
        TopBarView(
            model = TopBarComponentUIModel(
                stringResource(R.string.order_detail_product_cancel),
                shouldShowBackIcon = false
            ), onBack = {
            }, onAction = {
                dialHelp(context = context)

            }
        )

        Separator()

        // Only this inner column scrolls, so the top bar and separator above it stay in place
        // while the refund details move.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_check_circle),
                contentDescription = "",
                modifier = Modifier.padding(top = 32.dp)
            )

            Text("İade talebiniz alındı", style = CustomTextStyle.regularNavyBlueLarge)

            Text(
                "İade etmek istediğiniz ürünleri 15 gün içinde kargo firmasına ücretsiz teslim edebilirsiniz.",
                textAlign = TextAlign.Center,
                style = CustomTextStyle.regularLightGreySmall
            )

            // SpaceBetween in the row below puts the code text on the left and the copy button on
            // the right.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(quickFilterSelectedContainer)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            stringResource(R.string.yurtici_cargo_refund_code),
                            style = CustomTextStyle.regularPinkSmall
                        )

                        Text(
                            refundCargoCode,
                            style = CustomTextStyle.regularPinkLarge
                        )
                    }

                    // The button width comes from widthPercent with 0.35f and the current
                    // configuration rather than from its content.
                    CustomSelrorenButton(
                        outlined = false,
                        text = "Kodu Kopyala",
                        modifier = Modifier.widthPercent(0.35f, configuration)
                    ) {
                        // Copies the captured refundCargoCode as plain AnnotatedString text, then
                        // confirms with a long toast using the copied string resource.
                        clipboardManager.setText(AnnotatedString(refundCargoCode))
                        Toast.makeText(context,context.getString(R.string.copied) , Toast.LENGTH_LONG).show()
                    }

                }
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {

                // Steps are numbered by the string literals "1", "2" and "3" passed in order, so
                // adding or reordering a step means renumbering these by hand.
                OrderRefundSteps(
                    "Ürünleri paketleyin.",
                    ImageVector.vectorResource(R.drawable.ic_my_orders),
                    "1"
                )

                OrderRefundSteps(
                    "Yukarıdaki bilgiler doğrultusunda 15 gün\niçinde kargo firmasına ücretsiz teslim edin.",
                    ImageVector.vectorResource(R.drawable.ic_cargo_truck),
                    "2"
                )

                OrderRefundSteps(
                    "Ürünleri teslim alalım, inceleyelim ve para\niadenizi yapalım.",
                    ImageVector.vectorResource(R.drawable.ic_payment_card),
                    "3"
                )

            }

            // Holds the two closing buttons stacked at full width with no spacing set between
            // them.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The first argument is the outlined flag, as named at the copy button: false here
                // gives the filled continue-shopping button, and true below gives the outlined
                // one.
                CustomSelrorenButton(
                    false,
                    stringResource(R.string.payment_completed_success_screen_continue_shopping_button),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Leaves through goToHomeScreen with the context instead of through
                    // onNavigate.
                    goToHomeScreen(context = context)
                }

                CustomSelrorenButton(
                    true,
                    stringResource(R.string.go_to_order_detail_message),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Order fields are read when the button is clicked, not at composition. A null
                    // guestMail is passed on as null.
                    with(OrderDetailManager.instance) {
                        // The route string built from the order fields is handed to the caller's
                        // onNavigate, which decides how to navigate to it.
                        onNavigate(
                            routeForOrderDetail(
                                orderNo = this.orderNo, isGuest = this.isGuest, guestMail =
                                this.guestMail
                            )
                        )
                    }
                }
            }

            // Adds 40dp of blank space after the last button so it does not sit against the bottom
            // edge when the column is scrolled to the end.
            Spacer(modifier = Modifier.height(40.dp))

        }
    }
}
