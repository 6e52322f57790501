/*
 * Lets the user set an under-bust or middle-bust measurement in centimetres on a slider; the view
 * model's current route decides which one. Each drag writes the value into data.chooseSize and
 * passes it to model.setChooseSize. Every composition re-reads that saved value and re-enables the
 * next button only when the value is above the range's lower bound. Below the slider,
 * GuideStepButton sends navigation events out through onStepClick and onAbandoned.
 * TutorialViewSize then shows the tutorial media that matches the route.
 */
package com.selroren.app.ui.product.guide.screens.sizes

import androidx.annotation.OptIn
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.util.UnstableApi

import com.selroren.app.ui.product.guide.GuideViewModel
import com.selroren.app.ui.product.guide.screens.GuideStepButton
import com.selroren.core.data.ui.guide.ChooseSize
import com.selroren.core.data.ui.guide.GuideUIData
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.custom.view.videoView.ComposeVideoView
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.feature.home.product.utils.roundDownToMultipleOf

/**
 * Recomposes whenever currentSize changes, so the route checks, the range and the button state are
 * all worked out again on every drag.
 */
@kotlin.OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GuideSizeScreen(
    data: GuideUIData,
    model: GuideViewModel,
    stepName: String,
    onStepClick: (String) -> Unit,
    onAbandoned: (String) -> Unit,

) {
    // Although remembered, this value is overwritten below from data.chooseSize on each
    // composition, so the saved measurement wins over the local state whenever it is non-null.
    val currentSize = remember { mutableFloatStateOf(0f) }
    val source = remember { MutableInteractionSource() }
    // Stays 0f..0f for any route other than the two handled below, which gives the slider an empty
    // range.
    var range = 0f..0f
    when (model.getCurrentRoute()) {
        "guide_size_under_bust" -> {
            // The value is only copied over when a measurement was already saved; otherwise the
            // slider keeps its local value, which starts at 0.
            data.chooseSize?.underSizeTheChest?.let { currentSize.floatValue = it }
            data.sizeRanges.apply {
                range = minUnderbustSize..maxUnderbustSize
            }
        }

        "guide_size_middle_bust" -> {
            data.chooseSize?.middleSizeTheChest?.let { currentSize.floatValue = it }
            data.sizeRanges.apply {
                range = minChestSize..maxChestSize
            }

        }
    }
    // This runs during composition, not in a callback. For example, with a range of 60..90 the
    // starting value 0 and a value of exactly 60 both leave the button disabled, while 60.5
    // enables it.
    model.setNextButtonEnabled(currentSize.floatValue > range.start)
    Column(
        modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(40.dp))
        // The empty track lambda draws no track, so only the custom 30dp thumb is visible.
        Slider(
            value = currentSize.floatValue,
            onValueChange = {
                currentSize.floatValue = it
                when (model.getCurrentRoute()) {
                    "guide_size_under_bust" -> {
                        // Updates the existing ChooseSize in place when there is one, so a
                        // middle-bust value saved earlier is kept; otherwise it creates a new
                        // object holding only this field.
                        if (data.chooseSize != null)
                            data.chooseSize?.underSizeTheChest = currentSize.floatValue
                        else
                            data.chooseSize =
                                ChooseSize(underSizeTheChest = currentSize.floatValue)
                    }

                    else -> {
                        // Every route that is not under-bust falls through here, so unknown routes
                        // write the middle-bust field.
                        if (data.chooseSize != null)
                            data.chooseSize?.middleSizeTheChest = currentSize.floatValue
                        else
                            data.chooseSize =
                                ChooseSize(middleSizeTheChest = currentSize.floatValue)

                    }
                }
                model.setChooseSize(data.chooseSize)
            },
            modifier = Modifier,
            valueRange = range,
            thumb = {
                SliderDefaults.Thumb(
                    interactionSource = source,
                    modifier = Modifier.Companion.offset(x = 7.dp),
                    colors = SliderDefaults.colors(
                        thumbColor = pinkfa5372,
                        disabledThumbColor = productPriceBgColor
                    ),
                    thumbSize = DpSize(30.dp, 30.dp)
                )
            },
            track = {}, colors = SliderDefaults.colors(
                inactiveTrackColor = productPriceBgColor
            )
        )

        // The hint shows until a positive value exists, which is before the first drag when
        // nothing has been saved.
        if (currentSize.floatValue <= 0f) {
            Text(
                modifier = Modifier.fillMaxWidth().padding(top = 20.dp).align(Alignment.CenterHorizontally),
                text = stringResource(R.string.drag_the_bar_above),
                style = TextStyle(
                    fontFamily = Type.workSansRegular,
                    fontSize = 12.sp,
                    color = pinkfa5372,
                ),
                textAlign = TextAlign.Center
            )
        } else {
            Row(
                modifier = Modifier.wrapContentWidth().padding(top = 4.dp).align(Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Middle bust is passed through roundDownToMultipleOf(0.5f). Under-bust is
                // truncated with toInt, so 72.9 is shown as 72.
                Text(
                    modifier = Modifier,
                    text = "${
                        if (model.getCurrentRoute() == "guide_size_middle_bust")
                            (currentSize.floatValue).roundDownToMultipleOf(0.5f)
                        else
                            currentSize.floatValue.toInt()
                    }",
                    style = TextStyle(
                        fontFamily = Type.workSansRegular,
                        fontSize = 24.sp,
                        color = pinkfa5372,
                    ),
                    textAlign = TextAlign.End
                )
                Text(
                    modifier = Modifier.align(Alignment.Bottom).padding(start = 2.dp, bottom = 3.dp),
                    text = stringResource(R.string.cm),
                    style = TextStyle(
                        fontFamily = Type.workSansRegular,
                        fontSize = 12.sp,
                        color = pinkfa5372,
                    ),
                    textAlign = TextAlign.Center
                )
            }
        }
        Spacer(Modifier.height(40.dp))
        // Under-bust uses the first tutorial image and video pair; every other route uses the
        // second pair.
        var tutorialImage = ""
        var tutorialVideoUrl = ""
        if (model.getCurrentRoute() == "guide_size_under_bust") {
            tutorialImage = data.tutorialVideoImage
            tutorialVideoUrl = data.tutorialVideo
        } else {
            tutorialImage = data.tutorialVideoImage2
            tutorialVideoUrl = data.tutorialVideo2
        }
        // Each navigation action is turned into a fixed event string for onStepClick; abandonment
        // passes on only the step value and ignores the first callback argument.
        GuideStepButton(
            stepData = data,
            screenName = stepName,
            viewModel = model,
            onNextStep = { onStepClick("guide_next_step") }, handleBackPress = { onStepClick("guide_back_pressed") },
            restartGuide = { onStepClick("guide_restart") }) { _, step ->
            onAbandoned(step)
        }
        TutorialViewSize(
            tutorialImage,
            tutorialVideoUrl
        )
    }
}

/**
 * Picks how to show the tutorial from substrings of the URL: ".mp4" gives a tappable thumbnail
 * that turns into a video, ".gif" gives the image directly, and any other URL renders nothing. The
 * ".mp4" check comes first, so a URL containing both is treated as video.
 */
@OptIn(UnstableApi::class)
@Composable
fun TutorialViewSize(
    image: String,
    tutorialVideoUrl: String
) {
    // The whole Configuration is kept here and handed to heightPercent, which sizes the thumbnail
    // and the GIF at 0.25.
    val screenWidth = LocalConfiguration.current
    val context = LocalContext.current
    if (tutorialVideoUrl.contains(".mp4")) {
        // Nothing here sets this back to false, so once the thumbnail is tapped the video stays
        // shown for as long as this composable remains in composition.
        val showVideo = remember { mutableStateOf(false) }
        // Thumbnail with fade out
        AnimatedVisibility(
            visible = !showVideo.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The thumbnail URL is rewritten by ImageDownloaderUtil.editedTheUrl with fixed width
            // and height arguments. The GIF branch below passes its URL unchanged.
            SelrorenImageView(
                imageUrl = ImageDownloaderUtil.editedTheUrl(
                    image,
                    343, 193
                ),
                modifier = Modifier
                    .fillMaxWidth().clip(RoundedCornerShape(5.dp)).heightPercent(percent = .25f, screenWidth)
                    .clickable { showVideo.value = true },
                scale = ContentScale.FillBounds,
            )
        }

        // Video with fade in
        AnimatedVisibility(
            visible = showVideo.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The player is composed only after the tap. Both blocks fade, so for a moment during
            // the swap the thumbnail and the video can overlap.
            ComposeVideoView(videoUrl = tutorialVideoUrl)
        }
    } else if (tutorialVideoUrl.contains(".gif")) {
        // The GIF URL is used as the image source itself, and the separate image parameter is
        // ignored in this branch.
        SelrorenImageView(
            imageUrl = tutorialVideoUrl,
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(5.dp)).heightPercent(percent = .25f, screenWidth),
            scale = ContentScale.FillBounds,
        )
    }
}
