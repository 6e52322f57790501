/*
 * Draws the product detail action list: a divider, a gap, then tappable rows that each report a
 * ProductDetailActionType through one callback. The sale notification row can be shown or hidden
 * with animation, while the find-in-store row is always present.
 */
package com.selroren.app.ui.product.detail.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.selroren.app.ui.product.detail.enums.ProductDetailActionType
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.divider.CustomHorizontalDivider
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.productPriceColor

@Composable
fun ProductDetailActionsComponent(
    onAction: (ProductDetailActionType) -> Unit,
    visible: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CustomHorizontalDivider()

        Spacer(modifier = Modifier.height(16.dp))

        // Animates the notify-on-sale row in and out when visible changes; once it is hidden it
        // takes no space, so the find-in-store row moves up.
        AnimatedVisibility(visible = visible){
            ProductDetailActionsItem(
                label = stringResource(R.string.notify_on_sale),
                icon = ImageVector.vectorResource(R.drawable.ic_communication_permissions),
                onClick = { onAction(ProductDetailActionType.NotifyOnSale) }
            )
        }

        // Shown regardless of visible, and sends SearchStock.
        ProductDetailActionsItem(
            label = stringResource(R.string.product_details_screen_find_in_store_button),
            icon = ImageVector.vectorResource(R.drawable.ic_stores),
            onClick = { onAction(ProductDetailActionType.SearchStock) }
        )
    }
}

/**
 * Shared row layout for each action: an icon and a label side by side, 16dp apart, in a row with a
 * fixed height of 52dp.
 */
@Composable
fun ProductDetailActionsItem(
    label: String,
    icon: ImageVector,
    onClick: () -> Unit
) {
    // clickable comes after padding, so the 16dp start inset lies outside the touch area and only
    // the padded content reacts to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .padding(start = 16.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = "",
            tint = productPriceColor,
        )
        // The label gets a fixed theme style, while the icon above uses the price color as its
        // tint.
        Text(
            text = label,
            style = CustomTextStyle.regularNavyBlueMedium
        )
    }
}
