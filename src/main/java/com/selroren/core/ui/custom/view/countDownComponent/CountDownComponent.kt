/*
 * Draws a live countdown to a UTC timestamp string as a row of day, hour, minute and second boxes.
 * With `showTimerIcon`, the row starts with a looping Lottie timer animation and an optional
 * caption. A `LaunchedEffect` keyed on the date string parses it once, then writes a fresh
 * `TimeRemaining` into remembered state each second, which recomposes the row; the loop stops once
 * the target has passed. Nothing is drawn before the first value arrives or while all four fields
 * are zero. The `ProductDetailsResponse` overload rebuilds its input as the `BannerData` model and
 * delegates, and `TimeUnitBox` draws each number-and-label cell styled by the same flag.
 */
package com.selroren.core.ui.custom.view.countDownComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selroren.core.data.model.BannerData
import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.utils.Logger
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun CountDownComponent(modifier: Modifier, component: BannerData.CountDownComponent, showTimerIcon: Boolean = true) {
    // Stays null until the effect's first pass, so the composable emits nothing before then, or at
    // all if the date is missing or unparsable.
    val timeRemaining = remember { mutableStateOf<TimeRemaining?>(null) }

    // One formatter is kept across recompositions; `T` and `Z` are matched as literals, so the
    // zone must be set to UTC or the trailing-Z string would be read as device-local time.
    val dateFormat = remember {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    // Because the effect is keyed on the date string, a new date cancels the running loop and
    // starts another; the old `timeRemaining` value stays on screen until the new loop writes.
    LaunchedEffect(component.countdownDate) {
        val countDownDate = component.countdownDate
        if (countDownDate == null) {
            Logger.e("countDownDate null geldi.")
            return@LaunchedEffect
        }
        try {
            // `SimpleDateFormat.parse` throws `ParseException` on text that doesn't match the
            // pattern; the generic catch below logs it and leaves the state untouched.
            val countdownTarget = dateFormat.parse(countDownDate)
            if (countdownTarget == null) {
                Logger.e("Geçersiz hedef tarih: $countDownDate")
                return@LaunchedEffect
            }

            // Recompute the remaining time once per second until the target is reached
            while (isActive) {
                // The remaining time is recomputed from the wall clock on each pass instead of
                // being decremented, so drift in `delay` does not build up.
                val diffMillis = countdownTarget.time - System.currentTimeMillis()
                // At or past the target it stores all zeros and ends the loop; the zero check
                // further down then hides the component.
                if (diffMillis <= 0) {
                    timeRemaining.value = TimeRemaining(0, 0, 0, 0)
                    break
                }

                // Integer division drops the sub-second remainder. Example: `diffMillis`
                // 93_784_000 gives 93_784 s, so days 1, hours 7_384/3600 = 2, minutes 184/60 = 3,
                // seconds 4.
                val totalSeconds = diffMillis / 1000
                val days = totalSeconds / 86400
                val hours = (totalSeconds % 86400) / 3600
                val minutes = (totalSeconds % 3600) / 60
                val seconds = totalSeconds % 60

                timeRemaining.value = TimeRemaining(days, hours, minutes, seconds)

                // Cancellation ends the loop either here, as `delay` throws, or at the `isActive`
                // check.
                delay(1_000)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e("Tarih parse hatası: ${e.message}")
        }
    }

    val time = timeRemaining.value ?: return
    // This also hides the row while under one second remains, since `totalSeconds` is then 0 even
    // though the loop is still running.
    if (time.days == 0L && time.hours == 0L && time.minutes == 0L && time.seconds == 0L) return

    Row(
        modifier = modifier
            .clip(RoundedCornerShape(5.dp))
            .background(searchbar_bg)
            .padding(horizontal = if (showTimerIcon) 16.dp else 8.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        if (showTimerIcon) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(com.selroren.core.resources.R.raw.time))
                val progress by animateLottieCompositionAsState(
                    composition = composition,
                    isPlaying = true,
                    restartOnPlay = true,
                    iterations = LottieConstants.IterateForever,
                    speed = 1f
                )

                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier.size(34.dp)
                )

                Spacer(modifier = Modifier.width(5.dp))
                // The caption appears only when the text is non-null; it takes 22% of the width
                // offered to it and wraps up to three lines.
                component.text?.let { textStr ->
                    Text(
                        text = textStr,
                        modifier = Modifier.fillMaxWidth(0.22f),
                        textAlign = TextAlign.Center,
                        maxLines = 3,
                        style = CustomTextStyle.regularNavyBlueSmall
                    )
                }
            }
        }

        val currentTime by rememberUpdatedState(time)

        // `weight(1f)` gives the four boxes all the width left after the icon group, spread
        // evenly.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TimeUnitBox(
                unit = currentTime.days,
                label = stringResource(com.selroren.core.resources.R.string.day),
                showTimerIcon = showTimerIcon
            )
            TimeUnitBox(
                unit = currentTime.hours,
                label = stringResource(com.selroren.core.resources.R.string.hour),
                showTimerIcon = showTimerIcon
            )
            TimeUnitBox(
                unit = currentTime.minutes,
                label = stringResource(com.selroren.core.resources.R.string.min),
                showTimerIcon = showTimerIcon
            )
            TimeUnitBox(
                unit = currentTime.seconds,
                label = stringResource(com.selroren.core.resources.R.string.sec),
                showTimerIcon = showTimerIcon
            )
        }
    }
}

@Composable
fun CountDownComponent(modifier: Modifier, component: ProductDetailsResponse.CountDownComponent, showTimerIcon: Boolean = true) {
    val text = component.text
    val countdownDate = component.countdownDate
    // The date is passed first and the text second, so this call relies on the positional
    // parameter order of `BannerData.CountDownComponent`.
    CountDownComponent(modifier, BannerData.CountDownComponent(countdownDate, text), showTimerIcon)
}

@Preview
@Composable
fun CountDownComponentPreview() {
    CountDownComponent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        component = BannerData.CountDownComponent(
            text = "Kalan Süre asdasd asdasdasdasd asdasd asdasds",
            countdownDate = "2025-07-22T14:53:00Z"
        )
    )
}

/**
 * Draws one number above its label. With the icon, the box is a white card with an 18sp regular
 * number; without it, the box blends into the row background with a 24sp medium number. The 46dp
 * minimum width gives every box the same floor width whatever its digits.
 */
@Composable
private fun TimeUnitBox(unit: Long, label: String, showTimerIcon: Boolean) {
    Column(
        modifier = Modifier
            .defaultMinSize(minWidth = 46.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(if (showTimerIcon) Color.White else searchbar_bg)
            .padding(horizontal = if (showTimerIcon) 12.dp else 4.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "$unit",
            style = CustomTextStyle.regularNavyBlueLarge.copy(
                fontSize = if (showTimerIcon) 18.sp else 24.sp,
                fontFamily = if (showTimerIcon) Type.workSansRegular else Type.workSansMedium
            ),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = label,
            style = CustomTextStyle.regularNavyBlueExtraExtraSmall.copy(
                color = searchbar_text_color
            ),
            textAlign = TextAlign.Center
        )
    }
}
