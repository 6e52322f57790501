/*
 * Draws the bottom action row for each guide step and a separate floating restart card for the
 * size result screen. GuideStepButton first overwrites the visibility flags on the passed stepData
 * according to screenName, then reads those flags to decide which buttons fade in. On the size
 * result screen, for the "size" option, the next button becomes a continue button. It hands a
 * category label and a path built from viewModel.getResultSize() to onContinueClick. Both
 * composables only call the callbacks they are given, and restarting always goes through
 * restartGuide.
 */
package com.selroren.app.ui.product.guide.screens

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.app.ui.product.guide.GuideViewModel
import com.selroren.core.data.ui.guide.GuideUIData
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.size_select_button_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.widthPercent

@Composable
fun GuideStepButton(
    stepData: GuideUIData,
    screenName: String,
    viewModel: GuideViewModel,
    onNextStep: () -> Unit,
    handleBackPress: () -> Unit,
    restartGuide: () -> Unit,
    onContinueClick: (String, String) -> Unit
) {
    val configuration = LocalConfiguration.current

    // Selection screens navigate by themselves, so both buttons are hidden there
    when (screenName) {
        "guide_options",
        "guide_categories_effect",
        "guide_categories_result",
        "guide_categories_style",
        "guide_categories_main" -> {
            // These writes change the caller's stepData object itself, not a local copy. They run
            // again on every recomposition, so whatever value was there before is replaced for
            // these screens.
            stepData.nextButtonVisibility = false
            stepData.backButtonVisibility = false
        }
    }
    // On the two measurement screens the back flag is forced on, and the next flag is left as it
    // came in.
    if (screenName == "guide_size_under_bust" || screenName == "guide_size_middle_bust") {
        stepData.backButtonVisibility = true
    }
    if (screenName == "guide_size_result") {
        stepData.nextButtonVisibility = true
        stepData.backButtonVisibility = true
    }
    if (screenName == "guide_size_result" && viewModel.getSelectedOption()?.type == "both") {
        stepData.backButtonVisibility = false
    }

    // This uses the view model's current route rather than screenName, and only the "size" type.
    // On the result screen with type "both", the button still calls onNextStep and shows the
    // next_step label.
    val isResultScreen =
        viewModel.getSelectedOption()?.type == "size" && viewModel.getCurrentRoute() == "guide_size_result"

    Row(
        Modifier
            .padding(bottom = 10.dp)
            .fillMaxWidth()
            .height(75.dp)
    ) {
        // A null flag counts as visible here, so the row hides only when both flags are explicitly
        // false. For example, next=false and back=null still shows the row.
        AnimatedVisibility(
            visible = stepData.nextButtonVisibility == null ||
                stepData.nextButtonVisibility == true ||
                stepData.backButtonVisibility == null ||
                stepData.backButtonVisibility == true,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // Unlike the outer check, the back button needs exactly true, so null hides it.
                // For example, next=null and back=null shows the row with only the next button.
                AnimatedVisibility(
                    visible = stepData.backButtonVisibility == true,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Although its visibility comes from backButtonVisibility, clicking it calls
                    // restartGuide, and its label is restart_step.
                    OutlinedButton(
                        onClick = {
                            restartGuide()
                        },
                        Modifier
                            .fillMaxWidth(0.5f)
                            .padding(horizontal = 5.dp)
                            .weight(0.5f),
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = Color.White
                        ),
                        border = BorderStroke(1.dp, pinkfa5372)
                    ) {
                        Text(
                            text = stringResource(com.selroren.app.R.string.restart_step),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                color = pinkfa5372,
                                fontSize = 12.sp,
                                fontFamily = Type.workSansRegular
                            ),
                        )
                    }
                }
                // This button is always present whenever the row is shown. It is enabled only when
                // nextButtonEnabled is exactly true, so null disables it.
                Button(
                    onClick = {
                        if (isResultScreen) {
                            // The size is read at click time. If getResultSize() returns 75B, the
                            // path passed is "/c/sutyen:size:75B", with "Sütyen" as the label.
                            onContinueClick(
                                "Sütyen",
                                "/c/sutyen:size:" + viewModel.getResultSize()
                            )
                        } else {
                            onNextStep()
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .padding(horizontal = 5.dp)
                        .weight(0.5f),
                    enabled = stepData.nextButtonEnabled == true,
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        contentColor = pinkfa5372,
                        disabledContentColor = size_select_button_color
                    ),
                ) {

                    // On the result screen the label is built inline from the same result size,
                    // for example "Tüm 75B Ürünler". Other screens use the next_step resource.
                    val nextStepText = if (isResultScreen) {
                        val bulkText =
                            "Tüm ${viewModel.getResultSize()} Ürünler"
                        bulkText
                    } else {
                        stringResource(R.string.next_step)
                    }

                    // The explicit TextStyle colour takes precedence over the button's content
                    // colours. The label is therefore white when enabled and textColorNavyBlue
                    // when disabled, following the same nextButtonEnabled check.
                    Text(
                        text = nextStepText,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = if (stepData.nextButtonEnabled == true) Color.White else textColorNavyBlue,
                            fontSize = 12.sp,
                            fontFamily = Type.workSansRegular
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Shows a floating card with a single restart button, fading in only on guide_size_result when the
 * selected option's typeRoute is GuideUIData.Option.TYPE.SIZE.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RowScope.GuideRestartButton(
    screenName: String,
    configuration: Configuration,
    viewModel: GuideViewModel,
    restartGuide: () -> Unit
) {
    // This checks typeRoute against the enum and screenName against the route name.
    // GuideStepButton instead checks the type string and getCurrentRoute(), so the two checks can
    // disagree if those values diverge.
    val isVisibleRestartButton =
        screenName == "guide_size_result" && viewModel.getSelectedOption()?.typeRoute == GuideUIData.Option.TYPE.SIZE
    //FloatingCard
    AnimatedVisibility(
        visible = isVisibleRestartButton,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The card width comes from widthPercent with 0.74f of the passed configuration. Its
        // height wraps the button row, and the shadow is applied after sizing.
        Card(
            Modifier
                .background(Color.White, RoundedCornerShape(5.dp))
                .widthPercent(0.74f, configuration)
                .wrapContentHeight()
                .shadow(30.dp),
            colors = CardDefaults.cardColors(Color.White)
        ) {
            FlowRow(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 5.dp, vertical = 10.dp),
            ) {
                // Clicking calls restartGuide, the same callback the step row uses, but the label
                // here is restart_sizing_guide.
                OutlinedButton(
                    onClick = {
                        restartGuide()
                    },
                    Modifier
                        .fillMaxWidth(0.5f)
                        .padding(horizontal = 5.dp)
                        .weight(0.5f),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = Color.White
                    ),
                    border = BorderStroke(1.dp, pinkfa5372)
                ) {
                    Text(
                        text = stringResource(com.selroren.app.R.string.restart_sizing_guide),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = pinkfa5372,
                            fontSize = 12.sp,
                            fontFamily = Type.workSansRegular
                        ),
                    )
                }

            }
        }
    }
}
