package com.selroren.app.ui.product.detail.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.selroren.core.resources.R

/**
 * Only this trust item passes isMarginPaddingAvailable = true. The other two use TrustAreaItem's
 * default for that parameter.
 */
@Composable
private fun AnimatedVisibilityScope.renderNotRefundableItem() {
    TrustAreaItem(
        description = stringResource(R.string.not_refundable_text),
        icon = ImageVector.vectorResource(R.drawable.ic_alert_pink),
        isMarginPaddingAvailable = true
    )
}

/**
 * All three items are AnimatedVisibilityScope extensions, so they appear only within animated
 * visibility content.
 */
@Composable
private fun AnimatedVisibilityScope.renderRefundAndExchangeItem() {
    TrustAreaItem(
        description = stringResource(R.string.refund_and_exchange_info_text),
        icon = ImageVector.vectorResource(R.drawable.ic_return_and_change)
    )
}

@Composable
private fun AnimatedVisibilityScope.renderFreeShippingItem() {
    TrustAreaItem(
        description = stringResource(R.string.free_shipping_text),
        icon = ImageVector.vectorResource(R.drawable.ic_cargo_truck)
    )
}
