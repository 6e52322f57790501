/*
 * Draws a Material 3 slider track in theme colors, with a pink active part and an inactive part in
 * the product price background color.
 */
package com.selroren.app.ui.product.guide.screens.sizes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceBgColor

/**
 * The opt-in is there for the experimental Material 3 slider APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderSliderTrack(sliderState: SliderState) {
	// The track also gets a pink background with rounded corners, and drawStopIndicator set to
	// null draws no stop marker.
	SliderDefaults.Track(
		sliderState = sliderState,
		modifier = Modifier
			.fillMaxWidth()
			.height(4.dp)
			.background(pinkfa5372, RoundedCornerShape(5.dp)),
		colors = SliderDefaults.colors(
			activeTrackColor = pinkfa5372,
			inactiveTrackColor = productPriceBgColor,
		),
		drawStopIndicator = null,
	)
}
