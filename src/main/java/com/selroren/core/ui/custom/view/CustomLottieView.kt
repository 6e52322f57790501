/*
 * Plays a Lottie animation from a raw resource, looping forever by default or once when infinite
 * is false. The composition is loaded and remembered, its progress is animated as state, and that
 * progress drives LottieAnimation.
 */
package com.selroren.core.ui.custom.view

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun CustomLottieView(
    @RawRes rawRes: Int,
    modifier: Modifier = Modifier,
    infinite: Boolean = true
)
{
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))

    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = if (infinite) LottieConstants.IterateForever else 1
    )

    // Progress is passed as a lambda so it is read at draw time instead of recomposing on every
    // frame.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier
    )
}
