package com.selroren.app.ui.product.detail.screens.static_guide.contents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceBgColor

@Composable
private fun renderSliderTrack(
    state: SliderState,
) {
    // Same 28.dp height as the circle thumb, keeping the 6.dp bars centered under it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(28.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
                .clipRoundedCorners(999f)
                .background(productPriceBgColor)
        )

        // Placed after the background bar so it paints on top; its width is the 0..1 slider
        // fraction, e.g. 0.5 fills half the track.
        Box(
            modifier = Modifier
                .fillMaxWidth(state.coercedValueAsFraction)
                .height(6.dp)
                .clipRoundedCorners(999f)
                .background(pinkfa5372)
        )
    }
}

/**
 * Sized to match the 28.dp track box height.
 */
@Composable
fun renderCircleThumb(state: SliderState) {
    Box(
        modifier = Modifier
            .size(28.dp)
            .background(color = pinkfa5372, shape = CircleShape)
    )
}
