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
 * This version passes enabled = false, so taps never reach onCheckedChange. The receiver limits
 * callers to Column content.
 */
@Composable
private fun ColumnScope.composeSwitchRow() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Because enabled is false, the switch draws its disabled colors, which this call leaves
        // at SwitchDefaults values. The unchecked colors listed here apply only while enabled is
        // true.
        Switch(
            checked = false, onCheckedChange = {},
            modifier = Modifier.scale(0.75f),
            enabled = false,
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
        // The 4dp top padding makes the centered text box 4dp taller, so the text lands about 2dp
        // lower than the switch's center.
        Text(
            text = stringResource(R.string.my_body), modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(top = 4.dp),
            style = CustomTextStyle.regularNavyBlueSmall, textAlign = TextAlign.Start
        )
    }
}
