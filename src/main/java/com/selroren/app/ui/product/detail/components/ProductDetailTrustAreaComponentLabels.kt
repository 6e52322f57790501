/*
 * Provides three AnimatedVisibilityScope composables, one each for not_refundable_text,
 * refund_and_exchange_info_text and free_shipping_text. Each pairs its string with one vector
 * drawable and passes both to TrustAreaItem, so all the layout and styling come from
 * TrustAreaItem.
 */
package com.selroren.app.ui.product.detail.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.selroren.core.resources.R

@Composable
internal fun AnimatedVisibilityScope.renderNotRefundableItem() {
    TrustAreaItem(
        title = stringResource(R.string.not_refundable_text),
        icon = ImageVector.vectorResource(R.drawable.ic_alert_pink)
    )
}

@Composable
internal fun AnimatedVisibilityScope.renderRefundAndExchangeItem() {
    TrustAreaItem(
        title = stringResource(R.string.refund_and_exchange_info_text),
        icon = ImageVector.vectorResource(R.drawable.ic_return_and_change)
    )
}

@Composable
internal fun AnimatedVisibilityScope.renderFreeShippingItem() {
    TrustAreaItem(
        title = stringResource(R.string.free_shipping_text),
        icon = ImageVector.vectorResource(R.drawable.ic_cargo_truck)
    )
}
