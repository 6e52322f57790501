/*
 * Draws the refund product list. Each product gets a checkbox next to the shared summary row, an
 * animated note when it can't be returned, and, once ticked, an animated reason line. Nothing is
 * remembered here: a tick sends a copy of the product with only isSelectedForRefund changed to
 * onProductSelected, and the caller must feed the updated list back before the check shows.
 * NonReturnableProductInfoContent draws the icon-and-label note.
 */
package com.selroren.feature.orders.ui.refund

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selroren.core.data.ui_model.orders.OrderDetailProductUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.feature.orders.ui.cancel.OrderProductSummaryRow

/**
 * One block per product of the order. A returnable product can be ticked; a ticked product shows
 * its reason, which opens the reason drawer through onWriteReason with the product code. A tick
 * hands the whole changed product to onProductSelected.
 */
@Composable
fun OrderRefundProductContent(
    products: List<OrderDetailProductUIModel>,
    onProductSelected: (OrderDetailProductUIModel) -> Unit,
    onWriteReason: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        products.forEach { product ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Disabled for non-returnable products, so onCheckedChange only fires for
                // returnable ones; the checked state comes solely from the product passed in.
                Checkbox(
                    checked = product.isSelectedForRefund,
                    enabled = product.isReturnable,
                    onCheckedChange = { onProductSelected(product.copy(isSelectedForRefund = it)) }
                )
                OrderProductSummaryRow(product)
            }
            // Shown only for products that can't be returned, the same case in which the checkbox
            // is disabled.
            AnimatedVisibility(
                visible = !product.isReturnable,
                content = ComposableSingletonsOrderRefundProductContentKt.notRefundableInfoContent
            )
            // The reason line appears only while the product is ticked; unticking hides it, but
            // the copy sent on untick leaves refundReason as it was.
            AnimatedVisibility(visible = product.isSelectedForRefund) {
                // Shows the chosen reason, or the prompt text when refundReason is null; a tap
                // passes the product code, or an empty string when it is null, to onWriteReason.
                Text(
                    text = product.refundReason ?: stringResource(R.string.order_refund_reason_title),
                    style = CustomTextStyle.regularPinkMedium,
                    modifier = Modifier.clickable { onWriteReason(product.productCode.orEmpty()) }
                )
            }
        }
    }
}

/**
 * An info icon with the reason a product can't be returned.
 */
@Composable
internal fun NonReturnableProductInfoContent(label: String, icon: ImageVector, modifier: Modifier = Modifier) {
    // The caller's modifier goes on the row; icon and label sit 8dp apart.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so screen readers announce only the label.
        Icon(imageVector = icon, contentDescription = null, tint = productPriceColor)
        Text(text = label, style = CustomTextStyle.regularLightGreySmall)
    }
}
