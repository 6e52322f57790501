package com.selroren.app.ui.product.combine.bikini

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.selroren.core.ui.theme.overlayScrimColor
import kotlin.math.roundToInt

/**
 * Drawer that slides in from the end edge, with a dismissible scrim behind it.
 */
@Composable
fun AnimatedCollectionDrawer(
    visible: Boolean,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    val drawerWidth = 250.dp
    // Offsets are in pixels, so the width is converted; at density 2, 250dp gives 500px, the fully
    // hidden offset.
    val drawerWidthPx = with(density) { drawerWidth.toPx() }

    // Starts at its final position, so a drawer that is visible on first composition appears
    // without sliding in.
    val offsetX = remember { Animatable(if (visible) 0f else drawerWidthPx) }
    var showBackground by remember { mutableStateOf(visible) }

    // Keyed on visible, so each change restarts this effect; the new animation cancels the running
    // one and continues from the current offset. The scrim switches at once, so on hide it
    // vanishes before the drawer finishes sliding out.
    LaunchedEffect(visible) {
        showBackground = visible
        offsetX.animateTo(
            targetValue = if (visible) 0f else drawerWidthPx,
            animationSpec = tween(300, easing = FastOutSlowInEasing)
        )
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.CenterEnd
    ) {
        // Only compose while the drawer is at least partly on screen
        if (offsetX.value < drawerWidthPx) {
            // Background overlay
            if (showBackground) {
                // With no indication, tapping the scrim dismisses without a ripple.
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(overlayScrimColor)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { onDismiss() }
                        )
                )
            }

            // Drawer content
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(drawerWidth)
                    .align(Alignment.CenterEnd)
                    .offset { IntOffset(offsetX.value.roundToInt(), 0) },
                contentAlignment = Alignment.TopStart
            ) {
                content()
            }
        }
    }
}
