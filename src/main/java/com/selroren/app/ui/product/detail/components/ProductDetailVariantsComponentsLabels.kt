/*
 * Draws the out_of_stock label in textColorNavyBlue at 10 sp Type.workSansRegular, centered in a
 * full-width Box. The function is private, so only this file can call it.
 */
package com.selroren.app.ui.product.detail.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.textColorNavyBlue

@Composable
private fun ColumnScope.renderOutOfStockLabel() {
    // fillMaxWidth makes the Box span the whole column, so Alignment.Center puts the label in the
    // horizontal middle whatever its length.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Padding of 4 dp on each side adds 8 dp to both the label's width and its height.
        Text(
            text = stringResource(R.string.out_of_stock), modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
            style = TextStyle(
                color = textColorNavyBlue,
                fontSize = 10.sp,
                fontFamily = Type.workSansRegular
            )
        )
    }
}
