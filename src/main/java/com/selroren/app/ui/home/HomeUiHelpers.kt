package com.selroren.app.ui.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.MutableStateFlow

// The Kotlin form of the helpers the decompiled facade UiHelpersKt.java holds (that file mixes in
// masterpass and ktor code and stays out of the build).

/** A new flow at Empty on every call; nothing is shared between callers. */
fun <T> createEmptyStateFlow(): MutableStateFlow<UIState<T>> = MutableStateFlow(UIState.Empty())

/** Clips to a rounded rectangle of [radius] dp. */
fun Modifier.clipRoundedCorners(radius: Float): Modifier = clip(RoundedCornerShape(radius.dp))
fun Modifier.clipRoundedCorners(radius: Int): Modifier = clipRoundedCorners(radius.toFloat())
fun Modifier.clipRoundedCorners(radius: Dp): Modifier = clip(RoundedCornerShape(radius))

/** A spacer [space] dp tall. */
@Composable
fun addSpacer(space: Int, modifier: Modifier) {
    Spacer(modifier.height(space.dp))
}
