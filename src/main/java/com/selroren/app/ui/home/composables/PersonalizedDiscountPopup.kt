/*
 * Shows a pink speech-bubble popup that animates in, stays about three seconds, animates out and
 * then calls onDismiss. A LaunchedEffect drives the timing by flipping a visible flag.
 * AnimatedVisibility turns each flip into a scale-and-expand or scale-and-shrink transition.
 */
package com.selroren.app.ui.home.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.pinkfa5372
import kotlinx.coroutines.delay

@Composable
fun PersonalizedDiscountPopup(size: Dp, onDismiss: () -> Unit) {
    // The flag starts false so that setting it to true in the effect plays the enter animation
    // rather than showing the bubble at once.
    var visible by rememberSaveable { mutableStateOf(false) }
    // Keyed on Unit, the effect runs once each time the popup enters composition.
    LaunchedEffect(Unit) {
        visible = true
        // The 3000 ms includes the 700 ms enter animation, so the bubble rests fully shown for
        // about 2300 ms.
        delay(3000)
        visible = false
        // This is awaited here, so leaving composition cancels it. The 2000 ms outlasts the
        // 700 ms exit, so onDismiss runs about 5000 ms after launch.
        delay(2000)
        onDismiss.invoke()
    }

    AnimatedVisibility(
        visible = visible,
        modifier = Modifier
            .wrapContentWidth()
            .padding(end = 7.dp, bottom = size - 5.dp),
        enter = scaleIn(
            animationSpec = tween(700),
            initialScale = 0.6f
        ) + expandVertically(
            animationSpec = tween(700),
            expandFrom = Alignment.Bottom
        ),
        exit = scaleOut(
            animationSpec = tween(700),
            targetScale = 0.6f
        ) + shrinkVertically(
            animationSpec = tween(700),
            shrinkTowards = Alignment.Top
        )
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.wrapContentWidth()
        ) {
            // The 10 dp padding sits before background, so the pink fill stops 10 dp above the box
            // bottom. The 12 dp polygon at BottomCenter fills that gap and overlaps the bubble by
            // 2 dp, forming the pointer.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(bottom = 10.dp)
                    .background(
                        color = pinkfa5372,
                        shape = RoundedCornerShape(5)
                    )
            ) {
                // Centred white text is set with 4 dp on every side inside the pink fill.
                Text(
                    text = "Sana \u00f6zel\nf\u0131rsatlar\nolabilir,\nkontrol et \ud83d\udc40",
                    style = CustomTextStyle.regularNavyBlueSmall.copy(color = Color.White),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(
                            start = 4.dp,
                            top = 4.dp,
                            end = 4.dp,
                            bottom = 4.dp
                        )
                )

            }
            // The empty contentDescription leaves the decorative pointer without an accessibility
            // label.
            Image(
                painter = painterResource(id = R.drawable.ic_polygon),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .width(18.dp)
                    .height(12.dp),
            )
        }
    }
}
