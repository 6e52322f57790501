/*
 * Draws one tappable list row with an optional tinted icon and a title on the left, and an
 * optional badge plus a trailing arrow image on the right. The outer row's modifier attaches
 * onClick through noRippleClick. Only MoreClickableComponentUIModel items can show the badge.
 * Plain ClickableItemModel items never do.
 */
package com.selroren.core.ui.custom.view.more

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.data.ui.ClickableItemModel
import com.selroren.core.data.ui.MoreClickableComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.utils.noRippleClick

@Composable
fun ClickableItemWithIcon(
    model: ClickableItemModel,
    onClick: () -> Unit
) {
    // The wrapper lambda is remembered with onClick as its key. The same instance is reused across
    // recompositions while onClick stays equal, and a new one is built when the caller passes a
    // different onClick.
    val clickAction = remember(onClick) { { onClick() } }
    // SpaceBetween pushes the icon and title group to the start and the badge and arrow group to
    // the end. Because background comes before padding, the 8dp padding band is painted white as
    // well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(8.dp)
            .noRippleClick(clickAction),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(
                16.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val icon = model.icon
            // When the icon is null, only the title is placed. The 16dp spacedBy gap then has a
            // single child, so no leading gap appears.
            if (icon != null) {
                // The WhatsApp entry gets its own green tint
                val color =
                    if (model.route != "more_whatsapp") productPriceColor else Color(0xFF05AA71)
                // The fourth positional argument is the tint, so the chosen color recolors the
                // icon rather than drawing behind it.
                Icon(icon, contentDescription = "", modifier = Modifier.size(20.dp), color)
            }
            Text(
                text = model.title, fontFamily = Type.workSansRegular,
                style = TextStyle(
                    color = Color(0xFF29335C),
                    fontSize = 12.sp
                )
            )
        }

        Row(
            modifier = Modifier
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(
                8.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The type check smart-casts model, which is what makes isNew, showExtra and extraText
            // readable inside this block.
            if (model is MoreClickableComponentUIModel) {
                // Either flag alone is enough to show the badge. For example, isNew false with
                // showExtra true still renders extraText.
                if (model.isNew || model.showExtra) {
                    Card(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(horizontal = 8.dp, vertical = 0.dp),
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.cardColors(containerColor = productPriceBgColor),
                        elevation = CardDefaults.cardElevation(
                            defaultElevation = 0.dp
                        )
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            // maxLines of 1 keeps the badge to a single line, so a long extraText
                            // is cut off instead of growing the row's height.
                            Text(
                                text = model.extraText,
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .padding(4.dp),
                                color = productPriceColor,
                                fontSize = 12.sp,
                                fontFamily = Type.workSansRegular,
                                lineHeight = 14.sp,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
            // The arrow is drawn for every item. Since size comes before padding, the 20dp box
            // keeps its size and the image gets 20 minus 4 minus 6, or 10dp, of width at the full
            // 20dp height. Crop then scales it to fill that area.
            Image(
                painter = painterResource(id = R.drawable.icons_keyboard_arrow),
                contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .padding(
                        start = 4.dp,
                        top = 0.dp,
                        end = 6.dp,
                        bottom = 0.dp
                    ),
                contentScale = ContentScale.Crop
            )
        }
    }
}
