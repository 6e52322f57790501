/*
 * Shows one draggable, circular floating button that slides toward a screen edge while content
 * scrolls. GameFloatingButtons picks which of two buttons to show from the screen route, the login
 * flag and the two source strings, then passes each its raw image, threshold, count provider and
 * click callback. Each DraggableFloatingButton remembers its own x and y offsets, drag flag and
 * visibility. Drag gestures write those offsets, and the shown x is animated toward a target built
 * from the stored x and the isScrolling flag.
 */
package com.selroren.app.ui.home.composables

import androidx.annotation.RawRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.size_select_button_color
import com.selroren.core.ui.utils.noRippleClick
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

/**
 * Visibility is decided once: the count must be below the threshold and the source non-empty. A
 * null threshold counts as 0, so a count of 0 gives 0 < 0 and the button stays hidden. With
 * threshold 5 and count 3, it shows.
 */
@Composable
fun DraggableFloatingButton(
    @RawRes rawRes: Int,
    threshold: Long? = null,
    source: String?,
    countProvider: () -> Int,
    onSourceClick: (String?) -> Unit,
    isScrolling: Boolean
) {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val context = LocalContext.current

    // This value only seeds the remembered state on first composition. On a 400dp-wide screen it
    // starts x at 320dp, and the LaunchedEffect below then moves it to 330dp.
    val startOffsetX = with(density) {
        (configuration.screenWidthDp - 80).dp.toPx() // Position on right side with padding
    }
    val startOffsetY = with(density) {
        (configuration.screenHeightDp * 0.6f).dp.toPx() // 60% down from top
    }

    val offsetX = remember { mutableFloatStateOf(startOffsetX) }
    val offsetY = remember { mutableFloatStateOf(startOffsetY) }
    val isDragging = remember { mutableStateOf(false) }

    // countProvider is called only inside remember, so later count changes neither show nor hide
    // the button.
    val isVisible = remember {
        mutableStateOf(countProvider() < (threshold ?: 0).toInt() && !source.isNullOrEmpty())
    }

    // Move the button to its start position once
    LaunchedEffect(Unit) {
        // Width minus 70dp matches the 70dp box size, so the button sits flush against the right
        // edge.
        offsetX.floatValue = with(density) {
            configuration.screenWidthDp.dp.toPx() - 70.dp.toPx()
        }
        offsetY.floatValue = with(density) {
            (configuration.screenHeightDp * 0.6f).dp.toPx()
        }
    }

    // Once hidden, nothing further is composed, so the box and its gestures disappear.
    if (!isVisible.value) return

    // Determine button position based on scrolling state
    val targetX = if (isScrolling && !isDragging.value) {
        // On a 400dp screen with the stored x past 200dp, the target is 370dp, leaving 30dp of the
        // button visible. Otherwise the target is -30dp, leaving 40dp of the 70dp box visible on
        // the left.
        val screenWidth = with(density) { configuration.screenWidthDp.dp.toPx() }

        // When scrolling, only let part of the button peek out from the edge
        val peekAmount = with(density) { 30.dp.toPx() }

        // Peek from the closer edge
        if (offsetX.floatValue > screenWidth / 2) {
            // Peek from right edge
            screenWidth - peekAmount
        } else {
            // Peek from left edge
            -(peekAmount)
        }
    } else {
        // Return to the edge on the same side
        val edgePadding = with(density) { 70.dp.toPx() }

        // Keep button on the same side when returning from scroll
        if (offsetX.floatValue > with(density) { configuration.screenWidthDp.dp.toPx() } / 2) {
            // When not scrolling, or during a drag, the side depends only on whether the stored x
            // is past half the width. A horizontal drag therefore only chooses a side, and the box
            // animates to that edge once the midpoint is crossed.
            with(density) { configuration.screenWidthDp.dp.toPx() } - edgePadding
        } else {
            0f
        }
    }

    // Only x is animated, over 300 ms. Y is applied directly from offsetY.
    val animatedX by animateFloatAsState(
        targetValue = targetX,
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutSlowInEasing
        ),
        label = "buttonSlideAnimation"
    )

    // Handle button position when scrolling stops
    LaunchedEffect(isScrolling) {
        // The effect restarts on every change of isScrolling and cancels any pending delay. The
        // 350 ms wait runs after scrolling stops. The stored x is then snapped to the same edge
        // the target uses, so later comparisons start from that edge.
        if (!isScrolling && !isDragging.value) {
            // Small delay after scroll stops
            delay(350)
            // Let the animation handle returning to position
            if (offsetX.floatValue > with(density) { configuration.screenWidthDp.dp.toPx() } / 2) {
                offsetX.floatValue = with(density) {
                    configuration.screenWidthDp.dp.toPx() - 70.dp.toPx()
                }
            } else {
                offsetX.floatValue = 0f
            }
        }
    }

    Box(
        modifier = Modifier
            .offset {
                // The offset lambda reads the animated x and the raw y while laying out.
                IntOffset(animatedX.roundToInt(), offsetY.floatValue.roundToInt())
            }
            .size(70.dp)
            .zIndex(1000f) // Ensure floating button is always on top
            .pointerInput(Unit) {
                // onDragStart sets isDragging, which makes targetX use the edge branch instead of
                // the peek position, even if a scroll is in progress.
                detectDragGestures(
                    onDragStart = {
                        isDragging.value = true
                    },
                    onDragEnd = {
                        isDragging.value = false
                    }
                ) { change, dragAmount ->
                    change.consume()

                    // Update position during drag
                    val newX = offsetX.floatValue + dragAmount.x
                    // Y follows the finger one to one, unlike x, which only picks the edge.
                    val newY = offsetY.floatValue + dragAmount.y

                    // Keep the button within the screen bounds
                    offsetX.floatValue = newX.coerceIn(
                        0f,
                        with(density) { configuration.screenWidthDp.dp.toPx() } - with(density) { 64.dp.toPx() }
                    )

                    // Y is clamped to between 0 and the screen height minus 64dp.
                    offsetY.floatValue = newY.coerceIn(
                        0f,
                        (with(density) { configuration.screenHeightDp.dp.toPx() } - with(density) { 64.dp.toPx() })
                    )
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The actual button content
        SelrorenImageView(
            imageUrl = "android.resource://${context.packageName}/$rawRes",
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .padding(2.dp)
                .noRippleClick {
                    // Reports the source string this button was created with.
                    onSourceClick.invoke(source)
                }
        )

        Image(
            painter = painterResource(id = R.drawable.ico_close_bg_circle_white),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(24.dp)
                .border(1.dp, size_select_button_color, CircleShape)
                .clickable {
                    // Hides the button for as long as this remembered state lives. Unlike the
                    // image tap, no callback runs.
                    isVisible.value = false
                }
        )
    }
}

/**
 * The first button needs loginOnlySource to be empty and the second needs it to be non-empty, so
 * at most one is visible at a time. Both also require loggedIn.
 */
@Composable
fun GameFloatingButtons(
    screen: String?,
    loggedIn: Boolean,
    zuzuSource: String?,
    loginOnlySource: String?,
    zuzuThreshold: Long?,
    loginOnlyThreshold: Long?,
    zuzuCount: () -> Int,
    loginOnlyCount: () -> Int,
    zuzuOnClick: () -> Unit,
    loginOnlyOnClick: () -> Unit,
    isScrolling: Boolean
) {
    Column {
        AnimatedVisibility(
            visible = (screen == "Home") &&
                    loggedIn &&
                    loginOnlySource.isNullOrEmpty() &&
                    !zuzuSource.isNullOrEmpty()
        ) {
            // The wrapper lambda drops the source string that the button passes back, and calls
            // zuzuOnClick with no arguments.
            DraggableFloatingButton(
                R.raw.zuzu_button,
                zuzuThreshold,
                zuzuSource,
                zuzuCount,
                { zuzuOnClick.invoke() },
                isScrolling = isScrolling
            )
        }

        AnimatedVisibility(
            visible = (screen == "Home" || screen == "ProductListingHost/{query}/{title}/{source}") &&
                    loggedIn &&
                    !loginOnlySource.isNullOrEmpty()
        ) {
            // This button also shows on the product listing route string, matched exactly, not
            // only on "Home".
            DraggableFloatingButton(
                R.raw.zuzzu_login_only_button,
                loginOnlyThreshold,
                loginOnlySource,
                loginOnlyCount,
                { loginOnlyOnClick.invoke() },
                isScrolling = isScrolling
            )
        }
    }
}
