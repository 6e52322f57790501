/*
 * Supplies one shared composable lambda that, inside an AnimatedVisibilityScope, shows
 * NonReturnableProductInfoContent with the not-refundable text and info-circle icon from core
 * resources.
 */
package com.selroren.feature.orders.ui.refund

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import com.selroren.core.resources.R

/**
 * As a Kotlin object, its property is initialised once and the same lambda is reused by every
 * caller.
 */
object ComposableSingletonsOrderRefundProductContentKt {

    // Info row shown for products that cannot be refunded
    internal val notRefundableInfoContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        NonReturnableProductInfoContent(
            stringResource(R.string.not_refundable_text),
            ImageVector.vectorResource(R.drawable.ic_info_circle)
        )
    }
}
