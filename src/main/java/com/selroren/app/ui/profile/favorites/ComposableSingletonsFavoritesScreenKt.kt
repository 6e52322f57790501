/*
 * Defines private composable fragments that each take no parameters, so each draws the same
 * content every time it is called. There are two highlight messages that pair a string resource
 * with a vector icon through CartProductHighlightMessage, the empty-favorites content, two
 * centered 12sp button labels, and a spacer list item. Each fragment's receiver scope limits where
 * it can be called: AnimatedVisibility content, a Row, or a lazy list item.
 */
package com.selroren.app.ui.profile.favorites

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.selroren.app.ui.home.addSpacer
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.feature.cart.ui.content.product.CartProductHighlightMessage

@Composable
private fun AnimatedVisibilityScope.stockRunningOutMessage() {
    CartProductHighlightMessage(
        stringResource(id = R.string.stock_running_out_text),
        ImageVector.vectorResource(id = R.drawable.ic_critical_stock_alert)
    )
}

@Composable
private fun AnimatedVisibilityScope.favoritesEmptyContent() {
    FavoritesEmptyUI()
}

@Composable
private fun RowScope.addToCartLabel() {
    Text(
        stringResource(id = R.string.add_to_cart),
        modifier = Modifier.wrapContentSize(),
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = Color.White,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular
        )
    )
}

@Composable
private fun AnimatedVisibilityScope.notRefundableMessage() {
    CartProductHighlightMessage(
        stringResource(id = R.string.not_refundable_text),
        ImageVector.vectorResource(id = R.drawable.ic_info_circle)
    )
}

@Composable
private fun RowScope.quickBuyLabel() {
    Text(
        stringResource(id = R.string.quick_buy),
        modifier = Modifier.wrapContentSize(),
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = pinkfa5372,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular
        )
    )
}

@Composable
private fun LazyItemScope.lazyItemSpacer() {
    addSpacer(100, Modifier)
}
