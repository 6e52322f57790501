/*
 * Shows a full-screen white checkout waiting screen, centred on both axes, whose content depends
 * on whether a payment mode is passed. With no mode it shows an animation and two fixed lines of
 * text. With a mode it shows that mode's logo, a message formatted with the mode's display name,
 * and a cancel label that calls onCancel. It holds no state, so the caller picks the variant by
 * passing or leaving out pay.
 */
package com.selroren.feature.checkout.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.CustomLottieView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.noRippleClick

/**
 * Both parameters have defaults, so a call with no arguments gives the plain loading variant, and
 * its cancel action does nothing.
 */
@Composable
fun PurchaseLoadingContent(
    modifier: Modifier = Modifier,
    pay: PaymentModeTypeWorldPay? = null,
    onCancel: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image block and the text block below test the same null check, so the logo always
        // appears with the matching message and cancel label.
        if (pay != null) {
            // The WORLD_PAY logo takes half the width and every other mode takes 0.3 of it;
            // FillWidth scales the height to keep the image's proportions.
            Image(
                painterResource(
                    when (pay) {
                        // Any mode other than the two named ones falls back to the generic
                        // purchase drawable.
                        PaymentModeTypeWorldPay.WORLD_PAY -> R.drawable.ic_worldpay_horizontal
                        PaymentModeTypeWorldPay.YAPI_KREDI -> R.drawable.ic_yapikredi
                        else -> R.drawable.ic_purchase_loading_big
                    }
                ),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(fraction = if (pay == PaymentModeTypeWorldPay.WORLD_PAY) 0.5f else 0.3f),
                contentScale = ContentScale.FillWidth
            )
        } else {
            CustomLottieView(
                rawRes = R.raw.checkout_siparis_aliniyor,
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.3f),
            )
        }

        if (pay == null) {
            Text(
                text = stringResource(id = R.string.purchase_loading_title),
                style = CustomTextStyle.regularNavyBlueLarge,
                modifier = Modifier.padding(top = 48.dp)
            )
            Text(
                text = stringResource(id = R.string.common_please_wait),
                style = CustomTextStyle.regularLightGreySmall,
                modifier = Modifier.padding(top = 10.dp)
            )
        } else {
            // The resource takes one format argument; WORLD_PAY supplies its own name and every
            // other non-null mode supplies the second label.
            Text(
                text = stringResource(
                    id = R.string.to_continue_return_to_the_s_mobile_application_and_complete_your_payment_transaction,
                    if (pay == PaymentModeTypeWorldPay.WORLD_PAY) "WorldPay" else "Yapı Kredi"
                ),
                style = CustomTextStyle.regularLightGreyLarge,
                textAlign = TextAlign.Center,
                color = textColorNavyBlue,
                modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
            )
            // Inside the Column this spacer takes a tenth of the available height, which pushes
            // the cancel label further down.
            Spacer(modifier = Modifier.fillMaxHeight(fraction = 0.1f))

            // The fixed 50dp height gives the clickable label a taller tap area than its text
            // alone.
            Text(
                text = stringResource(id = R.string.cancel_transaction),
                style = CustomTextStyle.regularLightGreyLarge,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .height(50.dp)
                    .noRippleClick {
                        onCancel.invoke()
                    })
        }
    }
}

@Preview
@Composable
private fun LoadingPreview() {
    // The preview shows only the WORLD_PAY variant.
    PurchaseLoadingContent(pay = PaymentModeTypeWorldPay.WORLD_PAY)
}
