/*
 * Draws one centered text label from the quick_buy string resource inside a Row, with its style
 * set inline as 12 sp Type.workSansRegular in pinkfa5372 rather than taken from a shared
 * CustomTextStyle.
 */
package com.selroren.app.ui.product.detail.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372

@Composable
internal fun RowScope.renderQuickBuyLabel() {
    Text(
        textAlign = TextAlign.Center,
        text = stringResource(R.string.quick_buy),
        style = TextStyle(
            color = pinkfa5372,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular
        )
    )
}
