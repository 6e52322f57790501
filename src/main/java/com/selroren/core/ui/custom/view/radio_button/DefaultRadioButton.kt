/*
 * Draws radio-button composables as a stroked ring that gains a filled inner dot when selected, in
 * three layouts: the ring alone, the ring with a label laid over its right side, and a label with
 * an optional subtitle followed by a ring pushed to the row's end. None of them holds state. The
 * caller passes selected and must change it in onClick for the dot to appear or disappear. Each
 * size parameter is used both as dp for layout and as raw pixels for drawing.
 */
package com.selroren.core.ui.custom.view.radio_button

import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.tutorialTitleTextColor
import com.selroren.core.ui.utils.noRippleClick

@Composable
fun CustomRadioButton(
    selected: Boolean,
    selectedColor: Color = pinkfa5372,
    unselectedColor: Color = pinkfa5372,
    strokeWidth: Float = 3f,
    size: Float = 40f,
    innerSize: Float = 15f,
    onClick: () -> Unit,
) {
    // Both colour defaults are the same, so unless the caller passes different colours, only the
    // inner dot shows the selection.
    val color = if (selected) selectedColor else unselectedColor
    Box(
        modifier = Modifier.size(size.dp).clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Outer ring, plus a filled inner dot when selected
        Canvas(modifier = Modifier.size(size.dp)) {
            // drawCircle works in pixels, so the radius is size / 2 pixels, centred in the Canvas.
            // The stroke is centred on that radius. With the defaults of 40 and 3, the ring spans
            // 18.5 to 21.5 px from the centre.
            drawCircle(color = color, radius = size / 2, style = Stroke(width = strokeWidth))
            if (selected) {
                drawCircle(color = color, radius = innerSize / 2)
            }
        }
    }
}

@Composable
fun DefaultRadioButton(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    selectedColor: Color = pinkfa5372,
    unselectedColor: Color = pinkfa5372,
    strokeWidth: Float = 4f,
    size: Float = 50f,
    innerSize: Float = 21f,
    onClick: () -> Unit,
) {
    // A Box stacks its children at CenterStart, so the label is drawn over the ring's box rather
    // than beside it. The whole area responds to the click.
    Box(modifier = modifier.noRippleClick { onClick() }, contentAlignment = Alignment.CenterStart) {
        val color = if (selected) selectedColor else unselectedColor
        Box(modifier = Modifier.size(size.dp), contentAlignment = Alignment.Center) {
            Canvas(modifier = Modifier.size(size.dp)) {
                drawCircle(color = color, radius = size / 2, style = Stroke(width = strokeWidth))
                if (selected) {
                    drawCircle(color = color, radius = innerSize / 2)
                }
            }
        }
        // The start padding shifts the label past most of the ring's box. With the default size of
        // 50, the label starts at 40 dp and overlaps the box's last 10 dp.
        Text(
            text = text,
            modifier = Modifier.padding(
                start = size.dp - 10.dp,
                end = 10.dp
            ),
            style = CustomTextStyle.regularNavyBlueMedium
        )
    }
}

@Composable
fun RadioButtonTextToRadio(
    modifier: Modifier = Modifier,
    text: String,
    subtitle: String? = null,
    subtitleColor: Color? = null,
    selected: Boolean,
    selectedColor: Color = pinkfa5372,
    unselectedColor: Color = pinkfa5372,
    strokeWidth: Float = 3f,
    size: Float = 40f,
    innerSize: Float = 15f,
    onClick: () -> Unit,
) {
    // The background tint marks the selection across the whole row, not only on the ring.
    Row(
        modifier = modifier.background(if (selected) Color(0xFFFAF0F4) else Color.White).noRippleClick { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        val color = if (selected) selectedColor else unselectedColor
        Row(modifier = Modifier) {
            Text(
                text = text,
                modifier = Modifier.padding(start = 16.dp, end = 4.dp),
                color = if (selected) productPriceColor else textColorNavyBlue,
                style = CustomTextStyle.regularNavyBlueMedium
            )

            // The subtitle follows the title with a leading space. It uses the caller's colour
            // when one is given, and tutorialTitleTextColor otherwise.
            if (subtitle != null) {
                Text(
                    text = " $subtitle",
                    modifier = Modifier,
                    color = subtitleColor ?: tutorialTitleTextColor,
                    style = CustomTextStyle.regularNavyBlueMedium
                )
            }
        }
        // The weighted spacer takes all leftover width, which pushes the ring to the row's end.
        // This only happens when the row has a bounded width from the caller's modifier.
        Spacer(modifier = Modifier.weight(1f))
        // The end padding leaves only half of the box's width for the Canvas, for example 20 of 40
        // dp. The Canvas is therefore narrower, and the ring's centre moves toward the start,
        // leaving a gap before the row's end.
        Box(
            modifier = Modifier.size(size.dp).padding(
                end = size.dp / 2
            ), contentAlignment = Alignment.Center
        ) {
            Canvas(modifier = Modifier.size(size.dp)) {
                drawCircle(color = color, radius = size / 2, style = Stroke(width = strokeWidth))
                if (selected) {
                    drawCircle(color = color, radius = innerSize / 2)
                }
            }
        }
    }
}

@Composable
@Preview
fun DefaultRadioButtonPreview() {
    // Stacks a selected example of two of the layouts with their default sizes for the preview.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CustomRadioButton(
            selected = true,
            onClick = {}
        )
        DefaultRadioButton(
            text = "Option 1",
            selected = true,
            onClick = {}
        )
    }
}
