package com.selroren.core.ui.custom.view.product

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selroren.core.resources.R

/**
 * Lottie beğeni animasyonu: [liked] true iken animasyonu bir kez oynatır,
 * ilerleme sona ulaşınca [onFinished] tetiklenir.
 * [liked] false ise hiçbir şey çizilmez.
 */
@Composable
fun FavoriteLikeAnimation(
    liked: Boolean,
    modifier: Modifier = Modifier.size(96.dp),
    onFinished: () -> Unit,
) {
    // Returning before the remember calls drops the composition and progress whenever liked turns
    // false, so the next true starts the animation again from zero.
    if (!liked) return
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.like_animation)
    )
    // With one iteration, progress stops at 1f and stays there, so the check below fires once per
    // play.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = 1
    )
    // İlerleme her değiştiğinde kontrol et; animasyon bitince bildir.
    LaunchedEffect(progress) {
        if (progress >= 1f) onFinished()
    }
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier.aspectRatio(1f),
        contentScale = ContentScale.Fit
    )
}
