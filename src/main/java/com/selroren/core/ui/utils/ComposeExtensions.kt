/*
 * Shared Compose helpers: click modifiers without a press indication, a back-press handler tied to
 * the composition, and sizes taken as fractions of the screen. BackInvokeHandler keeps one
 * remembered callback, adds it to the back dispatcher during composition while enabled, and
 * removes it when the flag turns false or the composable leaves. bounceClick keeps a pressed/idle
 * state whose value both drives the scale animation and keys the pointer loop, so each change
 * restarts the loop to wait for the next transition.
 */
package com.selroren.core.ui.utils

import android.content.res.Configuration
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.selroren.app.utils.ButtonState

/**
 * Click without the ripple or any other press indication.
 */
fun Modifier.noRippleClick(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)

/**
 * Back presses run callback only while handleBackHandler is true and a dispatcher is provided;
 * otherwise this handler takes no part in back handling.
 */
@Composable
fun BackInvokeHandler(
    handleBackHandler: Boolean,
    callback: () -> Unit = {},
) {
    // The latest callback, so that a back press after a recomposition acts on the state it captures.
    val currentCallback by rememberUpdatedState(callback)
    // One instance across recompositions, so the remove calls below detach exactly the object that
    // was added.
    val backPressedCallback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentCallback()
            }
        }
    }

    // Used only as the key of the dispose effect below; outside a ComponentActivity (reached
    // directly, through a Fragment or through the context), composition fails with an error.
    val activity = when (val owner = LocalLifecycleOwner.current) {
        is ComponentActivity -> owner
        is Fragment -> owner.requireActivity()
        else -> {
            val context = LocalContext.current
            if (context is ComponentActivity) {
                context
            } else {
                error("BackInvokeHandler must be used in a ComponentActivity")
            }
        }
    }

    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    if (handleBackHandler && backDispatcher != null) {
        backDispatcher.addCallback(backPressedCallback)
    }

    // Only the switch to false acts here; turning the flag true is covered by the registration
    // during composition above.
    LaunchedEffect(handleBackHandler) {
        when {
            !handleBackHandler -> backPressedCallback.remove()
        }
    }

    // Detaches the callback when the composable leaves or the lifecycle or dispatcher changes.
    DisposableEffect(activity.lifecycle, backDispatcher) {
        onDispose {
            backPressedCallback.remove()
        }
    }
}

fun Modifier.bounceClick(): Modifier = composed {
    val buttonState = remember { mutableStateOf(ButtonState.Idle) }
    // Pressed shrinks the content to 90% and it animates back to full size on release.
    val scale by animateFloatAsState(if (buttonState.value == ButtonState.Pressed) 0.9f else 1f)

    this.graphicsLayer(
            {
                scaleX = scale
                scaleY = scale
            },
        )
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {},
        )
        .pointerInput(buttonState.value) {
            // Switches to pressed on the first down and back to idle on up or cancel
            awaitPointerEventScope {
                // Each run handles one transition; because buttonState.value keys pointerInput,
                // setting it restarts the block in the other branch. awaitFirstDown(false) counts
                // a down even when the clickable has consumed it.
                if (buttonState.value == ButtonState.Pressed) {
                    waitForUpOrCancellation()
                    buttonState.value = ButtonState.Idle
                } else {
                    awaitFirstDown(false)
                    buttonState.value = ButtonState.Pressed
                }
            }
        }
}

/**
 * percent is a fraction of the screen: 0.5 on an 800dp-high screen gives 400dp.
 */
fun Modifier.heightPercent(percent: Float, configuration: Configuration): Modifier =
    height(configuration.screenHeightDp.dp * percent)

fun Modifier.widthPercent(percent: Float, configuration: Configuration): Modifier =
    width(configuration.screenWidthDp.dp * percent)

fun heightPercent(percent: Float, configuration: Configuration): Dp =
    configuration.screenHeightDp.dp * percent

/**
 * Clips to a shape whose corners are radiusCircle percent of the size (50 gives a circle) and
 * fills it with backgroundColor.
 */
fun Modifier.borderCircle(backgroundColor: Color, radiusCircle: Int): Modifier =
    clip(RoundedCornerShape(radiusCircle)).background(backgroundColor, RoundedCornerShape(radiusCircle))
