/*
 * Holds two fixed composable lambdas that run inside an AnimatedVisibilityScope. Each draws a 16
 * dp gap, then a CartProductHighlightMessage with localized text and a vector icon. As vals on an
 * object, the same lambda instance is passed every time rather than a new one each recomposition.
 */
package com.selroren.feature.cart.ui.content.product

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.selroren.core.resources.R

object ComposableSingletons {
    object CartProductItemLambdas {
        internal val stockRunningOutContent: @Composable AnimatedVisibilityScope.() -> Unit = {
            Column {
                // The gap sits inside the animated Column, so it shows and hides together with the
                // message.
                Spacer(Modifier.height(16.dp))
                CartProductHighlightMessage(
                    stringResource(R.string.stock_running_out_text),
                    ImageVector.vectorResource(R.drawable.ic_critical_stock_alert),
                )
            }
        }

        /**
         * Same layout as stockRunningOutContent, with the not-refundable text and an info-circle
         * icon.
         */
        internal val notRefundableContent: @Composable
            AnimatedVisibilityScope.() -> Unit = {
                Column {
                    Spacer(Modifier.height(16.dp))
                    CartProductHighlightMessage(
                        stringResource(R.string.not_refundable_text),
                        ImageVector.vectorResource(R.drawable.ic_info_circle),
                    )
                }
            }
    }
}
