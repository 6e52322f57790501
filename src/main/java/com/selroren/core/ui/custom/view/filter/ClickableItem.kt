/*
 * Draws a full-width tappable filter row with a title on the left and, on the right, an optional
 * count and an arrow icon. model.selectable drives all three visual changes: the background
 * highlight, the title colour and whether countText is shown. A tap on the row calls function
 * through noRippleClick.
 */
package com.selroren.core.ui.custom.view.filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.data.ui.ClickableComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.utils.noRippleClick

@Composable
fun ClickableItem(model: ClickableComponentUIModel,function: () -> Unit) {
    val backgroundColor = if (model.selectable) Color(0xFFFAF0F4) else Color.White
    val modifier = Modifier
        .fillMaxWidth()
        .background(backgroundColor)
        .padding(8.dp)
        .noRippleClick { function() }
    // SpaceBetween keeps the title at the start and the count-and-arrow group at the end.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = model.title,
            modifier = Modifier.padding(8.dp),
            style = TextStyle(
                color = if (model.selectable) productPriceColor else Color(0xFF29335C),
                fontSize = 12.sp
            ),
            fontFamily = Type.workSansRegular
            )
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count animates in or out when selectable changes and is absent while the row is
            // not highlighted.
            AnimatedVisibility(visible = model.selectable) {
                Text(
                    text = model.countText,
                    modifier = Modifier.padding(start = 10.dp),
                    style = TextStyle(
                        color = productPriceColor,
                        fontSize = 12.sp
                    ),
                    fontFamily = Type.workSansRegular
                )
            }
            // The 20dp box loses 4dp and 6dp to horizontal padding, leaving a 10dp by 20dp area.
            // Crop fills that area by scaling the icon and clipping the overflow.
            Image(
                painter = painterResource(id = R.drawable.icons_keyboard_arrow),
                contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .padding(start = 4.dp, end = 6.dp),
                contentScale = ContentScale.Crop
                )
        }
    }
}
