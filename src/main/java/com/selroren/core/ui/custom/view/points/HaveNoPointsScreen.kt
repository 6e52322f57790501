/*
 * Draws a fixed empty-state block for having no points: an icon, then two lines of text from
 * string resources, stacked in a full-width column. It takes no parameters and reads no state, so
 * it looks the same on every call. Only the resources and theme values can change its content.
 */
package com.selroren.core.ui.custom.view.points

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.textColorNavyBlue

@Composable
fun HaveNoPointsScreen() {
    // Children are centered horizontally and packed at the top, with 30.dp of padding above and
    // below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The icon is decorative (null description) and tinted with a theme color instead of its
        // own colors.
        Icon(
            painter = painterResource(id = R.drawable.icons_crypto),
            contentDescription = null,
            modifier = Modifier.size(44.dp),
            tint = productPreviousPriceColor
        )
        // Gaps of 20.dp after the icon and 10.dp between the texts.
        Spacer(modifier = Modifier.height(20.dp))
        // Both texts share the same color, font and 12sp/16sp size.
        Text(
            text = stringResource(id = R.string.you_have_no_points),
            color = textColorNavyBlue,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular,
            lineHeight = 16.sp
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(id = R.string.earn_points_as_you_shop_you_win_),
            color = textColorNavyBlue,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular,
            lineHeight = 16.sp
        )
    }
}
