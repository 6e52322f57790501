/*
 * Draws a horizontal order progress indicator in which each status step gets an equal-width column
 * holding a round marker on a connecting line, with an optional title below. StepsProgressBar
 * walks the list and tells each TextStep whether it is first or last, so the line is trimmed at
 * both ends of the row. Steps whose progress is anything but FUTURE use the price color and show a
 * white check mark, while FUTURE steps are greyed and show a small dot. Each TextStep records its
 * marker box's center during layout and reads it while drawing, so the line geometry depends on a
 * size having been reported.
 */
package com.selroren.feature.orders.ui.detail

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.center
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toOffset

import com.selroren.core.data.ui_model.orders.PROGRESS_STATUS
import com.selroren.core.data.ui_model.orders.StatusStepModel
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.ProductPriceColor
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.searchbar_text_color

@Composable
fun StepsProgressBar(
    modifier: Modifier = Modifier,
    list: List<StatusStepModel> = listOf()
) {
    Row (
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f with fill gives every step an equal share of the padded row width. A
        // single-item list gets both flags true, so its line collapses to zero length. An empty
        // list leaves only the empty padded row.
        list.forEachIndexed { index, item ->
            TextStep(
                modifier = Modifier
                    .weight(1f, true)
                    .height(100.dp),
                model = item,
                isFirst = index == 0,
                isLast = index == list.size -1
            )
        }
    }
}

@Composable
fun TextStep(
    modifier: Modifier = Modifier,
    model: StatusStepModel,
    isFirst: Boolean = false,
    isLast: Boolean = false,
) {
    val iconSize = 24.dp
    val iconPadding = 4.dp
    // Only FUTURE counts as not reached, so every other status value is drawn in the highlighted
    // color.
    val checkBackground = if (model.progress != PROGRESS_STATUS.FUTURE) ProductPriceColor else searchbar_bg
    val textcolor = if (model.progress != PROGRESS_STATUS.FUTURE) ProductPriceColor else searchbar_text_color
    val checkIcon = R.drawable.ic_check
    // Holds the marker box's center in local pixels. It starts at Offset.Zero, so a draw that runs
    // before any size change puts the line at the origin.
    val centerState = remember { mutableStateOf(Offset.Zero) }
    // The stroke is converted from 2dp to pixels for the current density, because drawLine takes a
    // pixel width.
    val strokeWidth = with(LocalDensity.current) { 2.dp.toPx() }

    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Box(modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { size ->
                centerState.value = size.center.toOffset()
            }
            // Connecting line: starts at the left edge unless first, ends at the right edge unless last
            .drawBehind {
                // The color follows this step's own status, so the segment on both sides of a
                // FUTURE marker is grey.
                val lineColor =
                    if (model.progress != PROGRESS_STATUS.FUTURE) ProductPriceColor else searchbar_bg
                // Worked example: a box 100px wide and 24px high has center (50,12). A middle step
                // draws from (0,12) to (100,12), because 2 × center.x equals the width. The first
                // step draws 50→100 and the last step draws 0→50, so adjacent columns join into
                // one line.
                var startX = if (isFirst) centerState.value else centerState.value.copy(x = 0f)
                val endX = if (isLast) centerState.value else Offset(centerState.value.x * 2f, centerState.value.y)
                drawLine(
                    color = lineColor,
                    start = startX,
                    end = endX,
                    strokeWidth = strokeWidth
                )
            },
            contentAlignment = Alignment.Center
        ) {
            if (model.progress != PROGRESS_STATUS.FUTURE){
                Icon(
                    imageVector = ImageVector.vectorResource(id = checkIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(iconSize)
                        .background(checkBackground)
                        .padding(iconPadding),
                    tint = Color.White
                )
            } else {
                // With 9dp of padding inside 24dp, the canvas is 6dp across. drawCircle with no
                // radius fills half the smaller side, which gives a 6dp dot in the center.
                Canvas(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(iconSize)
                        .background(checkBackground)
                        .padding(9.dp)
                ) {
                    drawCircle(
                        color = searchbar_text_color,
                    )
                }
            }


        }

        // A null title leaves the column with only the marker box.
        model.title?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = textcolor,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular,
                textAlign = TextAlign.Center,
                lineHeight = 12.sp
            )
        }
    }
}
