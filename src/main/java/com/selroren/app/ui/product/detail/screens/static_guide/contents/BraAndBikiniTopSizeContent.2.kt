package com.selroren.app.ui.product.detail.screens.static_guide.contents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.room.coroutines.b
import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.productPriceColor

/**
 * Centered vertically in the calling row, unlike the previous-step label, which keeps the row's
 * default vertical alignment.
 */
@Composable
fun RowScope.renderRestartLabel() {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterVertically),
        text = stringResource(R.string.restart),
        style = TextStyle(fontFamily = Type.workSansRegular, color = productPriceColor, fontSize = 12.sp),
        textAlign = TextAlign.Center
    )
}

@Composable
fun RowScope.renderPreviousStepLabel() {
    Text(
        modifier = Modifier
            .fillMaxWidth(),
        text = stringResource(R.string.previous_step),
        style = TextStyle(fontFamily = Type.workSansRegular, color = pinkfa5372, fontSize = 12.sp),
        textAlign = TextAlign.Center
    )
}

@Composable
fun RowScope.renderSuitableProductsLabel() {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterVertically),
        text = stringResource(R.string.show_products_suitable_for_my_size),
        style = TextStyle(fontFamily = Type.workSansRegular, color = Color.White, fontSize = 12.sp),
        textAlign = TextAlign.Center
    )
}

@Composable
private fun renderSliderTrack(
    state: SliderState,
) {
    // The 28.dp height matches the thumb size, so the 6.dp bars sit centered under the thumb.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(28.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Drawn first so the filled bar below paints over it; swapping the two children would hide
        // the filled part.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
                .clipRoundedCorners(999f)
                .background(productPriceBgColor)
        )

        // Width follows the slider position: coercedValueAsFraction stays within 0..1, so a value
        // a quarter of the way through the range fills 25% of the track, and the minimum gives
        // zero width.
        Box(
            modifier = Modifier
                .fillMaxWidth(state.coercedValueAsFraction)
                .height(6.dp)
                .clipRoundedCorners(999f)
                .background(pinkfa5372)
        )
    }
}

@Composable
fun renderSliderThumb(state: SliderState) {
    Box(
        b.e(
            999,
            Modifier.size(28.dp),
            pinkfa5372
        )
    )
}
