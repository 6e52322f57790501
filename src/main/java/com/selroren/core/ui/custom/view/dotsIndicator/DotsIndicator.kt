/*
 * Renders a horizontal row of 6dp circular dots, one per item in count, to show which position of
 * a paged sequence is current. Each dot is coloured by comparing its index with selectedIndex, and
 * every dot but the last is followed by a gap.
 */
package com.selroren.core.ui.custom.view.dotsIndicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun DotsIndicator(
    count: Int,
    selectedIndex: Int,
    activeColor: Color,
    inactiveColor: Color,
    modifier: Modifier
) {
    LazyRow (
        modifier = modifier
    ) {
        // With count 0 nothing is drawn.
        items(count) { index ->
          Row {
            // Only an exact match takes the active colour, so a selectedIndex outside 0 until
            // count leaves every dot inactive.
            if (index == selectedIndex) {
                Box(
                    modifier = Modifier
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(activeColor)
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(inactiveColor)
                )
            }
            // No spacing after the last dot
            if (index != count - 1) Spacer(modifier = Modifier.padding(horizontal = 3.dp))
          }
        }
    }
}
