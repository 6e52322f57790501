/*
 * Renders the product-detail trust area: a divider and a column of icon-and-text rows about free
 * shipping, installments, delivery time and refunds, driven by the delivery info held by
 * AppInitManager. ProductDetailTrustAreaComponent reads that info during composition and turns its
 * free-shipping value into a threshold. It compares that threshold with the price to decide
 * whether the free-shipping row animates in, and uses isExpanded to swap the refund rows. The
 * installment and delivery rows are drawn by TrustAreaItem, which lays out an icon, plain or
 * partly highlighted text and an optional arrow, and forwards taps to the caller's callbacks.
 */
package com.selroren.app.ui.product.detail.components

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.resources.R
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.divider.CustomHorizontalDivider
import com.selroren.core.ui.custom.view.text.HighlightedText
import com.selroren.core.ui.custom.view.text.Highlight
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.feature.init.AppInitManager

@Composable
fun ProductDetailTrustAreaComponent(
    onSelect: ((String) -> Unit)? = {},
    price: Double,
    isExpanded: Boolean
) {

    val deliveryInfo = AppInitManager.getInstance().deliveryInfo
    val context = LocalContext.current
    // When no delivery info is available, nothing is emitted at all, not even the divider.
    if (deliveryInfo != null) {
        val freeShipping: Double = if (deliveryInfo.freeShipping.isNullOrEmpty()) {
            0.0
        } else {
            try {
                deliveryInfo.freeShipping?.toDouble() ?: 0.0

            } catch (e: Exception) {
                0.0
            }
        }

        // The comparison is strict: with a threshold of 150.0, a price of 200.0 shows the row, a
        // price of exactly 150.0 hides it, and a threshold of 0.0 shows it for any positive price.
        val showFreeShipping = price > freeShipping

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CustomHorizontalDivider()

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {


                AnimatedVisibility(visible = showFreeShipping) {
                    renderFreeShippingItem()
                }

                // The trailing lambda binds to onRowClick, the last parameter of TrustAreaItem, so
                // a tap anywhere on the row runs it.
                TrustAreaItem(
                    title = stringResource(id = R.string.interest_free_installment_options),
                    icon = ImageVector.vectorResource(id = R.drawable.icons_bank_card_double_1),
                    showArrow = true
                ) {
                    // The context is resolved to its activity; if that activity does not implement
                    // MainActivityActions, the tap does nothing.
                    val activity = context.findActivity()
                    if (activity is MainActivityActions) {
                        activity.showInstallmentDrawer()
                    }
                }

                TrustAreaItem(
                    title = stringResource(
                        id = R.string.product_details_screen_expected_delivery_date_range,
                        deliveryInfo.shippingTime ?: ""
                    ),
                    icon = ImageVector.vectorResource(id = R.drawable.ic_order_track)
                )





                // This block and the next use opposite conditions, so exactly one of the two
                // refund rows is visible at a time.
                AnimatedVisibility(visible = !isExpanded) {
                    renderNotRefundableItem()
                }

                AnimatedVisibility(visible = isExpanded) {
                    renderRefundAndExchangeItem()
                }


            }
        }
    }

}


/**
 * Draws one trust row. The tint and plain text style switch to the price colours when
 * priceHighlight is set. When highlighted is true, title is rendered through HighlightedText with
 * highlightText as the tappable span.
 */
@Composable
fun TrustAreaItem(
    title: String,
    icon: ImageVector,
    onTextClick: (() -> Unit)? = {},
    highlighted: Boolean = false,
    highlightText: String? = "",
    priceHighlight: Boolean = false,
    showArrow: Boolean = false,
    onRowClick: (() -> Unit)? = {}
) {
    Row(
        modifier = Modifier.fillMaxWidth().noRippleClick { onRowClick?.invoke() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            imageVector = icon,
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = if (priceHighlight) productPriceColor else textColorNavyBlue
        )

        Spacer(modifier = Modifier.width(16.dp))

        if (highlighted) {
            // The single highlight's click runs onTextClick, so only the highlighted span reacts
            // to it, while the row itself still reacts through onRowClick.
            val highlights = listOf(
                Highlight(
                    highlightText.orEmpty(), "todo fill here"
                ) { onTextClick?.invoke() }
            )
            // The rest of the title uses the light grey small style; the highlighted span is navy,
            // 11sp and underlined.
            HighlightedText(
                title,
                highlights,
                highlightStyle = SpanStyle(
                    color = textColorNavyBlue,
                    fontSize = 11.sp,
                    fontFamily = Type.workSansRegular,
                    textDecoration = TextDecoration.Underline
                ),
                textStyle = CustomTextStyle.regularLightGreySmall
            )
        } else {
            Text(
                text = title,
                style = if (priceHighlight) CustomTextStyle.regularPinkSmall else CustomTextStyle.regularNavyBlueSmall,
            )
        }

        Spacer(modifier = Modifier.width(6.dp))

        // The right arrow is drawn only for rows marked showArrow, such as the installment row
        // above.
        if (showArrow) {
            Icon(
                painter = painterResource(id = R.drawable.ic_right_arrow),
                contentDescription = "",
                modifier = Modifier.size(14.dp),
                tint = textColorNavyBlue
            )
        }

    }
}
