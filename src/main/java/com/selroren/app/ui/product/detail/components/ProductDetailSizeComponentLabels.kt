/*
 * Holds two private label composables for the size section: a stock warning text that runs in an
 * AnimatedVisibilityScope, and a size chart row that runs in a ColumnScope. Because both are
 * private, only code in this file can call them. The warning builds its style inline with
 * textColorNavyBlue at 12 sp, while the row uses CustomTextStyle.regularNavyBlueSmall.
 */
package com.selroren.app.ui.product.detail.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.textColorNavyBlue

@Composable
private fun AnimatedVisibilityScope.renderStockWarning() {
    // Padding of 16 dp horizontally and 20 dp vertically makes the warning 32 dp wider and 40 dp
    // taller than its text.
    Text(
        text = stringResource(R.string.stock_running_out_text),
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 20.dp
            ),
        style = TextStyle(
            color = textColorNavyBlue,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular
        )
    )
}

@Composable
private fun ColumnScope.renderSizeChartRow() {
    val iconSize = 20
    // Sizes are plain Ints turned into dp at each use. spacerWidth serves both as the row's 8 dp
    // padding on every side and as the gap between the icon and the text.
    val spacerWidth = 8
    // Only the text is centered vertically. The icon follows the row's Alignment.Top, so it stays
    // at the top whenever the text line is taller than 20 dp.
    Row(
        Modifier.padding(spacerWidth.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Rule Icon
        Icon(
            painter = painterResource(R.drawable.ic_rule),
            contentDescription = "Rule icon",
            modifier = Modifier.size(iconSize.dp),
            tint = textColorNavyBlue
        )
        Spacer(modifier = Modifier.width(spacerWidth.dp))

        // Text
        Text(
            text = stringResource(R.string.product_details_screen_size_chart_button),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = CustomTextStyle.regularNavyBlueSmall
        )
    }
}
