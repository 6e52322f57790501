/*
 * Shows a looping Lottie loading animation with a "loading" label inside a small card. Two
 * LoadingDialog overloads show it in a modal Dialog through DialogContent, and LoadingView draws
 * it in place as a full-size layer. Each variant keeps two flags: one turns true five seconds
 * after the loader appears, and the other records that the user dismissed it. Until the first flag
 * is set, taps and dismiss requests do nothing. After that, one tap or dismiss request hides the
 * loader until the dialog's input changes or LoadingView leaves composition. The card layout is
 * written twice, so a visual change must be made in both DialogContent and LoadingView.
 */
package com.selroren.core.ui.custom.view.loadingView

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.overlayScrimColor
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.widthPercent
import kotlinx.coroutines.delay

@Composable
fun DialogContent() {
    // The composition is loaded from the raw resource asynchronously and is null until it is
    // ready. The progress state below restarts it and loops it forever at normal speed.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.new_loading)
    )
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        restartOnPlay = true,
        iterations = LottieConstants.IterateForever,
        speed = 1.0f,
        reverseOnRepeat = false
    )
    val configuration = LocalConfiguration.current
    // The card size comes from the current configuration through widthPercent and heightPercent,
    // with fractions 0.22 and 0.16. The card lays out its content as a column, so the spacer, the
    // animation box and the label stack vertically.
    Card(
        modifier = Modifier
            .widthPercent(0.22f, configuration)
            .heightPercent(0.16f, configuration),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.onPrimary
        ),
        elevation = CardDefaults.cardElevation(0.dp)
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // fillMaxHeight(0.6f) takes 60% of the height left in the card after the 8dp spacer. The
        // rest goes to the one-line label row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.6f)
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.fillMaxSize(),
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.loading),
                color = MaterialTheme.colorScheme.tertiary,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular,
                lineHeight = 13.sp,
                maxLines = 1
            )
        }
    }
}

/**
 * Shows DialogContent in a Dialog while showing is true. The flags are keyed on showing, so every
 * change of showing creates fresh false flags. A dialog the user dismissed therefore comes back
 * the next time showing goes false and then true again.
 */
@Composable
fun LoadingDialog(
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = false,
    showing: Boolean = true,
) {
    val dismissClickEnabled = remember(showing) { mutableStateOf(false) }
    val dialogDismissed = remember(showing) { mutableStateOf(false) }

    // A change of showing cancels a pending delay, so if the dialog is hidden within five seconds,
    // dismissal is never enabled for that round. Example: showing turns true at 0 s, a tap outside
    // at 3 s is ignored, and a tap at 6 s sets dialogDismissed and removes the dialog.
    LaunchedEffect(showing) {
        if (showing) {
            dismissClickEnabled.value = false
            dialogDismissed.value = false

            delay(5_000L)
            dismissClickEnabled.value = true
        }
    }

    if (showing && !dialogDismissed.value) {
        // The properties decide whether the platform sends a dismiss request at all. This lambda
        // decides whether the request takes effect, which happens only once dismissClickEnabled is
        // true.
        Dialog(
            onDismissRequest = {
                if (dismissClickEnabled.value) {
                    dialogDismissed.value = true
                }
            },
            properties = DialogProperties(
                dismissOnBackPress = dismissOnBackPress && dismissClickEnabled.value,
                dismissOnClickOutside = dismissOnClickOutside || dismissClickEnabled.value
            ),
            content = { DialogContent() }
        )
    }
}


/**
 * Uses the same timing as the Boolean overload, but shows the dialog only while state is
 * UIState.Loading. Any other state removes the dialog, and the next change into Loading starts
 * with fresh flags.
 */
@Composable
fun <T> LoadingDialog(state: UIState<T>){
    val isLoading = state is UIState.Loading
    val dismissClickEnabled = remember(isLoading) { mutableStateOf(false) }
    val dialogDismissed = remember(isLoading) { mutableStateOf(false) }

    LaunchedEffect(isLoading) {
        if (isLoading) {
            dismissClickEnabled.value = false
            dialogDismissed.value = false

            delay(5_000L)
            dismissClickEnabled.value = true
        }
    }

    if (isLoading && !dialogDismissed.value) {
        Dialog(
            onDismissRequest = {
                if (dismissClickEnabled.value) {
                    dialogDismissed.value = true
                }
            },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = dismissClickEnabled.value
            ),
            content = { DialogContent() }
        )
    }
}

/**
 * Draws the loader in place, filling the space it is given, instead of inside a Dialog. Its flags
 * are not keyed, so they last as long as this call stays in composition: once dismissed, it stays
 * hidden until it is removed and added again.
 */
@Composable
fun LoadingView(fullScreen: Boolean = false) {
    val dismissClickEnabled = remember { mutableStateOf(false) }
    val dialogDismissed = remember { mutableStateOf(false) }

    // Runs once each time the view enters composition. The delay is cancelled if the view leaves
    // composition first.
    LaunchedEffect(Unit) {
        delay(5_000L)
        dismissClickEnabled.value = true
    }

    // The return comes after the remember calls, so their slots stay stable. Once the view is
    // dismissed, the return skips everything below, so the composition is no longer loaded or
    // animated.
    if (dialogDismissed.value) return


    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.new_loading)
    )
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        restartOnPlay = true,
        iterations = LottieConstants.IterateForever,
        speed = 1.0f,
        reverseOnRepeat = false
    )

    // A remembered interaction source with indication set to null makes the area clickable without
    // a ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }

    // With fullScreen, the page background takes the secondary color and the card becomes
    // transparent. Otherwise the scrim shows behind a card in the secondary color.
    val backgroundColor = if (fullScreen) MaterialTheme.colorScheme.secondary else overlayScrimColor
    val animationContainerColor =
        if (fullScreen) Color.Transparent else MaterialTheme.colorScheme.secondary


    // The click handler is disabled for the first five seconds. After that, a tap sets
    // dialogDismissed, which triggers the early return above on the next recomposition.
    Column(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = dismissClickEnabled.value,
                onClick = {
                    dialogDismissed.value = true
                }
            )
            .background(backgroundColor)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val configuration = LocalConfiguration.current
        Card(
            modifier = Modifier
                .widthPercent(0.22f, configuration)
                .heightPercent(0.16f, configuration),
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(
                containerColor = animationContainerColor
            ),
            elevation = CardDefaults.cardElevation(0.dp)
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.6f)
                    .padding(8.dp),
                contentAlignment = Alignment.Center
            ) {
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier.fillMaxSize(),
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.loading),
                    color = MaterialTheme.colorScheme.tertiary,
                    fontSize = 11.sp,
                    fontFamily = Type.workSansRegular,
                    lineHeight = 13.sp,
                    maxLines = 1
                )
            }
        }
    }
}
