/*
 * Draws a padded horizontal row for use inside a Column that pairs the icon_combine drawable with
 * the see_combine string. The image and the text each center themselves through their own align
 * modifier, which overrides the row's Alignment.Top.
 */
package com.selroren.app.ui.product.detail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle

@Composable
internal fun ColumnScope.renderSeeCombineRow() {
    Row(
        Modifier.padding(6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Combine icon
        Image(
            painterResource(R.drawable.icon_combine),
            null,
            Modifier.size(20.dp).align(Alignment.CenterVertically)
        )
        // The 4 dp gap separates the 20 dp icon from the label. Together with the 6 dp padding on
        // every side, the row is at least 32 dp tall.
        Spacer(modifier = Modifier.width(4.dp))

        // Text
        Text(
            text = stringResource(R.string.see_combine),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = CustomTextStyle.normalPinkSmall
        )
    }
}
