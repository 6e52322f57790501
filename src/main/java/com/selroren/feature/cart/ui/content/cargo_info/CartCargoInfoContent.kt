/*
 * Renders the cart's shipping block from the delivery data held by the AppInitManager singleton.
 * CartCargoInfoContent works out how much more the cart must reach for free shipping, builds the
 * label and passes it with styling flags to CartCargoInfoItem. That item draws an icon and then
 * either plain text or a HighlightedText. An expected-delivery row follows only when a shipping
 * time exists.
 */
package com.selroren.feature.cart.ui.content.cargo_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.text.HighlightedText
import com.selroren.core.ui.custom.view.text.Highlight
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.feature.init.AppInitManager

@Composable
fun CartCargoInfoContent(
    modifier: Modifier = Modifier,
    totalItemsPrice: Double,
    currencySymbol: String? = null
) {
    // If this is null, neither row is drawn, but the Column and its padding are still emitted.
    val deliveryInfo = AppInitManager.getInstance().deliveryInfo
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 20.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A null freeShipping counts as a threshold of 0.0, so any non-negative total yields a
        // difference of 0.0 and the free-shipping text.
        deliveryInfo?.let { delivery ->
            // Remaining amount until free shipping applies
            val shippingDiff =
                if ((delivery.freeShipping?.toDouble() ?: 0.0) <= totalItemsPrice) 0.0
                else (delivery.freeShipping?.toDouble() ?: 0.0) - totalItemsPrice
            // Example: threshold 500 and total 320 give 180.0, which is formatted with Locale.US
            // as "180.00", becomes "180,00" and gets the fixed symbol prefix. Locale.US pins the
            // dot so the replace always finds it.
            val freeText =
                if (shippingDiff == 0.0) stringResource(R.string.free_shipping_text)
                else stringResource(
                    R.string.cart_free_cargo_limit_text,
                    "\u20ba".plus(
                        "%.2f".format(Locale.US, shippingDiff).replace(".", ",")
                    ),
                )
            // When shipping is free, the text is the currency symbol, a space and the free text,
            // and highlighting is on so the symbol span gets the line-through style. If
            // currencySymbol is null, the text starts with a bare space. Otherwise plain pink text
            // is shown.
            CartCargoInfoItem(
                text = if (shippingDiff == 0.0) currencySymbol.orEmpty().plus(" ").plus(freeText) else freeText,
                vector = ImageVector.vectorResource(R.drawable.ic_cargo_truck),
                isHighlighted = shippingDiff == 0.0,
                currencySymbol = currencySymbol.orEmpty(),
                isShippingDiff = true,
                isLineThrough = true
            )
        }
        // The second row appears only for a non-null, non-empty shippingTime, which is filled into
        // the date-range string.
        deliveryInfo?.shippingTime?.takeIf { it.isNotEmpty() }?.let {
            CartCargoInfoItem(
                text = stringResource(R.string.product_details_screen_expected_delivery_date_range, it),
                vector = ImageVector.vectorResource(R.drawable.ic_order_track),
            )
        }
    }
}

/**
 * isShippingDiff selects the price color or navy for the icon and text. isHighlighted swaps plain
 * Text for HighlightedText over currencySymbol. onClick is wired only through that highlight, and
 * isArrowVisible appends a trailing arrow.
 */
@Composable
fun CartCargoInfoItem(
    text: String,
    vector: ImageVector,
    onClick: () -> Unit = {},
    isHighlighted: Boolean = false,
    currencySymbol: String = "",
    isShippingDiff: Boolean = false,
    isLineThrough: Boolean = false,
    isArrowVisible: Boolean = false
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            imageVector = vector,
            modifier = Modifier.size(20.dp),
            contentDescription = "",
            tint = if (isShippingDiff) productPriceColor else textColorNavyBlue
        )
        Spacer(modifier = Modifier.width(16.dp))
        if (isHighlighted) {
            // isLineThrough picks between line-through and underline for the highlighted span.
            HighlightedText(
                text = text,
                highlights = listOf(
                    Highlight(
                        currencySymbol,
                        "todo fill here",
                        onClick = {
                            onClick()
                        }
                    )
                ),
                highlightStyle = SpanStyle(
                    fontSize = 11.sp,
                    fontFamily = Type.workSansRegular,
                    textDecoration = if (isLineThrough) TextDecoration.LineThrough else TextDecoration.Underline,
                    color = if (isShippingDiff) productPriceColor else textColorNavyBlue
                ),
                textStyle = CustomTextStyle.regularLightGreySmall.copy(
                    color = if (isShippingDiff) productPriceColor else textColorNavyBlue,
                )
            )
        } else Text(
            text = text, style = if (isShippingDiff)
                CustomTextStyle.regularPinkSmall
            else
                CustomTextStyle.regularNavyBlueSmall
        )
        // This gap is added even when the arrow is hidden, so the row always ends with 6dp of
        // trailing space after the text.
        Spacer(modifier = Modifier.width(6.dp))
        if (isArrowVisible)
            Icon(
                painter = painterResource(id = R.drawable.ic_right_arrow),
                modifier = Modifier.size(14.dp),
                contentDescription = "",
                tint = textColorNavyBlue
            )
    }
}
