/*
 * Shows the over-18 confirmation text as a small, black, centered label inside a Row.
 */
package com.selroren.app.ui.product.over18

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type

@Composable
fun RowScope.overEighteenLabel() {
    // Declared on RowScope so the modifier can use align, centering the text vertically against
    // its row siblings whatever their heights.
    Text(
        text = stringResource(R.string.i_am_over_18_years_old),
        modifier = Modifier
            .align(Alignment.CenterVertically),
        color = Color.Black,
        fontSize = 12.sp,
        fontFamily = Type.workSansRegular,
        textAlign = TextAlign.Center,
    )
}
