/*
 * Draws the reset-filters caption as small centred text in the product price colour, with 5 dp of
 * space on each side.
 */
package com.selroren.app.custom.view.product

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor

/**
 * Because it is declared on RowScope, it can be called only inside a Row's content. The style sets
 * a 14 sp line height for 12 sp text.
 */
@Composable
fun RowScope.resetFiltersLabel() {
    Text(
        text = stringResource(R.string.reset_filters),
        modifier = Modifier.padding(horizontal = 5.dp),
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = productPriceColor,
            fontFamily = Type.workSansRegular,
            fontSize = 12.sp,
            letterSpacing = 0.5.sp,
            lineHeight = 14.sp,
            fontWeight = FontWeight.Thin
        )
    )
}
