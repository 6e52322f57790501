/*
 * Builds the cancel-order pieces: a white block with the order number and one summary row per
 * product, and a white block of radio rows, one per cancel reason. OrderProductSummaryRow is
 * internal and is also used by the refund screen. CancelReasons keeps no state of its own: the
 * selection shown comes from each reason's isSelected, and a tap only calls onReasonSelected, so
 * the radios change only once the caller passes in updated reasons.
 */
package com.selroren.feature.orders.ui.cancel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selroren.core.data.ui_model.orders.OrderDetailProductUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.utils.ImageDownloaderUtil

/**
 * The order number, then one row per product of the order being cancelled.
 */
@Composable
fun OrderCancelProducts(products: List<OrderDetailProductUIModel>, orderID: String?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // A null orderID prints as an empty string, so the label still shows with nothing after
        // the space.
        Text(
            text = "${stringResource(R.string.order_no_small)} ${orderID.orEmpty()}",
            style = CustomTextStyle.regularNavyBlueMedium
        )
        // Each product gets a row; the column's 16dp spacing separates the rows from each other
        // and from the header.
        products.forEach { OrderProductSummaryRow(it) }
    }
}

/**
 * Image, name, size and price of one ordered product.
 */
@Composable
internal fun OrderProductSummaryRow(product: OrderDetailProductUIModel, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is requested at 128 by 128 and drawn in a 64dp box.
        SelrorenImageView(
            ImageDownloaderUtil.editedTheUrl(product.imageUrl, 128, 128),
            Modifier.size(64.dp)
        )
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = product.productName.orEmpty(), style = CustomTextStyle.regularNavyBlueMedium)
            // Size and price lines are left out when null, so a row shows one to three text lines.
            product.productSize?.let { Text(text = it, style = CustomTextStyle.regularLightGreySmall) }
            product.price?.let { Text(text = it, style = CustomTextStyle.regularNavyBlueSmall) }
        }
    }
}

/**
 * One radio row per cancel reason; the row marked isSelected shows as chosen. A tap hands the
 * reason to onReasonSelected, and the view model marks it.
 */
@Composable
fun CancelReasons(reasonList: List<OrderCancelReason>, onReasonSelected: (OrderCancelReason) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(vertical = 8.dp)
    ) {
        reasonList.forEach { reason ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onReasonSelected(reason) }
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The radio button and the whole row both call onReasonSelected, so a tap anywhere
                // on the row picks the reason.
                RadioButton(selected = reason.isSelected, onClick = { onReasonSelected(reason) })
                // A null title shows as empty text, yet the row can still be tapped.
                Text(text = reason.title.orEmpty(), style = CustomTextStyle.regularNavyBlueMedium)
            }
        }
    }
}
