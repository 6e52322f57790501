package com.selroren.app.ui.profile.my_sizes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.productPriceColor

/**
 * The ColumnScope receiver means this can only be called inside a Column. The body itself uses
 * only the Row's scope.
 */
@Composable
internal fun ColumnScope.composeSwitchRow() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Modifier.scale shrinks only the drawing, not the measured size. The switch keeps its
        // full-size slot, so the 8dp spacer starts at that unscaled edge.
        Switch(
            checked = false, onCheckedChange = {},
            modifier = Modifier.scale(0.75f),
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = productPriceColor,
                checkedBorderColor = productPriceColor,
                uncheckedThumbColor = productPreviousPriceColor,
                uncheckedTrackColor = Color.White,
                uncheckedBorderColor = productPreviousPriceColor
            )
        )
        Spacer(modifier = Modifier.width(8.dp))
        // CenterVertically overrides the row's Top alignment for this child only. The 4dp top
        // padding adds height above the text, so once centered the glyphs sit about 2dp below true
        // center.
        Text(
            text = stringResource(R.string.my_body), modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(top = 4.dp),
            style = CustomTextStyle.regularNavyBlueSmall, textAlign = TextAlign.Start
        )
    }
}
