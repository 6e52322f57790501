/*
 * Runs a two-step bra and bikini top size finder in Compose: the user drags a slider to an
 * underbust measurement, then to a chest measurement, and the view model is asked for a size from
 * both. BraAndBikiniTopSizeContent starts the guide fetch, observes three view-model flows and
 * shows either the result screen or the selection screen. The step index (0 underbust, 1 chest) is
 * a MutableState<Int> owned by the parent and passed into the selection screen, which writes
 * slider values into the guide data's ChooseSize and hands that object to model.setChooseSize. The
 * remaining helpers draw row labels and a custom slider track and thumb.
 */
package com.selroren.app.ui.product.detail.screens.static_guide.contents

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.ui.product.guide.GuideViewModel
import com.selroren.app.ui.product.guide.screens.sizes.TutorialViewSize
import com.selroren.core.data.ui.guide.ChooseSize
import com.selroren.core.data.ui.guide.GuideUIData
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.size_select_button_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.feature.home.product.utils.roundDownToMultipleOf
import androidx.compose.foundation.layout.RowScope
import com.selroren.app.ui.home.clipRoundedCorners

@Composable
fun BraAndBikiniTopSizeContent(
    model: GuideViewModel,
    onSizeSelected: (String) -> Unit
) {
    // Keyed on Unit, so the fetch runs once when this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { model.fetchData() }

    val uiState by model.uiState.collectAsStateWithLifecycle()
    // The derived state reads the delegated uiState, so it follows each new emission; it stays
    // null until the state is a Success.
    val guideData = remember { derivedStateOf { uiState.extractGuideData() } }
    val uiMinMax by model.uiStateMinMaxChestSize.collectAsStateWithLifecycle()
    val uiMeasure by model.uiStateMeasure.collectAsStateWithLifecycle()

    // The step index lives here rather than in the selection screen so that onClose can send the
    // user back to step 0 after a result has been shown.
    val selectedSize = remember { mutableStateOf(0) }

    // A measurement result takes priority: while one exists the result screen is shown, and the
    // selection screen is composed only when there is no result and guide data has loaded.
    uiMeasure.successData?.let {
        // Closing clears the result, fetches the guide data again and returns to the underbust
        // step, in that order inside the lambda.
        BraAndBikiniTopSizeResultContent(it,
            onSizeSelected,
            onClose = { model.resetMeasureState()
                model.fetchData()
                selectedSize.value = 0},
        )
    } ?: guideData.value?.let {
            BraAndBikiniTopSizeSelectionContent(selectedSize, it, model)
            // Called during composition, so the measure state is cleared each time this branch
            // composes while the user is choosing.
            model.resetMeasureState()
        }

    // True while any of the three flows is loading, so one dialog covers the guide fetch, the
    // chest range request and the size request.
    val isLoading = remember {
        derivedStateOf {
            uiState is UIState.Loading ||
            uiMinMax is UIState.Loading ||
                    uiMeasure is UIState.Loading
        }
    }

    // Composed after either branch, so the dialog can appear over the result screen as well as the
    // selection screen.
    LoadingDialog(showing = isLoading.value)
}

/**
 * Shows the recommended size in a highlighted box, a button that turns it into a filter string for
 * onSizeSelected, and an outlined button that calls onClose to start over.
 */
@Composable
fun BraAndBikiniTopSizeResultContent(
    measurementResult: String, onSizeSelected: (String) -> Unit, onClose: () -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = stringResource(R.string.our_size_recommendation), modifier = Modifier
            .wrapContentWidth()
            .align(Alignment.CenterHorizontally), fontSize = 12.sp,
            color = textColorNavyBlue,
            fontFamily = Type.workSansRegular,
            lineHeight = 14.sp,
            maxLines = 1
        )
        Spacer(Modifier.height(30.dp))
        Box(modifier = Modifier
            .height(50.dp)
            .background(color = productPriceBgColor, shape = RoundedCornerShape(5.dp))
            .padding(horizontal = 36.dp, vertical = 17.dp)
            .align(Alignment.CenterHorizontally)
        ) {
            Text(text = measurementResult, modifier = Modifier.align(Alignment.Center), fontSize = 14.sp,
                color = productPriceColor,
                fontFamily = Type.workSansRegular, lineHeight = 14.sp,
                maxLines = 1)
        }
        Spacer(Modifier.height(30.dp))
        // The result is appended unchanged, so a result of "75B" produces
        // "::allCategories:sutyen:size:75B".
        Button(onClick = { onSizeSelected("::allCategories:sutyen:size:$measurementResult") },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            enabled = true,
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(
                contentColor = productPriceColor,
                disabledContentColor = size_select_button_color)) {
            Text(stringResource(R.string.product_details_screen_find_my_size_button))
        }
        Spacer(Modifier.height(10.dp))
        OutlinedButton(onClick = { onClose() },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            enabled = true,
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White),
            border = BorderStroke(
                width = 1.dp,  // Border width
                color = pinkfa5372 // Border color
            )
        ) {
            Text(stringResource(R.string.next_step))
        }
        Spacer(Modifier.height(50.dp))
    }
}

/**
 * Draws the current step: titles, slider, the numeric readout or a hint, the previous and next
 * buttons and the tutorial media; the step index in state selects every value.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun BraAndBikiniTopSizeSelectionContent(
    state: MutableState<Int>,
    guideData: GuideUIData, model: GuideViewModel) {

    // Any step value other than 1 falls back to the step-0 title, and the instruction text below
    // follows the same rule.
    val type = when (state.value) {
        0 -> R.string.specify_your_size
        1 -> R.string.specify_your_chest_size
        else -> R.string.specify_your_size
    }

    val location = when (state.value) {
        0 -> R.string.place_the_tape_measure_under_your_chest_and_around_your_back
        1 -> R.string.pass_the_tape_measure_from_the_middle_of_the_chest_to_around_your_back
        else -> R.string.place_the_tape_measure_under_your_chest_and_around_your_back
    }

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = stringResource(type), modifier = Modifier
            .wrapContentWidth()
            .align(Alignment.CenterHorizontally), fontSize = 11.sp,
            color = textColorNavyBlue,
            fontFamily = Type.workSansRegular,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp)
        Spacer(Modifier.height(11.dp))
        Text(text = stringResource(location), modifier = Modifier
            .wrapContentWidth()
            .align(Alignment.CenterHorizontally), fontSize = 11.sp,
            color = productPreviousPriceColor,
            fontFamily = Type.workSansRegular,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp)

        // The slider value is reset to 0f whenever the step changes, in either direction.
        val sliderState: MutableFloatState = remember { mutableFloatStateOf(0f) }
        // The underbust bounds are used for step 0 and the chest bounds for step 1; both come from
        // guideData.sizeRanges.
        val sliderRange = when (state.value) {
            0 -> guideData.sizeRanges.minUnderbustSize..guideData.sizeRanges.maxUnderbustSize
            1 -> guideData.sizeRanges.minChestSize..guideData.sizeRanges.maxChestSize
            else -> guideData.sizeRanges.minUnderbustSize..guideData.sizeRanges.maxUnderbustSize
        }

        Spacer(Modifier.height(40.dp))
        // The slider value starts at 0f and is set back to 0f by both step buttons; if the range
        // minimum is 0 or higher, this counts as nothing chosen under the check further down.
        Slider(
            value = sliderState.floatValue,
            onValueChange = {
                sliderState.floatValue = it
            if (state.value == 0) {
                // Step 0 stores the value as underSizeTheChest, creating a ChooseSize on the first
                // drag if none exists; the GuideUIData instance is changed in place, so the value
                // is still there for the next-step request.
                val chooseSize = guideData.chooseSize
                if (chooseSize != null) {
                    chooseSize.underSizeTheChest = sliderState.floatValue
                } else {
                    guideData.chooseSize =
                        ChooseSize(
                            underSizeTheChest = sliderState.floatValue,
                        )
                }
            } else if (state.value == 1) {
                // Step 1 writes middleSizeTheChest into the same object, keeping the underbust
                // value stored during step 0.
                val chooseSize = guideData.chooseSize
                if (chooseSize != null) {
                    chooseSize.middleSizeTheChest = sliderState.floatValue
                } else {
                    guideData.chooseSize = ChooseSize(
                        middleSizeTheChest = sliderState.floatValue,
                    )
                }
            }
                model.setChooseSize(guideData.chooseSize) },
            colors = SliderDefaults.colors(thumbColor = pinkfa5372,
                activeTrackColor = pinkfa5372,
                inactiveTrackColor = productPriceBgColor),
            thumb = {
                Box(modifier = Modifier
                    .size(20.dp)
                    .background(color = pinkfa5372, shape = CircleShape))
            },
            track = { trackState: SliderState ->
                SliderDefaults.Track(sliderState = trackState)
            },
            valueRange = sliderRange
        )

        // A value at or below the current step's minimum counts as no choice: with a minimum of
        // 60, a value of 60 disables the button and 60.4 enables it.
        val shouldButtonBeDisabled = (state.value == 0 && sliderState.floatValue <= guideData.sizeRanges.minUnderbustSize            ) ||
                (state.value == 1 && sliderState.floatValue <= guideData.sizeRanges.minChestSize            )

        // While nothing is chosen, a hint replaces the numeric readout.
        if (shouldButtonBeDisabled) {
            Text(
                text = stringResource(R.string.enter_your_size_by_dragging_the_bar),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 0.dp)
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = pinkfa5372,
                    fontSize = 12.sp,
                    fontFamily = Type.workSansRegular))
        } else {
            Row(modifier = Modifier
                .wrapContentWidth()
                .padding(top = 4.dp)
                .align(Alignment.CenterHorizontally), horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // The name shadows the slider state with display text: step 1 formats the value
                // with roundDownToMultipleOf(0.5f), while step 0 truncates with toInt, so 72.9
                // shows as "72".
                val sliderState = if (state.value == 1) {
                    sliderState.floatValue.roundDownToMultipleOf(0.5f).toString()
                } else {
                    sliderState.floatValue.toInt().toString()
                }
                // Shows the formatted text, with the centimetre unit in smaller type aligned to
                // the bottom of the row.
                Text(text = sliderState, modifier = Modifier,
                    textAlign = TextAlign.End,
                    style = TextStyle(
                        color = pinkfa5372,
                        fontSize = 24.sp,
                        fontFamily = Type.workSansRegular))
                Text(text = stringResource(R.string.cm), modifier = Modifier
                    .align(Alignment.Bottom)
                    .padding(start = 2.dp, top = 11.dp, bottom = 3.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = pinkfa5372,
                        fontSize = 12.sp,
                        fontFamily = Type.workSansRegular))
            }
        }

        Spacer(Modifier.height(20.dp))
        FlowRow(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)) {
            // The previous-step button exists only after the first step and fades in and out as
            // the step changes.
            AnimatedVisibility(visible = state.value > 0, enter = fadeIn(), exit = fadeOut(), content = {
                OutlinedButton(onClick = {
                    if (state.value == 1) {
                        // Going back resets the step and the slider, but the stored ChooseSize
                        // values stay until the next drag overwrites them.
                        state.value = 0
                        sliderState.floatValue = 0f
                    } },
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .padding(horizontal = 2.5.dp)
                        .weight(0.5f),
                    enabled = true,
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White),
                    border = BorderStroke(
                        width = 1.dp,  // Border width
                        color = pinkfa5372 // Border color
                    )
                ) {
                    Text(stringResource(R.string.previous_step))
                }
            },
            )

            // One button serves both steps: on step 0 it requests the chest range and advances,
            // and on step 1 it requests the size measurement.
            Button(onClick = {
                when (state.value) {
                    0 -> {
                        // The button is enabled only after a drag past the minimum, and that drag
                        // is also what sets underSizeTheChest; the value is sent as whole
                        // centimetres, so 72.9 is sent as "72".
                        model.getChestMinMaxSize(guideData.chooseSize?.underSizeTheChest?.toInt().toString())
                        state.value = 1
                        sliderState.floatValue = 0f
                    }
                    // The chest value is passed through the same roundDownToMultipleOf(0.5f) call
                    // as the step-1 readout, so the request uses the number the user sees; the
                    // underbust value is again truncated to an integer.
                    1 -> model.getMeasure(guideData.chooseSize?.underSizeTheChest?.toInt().toString(),
                            guideData.chooseSize?.middleSizeTheChest?.let { it.roundDownToMultipleOf(0.5f) }.toString())
                }
            },
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .padding(horizontal = 2.5.dp)
                    .weight(0.5f),
                enabled = !shouldButtonBeDisabled,
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    contentColor = if (!shouldButtonBeDisabled) pinkfa5372 else size_select_button_color,
                    disabledContentColor = size_select_button_color
                )
            ) {
                // The label reads as the find-my-size action on step 1 and as next step otherwise.
                Text(
                    text = stringResource(
                        if (state.value == 1) R.string.product_details_screen_find_my_size_button
                        else R.string.next_step
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = if (!shouldButtonBeDisabled) Color.White else productPreviousPriceColor,
                        fontSize = 12.sp,
                        fontFamily = Type.workSansRegular
                    )
                )
            }
        }

        Spacer(Modifier.height(10.dp))

        // Step 0 uses the first tutorial image and video; every other step value uses the second
        // pair.
        val image = when (state.value) {
            0 -> guideData.tutorialVideoImage
            else -> guideData.tutorialVideoImage2
        }

        val video = when (state.value) {
            0 -> guideData.tutorialVideo
            else -> guideData.tutorialVideo2
        }

        Row(horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(Modifier.width(2.5.dp))
            // The 2.5 dp spacers on both sides match the horizontal padding of the buttons above,
            // so the media lines up with them.
            TutorialViewSize(image, video)
            Spacer(Modifier.width(2.5.dp))
        }
    }
}

/**
 * Returns the data only for a Success state; loading, error or any other state gives null, which
 * hides the selection screen.
 */
private fun UIState<GuideUIData>.extractGuideData(): GuideUIData? {
    return (this as? UIState.Success)?.data
}

/**
 * The RowScope receiver is needed for align(Alignment.CenterVertically); the label fills the row
 * width and centres the restart text.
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

/**
 * Unlike the other two labels, this one sets no vertical alignment in the row and uses the accent
 * colour.
 */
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

/**
 * White text, so it is readable on a filled button background.
 */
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

/**
 * Draws a slider track as a 6 dp bar inside a 28 dp box: a full-width background bar with a filled
 * bar on top.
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

        // The width fraction is the SliderState value's position in its range, clamped to the
        // range: with a range of 60 to 100 and a value of 80, the fraction is 0.5 and the bar
        // fills half the width.
        Box(
            modifier = Modifier
                .fillMaxWidth(state.coercedValueAsFraction)
                .height(6.dp)
                .clipRoundedCorners(999f)
                .background(pinkfa5372)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderSliderThumb(state: SliderState) {
    // The thumb is a fixed 28 dp box in the accent colour; the state parameter is not read, so the
    // thumb looks the same at every value.
    Box(
        Modifier.size(28.dp).clipRoundedCorners(999f).background(pinkfa5372)
    )
}
