/*
 * Draws a size-finder flow in Compose. Each measurement gets its own slider step, and a result
 * view shows the recommended sizes. MeasurementGuideContent chooses between the two using
 * tabState.hasResult. The selection step reads the current measurement at
 * tabState.currentStepIndex and its value from tabState.selectedValues. It passes slider moves up
 * through onValueChange after snapping them to the measurement's increment. No state is kept here,
 * so the caller must store the values and advance the step index for the screen to change.
 */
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
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.selroren.app.ui.product.detail.screens.static_guide.FindMySizeMeasurementUiModel
import com.selroren.app.ui.product.detail.screens.static_guide.FindMySizeTabState
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.custom.view.imageView.SelrorenImageViewWithLoading
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.size_select_button_color
import com.selroren.core.ui.theme.textColorNavyBlue
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Draws a 28dp-tall track: a full-width grey bar with a pink bar over it covering the slider's
 * fraction.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun renderSliderTrack(
    state: SliderState,
) {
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

        // Drawn after the grey bar so it sits on top; a fraction of 0.25 fills a quarter of the
        // width.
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
 * Draws a fixed 28dp pink circle; the look does not depend on the slider state passed in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderCircleThumb(state: SliderState) {
    Box(
        modifier = Modifier
            .size(28.dp)
            .background(color = pinkfa5372, shape = CircleShape)
    )
}

/**
 * Entry point for a measurement tab: shows the result view once tabState.hasResult is true,
 * otherwise the current slider step, with all events sent back to the caller.
 */
@Composable
fun MeasurementGuideContent(
    selectedProductCategoryCode: String,
    tabState: FindMySizeTabState,
    measurements: List<FindMySizeMeasurementUiModel>,
    isSubmitting: Boolean,
    onValueChange: (String, Float) -> Unit,
    onNextClick: () -> Unit,
    onPreviousClick: (() -> Unit)? = null,
    onRestartClick: () -> Unit,
    onShowProductsClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (tabState.hasResult) {
            // The category click opens tabState.resultUrl through onShowProductsClick, and does
            // nothing when that URL is null.
            MeasurementResultContent(
                selectedProductCategoryCode = selectedProductCategoryCode,
                resultLabels = tabState.resultLabels,
                onCategoryClick = {
                    tabState.resultUrl?.let { onShowProductsClick(it) }
                },
                onRestartClick = onRestartClick,
            )
        } else {
            // Only reached while there is no result, so the caller owns moving between steps and
            // finishing them.
            MeasurementSelectionContent(
                tabState = tabState,
                measurements = measurements,
                isSubmitting = isSubmitting,
                onValueChange = onValueChange,
                onNextClick = onNextClick,
                onPreviousClick = onPreviousClick,
            )
        }
    }
}

/**
 * Compared without regard to case with the selected category code; a match swaps the chip layout
 * for one card listing all labels.
 */
private const val SLIPPERS_AND_SHOES_CODE = "slippersAndShoes"

/**
 * Lays out one step: label, slider, current value or hint, navigation buttons, then an optional
 * image under them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ColumnScope.MeasurementSelectionContent(
    tabState: FindMySizeTabState,
    measurements: List<FindMySizeMeasurementUiModel>,
    isSubmitting: Boolean,
    onValueChange: (String, Float) -> Unit,
    onNextClick: () -> Unit,
    onPreviousClick: (() -> Unit)? = null,
) {
    // Needs currentStepIndex to be a valid index; an empty list or an index out of range throws
    // IndexOutOfBoundsException.
    val measurement = measurements[tabState.currentStepIndex]
    // Null until the user has dragged this measurement's slider, which shows the hint and keeps
    // the forward button disabled.
    val selectedValue = tabState.selectedValues[measurement.code]

    Text(
        text = measurement.label,
        modifier = Modifier.align(Alignment.CenterHorizontally),
        color = textColorNavyBlue,
        fontSize = 11.sp,
        fontFamily = Type.workSansRegular,
        textAlign = TextAlign.Center,
        lineHeight = 14.sp,
    )
    Spacer(modifier = Modifier.height(40.dp))

    // The slider is controlled: it shows minValue while unset and only moves when the caller
    // stores the snapped value it reports under measurement.code.
    Slider(
        value = selectedValue ?: measurement.minValue,
        onValueChange = { value ->
            onValueChange(measurement.code, steppedValue(value, measurement))
        },
        colors = SliderDefaults.colors(
            thumbColor = pinkfa5372,
            activeTrackColor = pinkfa5372,
            activeTickColor = Color.Transparent,
            inactiveTrackColor = productPriceBgColor,
            inactiveTickColor = Color.Transparent,
        ),
        steps = sliderSteps(measurement),
        thumb = {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .background(color = pinkfa5372, shape = CircleShape),
            )
        },
        track = { sliderState ->
            SliderDefaults.Track(
                sliderState = sliderState,
                colors = SliderDefaults.colors(
                    activeTrackColor = pinkfa5372,
                    activeTickColor = Color.Transparent,
                    inactiveTrackColor = productPriceBgColor,
                    inactiveTickColor = Color.Transparent,
                ),
            )
        },
        valueRange = measurement.minValue..measurement.maxValue,
    )

    // Shows the stored value with its unit once one exists; before that, a hint asks the user to
    // drag the bar.
    if (selectedValue != null) {
        MeasurementValue(
            value = selectedValue,
            unit = measurement.unit,
            increment = measurement.increment,
        )
    } else {
        Text(
            text = stringResource(R.string.enter_your_size_by_dragging_the_bar),
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
            style = TextStyle(
                color = pinkfa5372,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular,
            ),
            textAlign = TextAlign.Center,
        )
    }

    // Gap between the value or hint and the navigation buttons.
    Spacer(modifier = Modifier.height(20.dp))

    // The first step has no back button; its label reads as the final action only when there is a
    // single measurement.
    if (tabState.currentStepIndex == 0) {
        PrimaryGuideButton(
            label = stringResource(
                id = if (measurements.size == 1) {
                    R.string.product_details_screen_find_my_size_button
                } else {
                    R.string.next_step
                },
            ),
            isEnabled = selectedValue != null && !isSubmitting,
            modifier = Modifier.fillMaxWidth(),
            onClick = onNextClick,
        )
    } else {
        // Later steps split the width evenly between back and forward; with onPreviousClick null
        // the back button still shows but does nothing.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            SecondaryGuideButton(
                label = stringResource(R.string.previous_step),
                modifier = Modifier.weight(1f),
                onClick = { onPreviousClick?.invoke() },
            )
            PrimaryGuideButton(
                label = stringResource(
                    id = if (tabState.currentStepIndex == measurements.lastIndex) {
                        R.string.product_details_screen_find_my_size_button
                    } else {
                        R.string.next_step
                    },
                ),
                isEnabled = selectedValue != null && !isSubmitting,
                modifier = Modifier.weight(1f),
                onClick = onNextClick,
            )
        }
    }

    // Gap between the navigation buttons and the optional image below.
    Spacer(modifier = Modifier.height(20.dp))

    // The illustration under the buttons appears only when the measurement has a media URL.
    measurement.bottomMediaUrl?.let { bottomMediaUrl ->
        SelrorenImageView(
            bottomMediaUrl,
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
            scale = ContentScale.FillWidth,
        )
    }
}

/**
 * Shows the number and its unit side by side; the unit's top padding lowers the smaller text
 * against the 24sp number.
 */
@Composable
private fun ColumnScope.MeasurementValue(
    value: Float,
    unit: String,
    increment: Float,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(top = 4.dp).align(Alignment.CenterHorizontally),
    ) {
        // The number's decimals follow the measurement's increment, as formatMeasurementValue
        // decides.
        Text(
            text = value.formatMeasurementValue(increment),
            style = TextStyle(
                color = pinkfa5372,
                fontSize = 24.sp,
                fontFamily = Type.workSansRegular,
            ),
        )
        Text(
            text = unit,
            modifier = Modifier.padding(start = 2.dp, top = 11.dp, bottom = 3.dp),
            style = TextStyle(
                color = pinkfa5372,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular,
            ),
        )
    }
}

/**
 * Main pink action button; when disabled, both the background and the label colour switch so the
 * state stays readable.
 */
@Composable
private fun PrimaryGuideButton(
    label: String,
    isEnabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Button(
        modifier = modifier,
        onClick = onClick,
        enabled = isEnabled,
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = pinkfa5372,
            disabledContainerColor = size_select_button_color,
        ),
    ) {
        Text(
            text = label,
            style = TextStyle(
                color = if (isEnabled) Color.White else productPreviousPriceColor,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular,
            ),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Outlined button with a pink border; the label's own pink text style sets its colour rather than
 * the white contentColor.
 */
@Composable
private fun SecondaryGuideButton(
    label: String,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    OutlinedButton(
        modifier = modifier,
        onClick = onClick,
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = Color.White,
        ),
        border = BorderStroke(width = 1.dp, color = pinkfa5372),
    ) {
        Text(
            text = label,
            style = TextStyle(
                color = pinkfa5372,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular,
            ),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Result view: header, then one result body, then the show-products button only when labels exist,
 * and restart always.
 */
@Composable
private fun ColumnScope.MeasurementResultContent(
    selectedProductCategoryCode: String,
    resultLabels: List<String>,
    onCategoryClick: () -> Unit,
    onRestartClick: () -> Unit,
) {
    // Read once so the show-products button appears only when there are labels to act on.
    val hasResult = resultLabels.isNotEmpty()

    ResultHeader()
    Spacer(modifier = Modifier.height(20.dp))

    // The shoe card takes priority even with no labels, in which case it shows its caption above
    // an empty joined string.
    if (selectedProductCategoryCode.equals(SLIPPERS_AND_SHOES_CODE, ignoreCase = true)) {
        SlippersAndShoesResultCard(labels = resultLabels)
    } else if (resultLabels.isEmpty()) {
        // Any other category with no labels gets a fixed no-result message instead of chips.
        EmptyResultCard()
    } else {
        ResultChips(labels = resultLabels)
    }

    Spacer(modifier = Modifier.height(30.dp))

    // With no labels there is nothing to show products for, so only restart is offered.
    if (hasResult) {
        PrimaryGuideButton(
            label = stringResource(R.string.show_products_suitable_for_my_category),
            isEnabled = true,
            modifier = Modifier.fillMaxWidth(),
            onClick = onCategoryClick,
        )
        Spacer(modifier = Modifier.height(10.dp))
    }

    // Restart is offered in every case, including an empty result.
    SecondaryGuideButton(
        label = stringResource(R.string.restart),
        modifier = Modifier.fillMaxWidth(),
        onClick = onRestartClick,
    )

    Spacer(modifier = Modifier.height(50.dp))
}

@Composable
private fun ColumnScope.ResultHeader() {
    Text(
        text = stringResource(R.string.our_size_recommendation),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        color = textColorNavyBlue,
        fontSize = 14.sp,
        fontFamily = Type.workSansRegular,
    )
}

/**
 * One recommended size in a rounded grey box; the caller supplies any alignment through modifier.
 */
@Composable
private fun ResultChip(
    label: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .background(
                color = productPriceBgColor,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(horizontal = 18.dp, vertical = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            color = productPriceColor,
            fontSize = 18.sp,
            fontFamily = Type.workSansRegular,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Expects a non-empty list, as the caller makes sure of.
 */
@Composable
private fun ColumnScope.ResultChips(labels: List<String>) {
    // A single label is centred by itself and the function returns early; two or more share one
    // centred row spaced 14dp apart.
    if (labels.size == 1) {
        ResultChip(
            label = labels.first(),
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        return
    }

    Row(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.Top,
    ) {
        labels.forEach { label ->
            ResultChip(label = label)
        }
    }
}

/**
 * Full-width grey card with the no-result message.
 */
@Composable
private fun ColumnScope.EmptyResultCard() {
    Box(
        modifier = Modifier
            .background(
                color = productPriceBgColor,
                shape = RoundedCornerShape(8.dp),
            )
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 28.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.find_my_size_no_result_message),
            color = productPriceColor,
            fontSize = 18.sp,
            fontFamily = Type.workSansRegular,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Caption above all labels joined with ", ", so ["40", "41"] shows "40, 41".
 */
@Composable
private fun ColumnScope.SlippersAndShoesResultCard(labels: List<String>) {
    Box(
        modifier = Modifier
            .background(
                color = productPriceBgColor,
                shape = RoundedCornerShape(8.dp),
            )
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 20.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.slippers_and_shoes_size_label),
                color = productPriceColor,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = labels.joinToString(", "),
                color = productPriceColor,
                fontSize = 24.sp,
                fontFamily = Type.workSansRegular,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * A whole-number increment with value 42.0 gives "42"; value 42.5 gives "42.5" through toString.
 * An increment of 0.5 always gives one decimal, e.g. "42.0", using the default locale's decimal
 * separator.
 */
private fun Float.formatMeasurementValue(increment: Float): String {
    return if (increment % 1f == 0f) {
        if (this % 1f == 0f) toInt().toString() else toString()
    } else {
        String.format(Locale.getDefault(), "%.1f", this)
    }
}

/**
 * Full-width remote image that shows loading while it fetches, with 10dp above it and 50dp below.
 */
@Composable
fun StaticGuideRemoteImageContent(url: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        SelrorenImageViewWithLoading(
            url,
            modifier = Modifier.fillMaxWidth(),
            scale = ContentScale.FillWidth,
        )
        Spacer(modifier = Modifier.height(50.dp))
    }
}

/**
 * Material's steps counts only the stops between the two ends, hence the minus one. For example,
 * min 60, max 120 and increment 1 give 60 intervals, so 59 steps. A range no wider than one
 * increment is kept at 0. The increment must be nonzero: a zero range divided by zero gives NaN,
 * and roundToInt throws on NaN.
 */
private fun sliderSteps(measurement: FindMySizeMeasurementUiModel): Int {
    val stepCount = ((measurement.maxValue - measurement.minValue) / measurement.increment).roundToInt()
    return (stepCount - 1).coerceAtLeast(0)
}

// Snaps the raw slider value to the closest increment inside the measurement range.
private fun steppedValue(rawValue: Float, measurement: FindMySizeMeasurementUiModel): Float {
    // Rounds to the closest whole count of increments above minValue; for example, min 60,
    // increment 0.5 and raw 61.3 give 2.6, then 3, then 61.5.
    val closestStep = ((rawValue - measurement.minValue) / measurement.increment).roundToInt()
    // coerceIn matters when the range is not a whole multiple of the increment: min 0, max 10,
    // increment 4 and raw 10 give 2.5, which rounds to 3, so 12 is clamped to 10.
    return (measurement.minValue + closestStep * measurement.increment)
        .coerceIn(measurement.minValue, measurement.maxValue)
}
