/*
 * Draws a pink discount-code tab fixed to the right edge of a Box, rotated so it runs vertically,
 * and opening into a panel that shows the coupon code with a copy action. DiscountCodeSticky owns
 * the expanded flag and two measured sizes of the tab, then passes them to
 * DiscountCodeStickyContent so the panel can match the tab's height and vertical offset. The sizes
 * start at zero and are filled in by onGloballyPositioned after the first layout, so the first
 * frame is placed roughly and the next recomposition corrects it. Tapping the tab toggles
 * expanded, and the panel's close icon clears it.
 */
package com.selroren.core.ui.custom.view.product.sticky

import android.content.res.Configuration
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.utils.noRippleClick

/**
 * Must be called inside a Box, because it aligns itself with BoxScope.align to the top end of that
 * Box.
 */
@Composable
fun BoxScope.DiscountCodeSticky(
    stickyText: String? = null,
    couponCode: String? = null,
) {
    // Nothing is drawn unless both the label and the coupon code are non-empty, so the remember
    // calls below only run when there is something to show.
    if (stickyText.isNullOrEmpty() || couponCode.isNullOrEmpty()) return

    val density = LocalDensity.current
    val configuration = LocalConfiguration.current

    // Shared with the panel, which receives this same MutableState so its close icon can collapse
    // the tab.
    var expanded = remember {
        mutableStateOf(false)
    }
    // Tab width minus tab height, measured before rotation; used to shift the rotated tab and to
    // lift the panel.
    var widthPartAbove = remember {
        mutableStateOf(0.dp)
    }
    // Tab width before rotation, which becomes its visible height once rotated by -90 degrees.
    var heightPartUnder = remember {
        mutableStateOf(0.dp)
    }
    var rowWidthPartAboveInDp = remember {
        mutableStateOf(0.dp)
    }


    // The top padding is half the screen height minus half the tab's visible height, which centres
    // the tab vertically; e.g. a 800dp screen and a 120dp tab give 400 - 60 = 340dp.
    Row(
        modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(top = (configuration.screenHeightDp / 2).dp - heightPartUnder.value / 2),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both measurements come from the unrotated layout size, since graphicsLayer changes only
        // drawing and not the size the Column takes in the Row.
        Column(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    widthPartAbove.value = with(density) {
                        coordinates.size.width.toDp() - coordinates.size.height.toDp()
                    }
                    heightPartUnder.value = with(density) {
                        coordinates.size.width.toDp()
                    }
                }
                // The tab is rotated so that it runs vertically along the screen edge.
                .graphicsLayer {
                    // Rotating about the top-left corner swings the tab up above its layout slot,
                    // so the translations below move it back into place.
                    transformOrigin = TransformOrigin(0f, 0f)
                    rotationZ = -90f
                    // Moving right by width minus height lines the rotated tab's right side up
                    // with the right edge of its slot; e.g. a 120 by 40dp tab moves 80dp right.
                    translationX = widthPartAbove.value.toPx()
                    // When collapsed the tab is lowered by half of width minus height (40dp for a
                    // 120 by 40dp tab); when expanded it is not lowered, so the panel beside it
                    // can line up with its top.
                    if (!expanded.value) {
                        translationY = widthPartAbove.value.toPx() / 2
                    } else {
                        translationY = 0f
                    }
                }
                .background(
                    color = pinkfa5372,
                    shape = RoundedCornerShape(
                        topStart = 5.dp,
                        topEnd = 5.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This Row is the tap target for opening and closing the panel.
            Row(
                modifier = Modifier
                    .onGloballyPositioned { coordinates ->
                        rowWidthPartAboveInDp.value = with(density) {
                            coordinates.size.width.toDp()
                        }
                    }
                    .noRippleClick {
                        expanded.value = !expanded.value
                    }
                    .padding(
                        start = 10.dp,
                        end = 10.dp,
                        top = 12.dp,
                        bottom = 9.dp,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_my_discounted_tickets),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = stickyText, style = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontFamily = Type.workSansRegular
                    )
                )
            }
            // Its width is the measured width of the whole Column, so the line spans the tab; it
            // is zero until the first measurement arrives.
            HorizontalDivider(
                modifier = Modifier.width(
                    heightPartUnder.value,
                ),
                thickness = 1.dp,
                color = Color.White
            )

        }
        // The panel exists only while expanded, so leaving this branch also drops any state
        // remembered inside it.
        if (expanded.value) {
            DiscountCodeStickyContent(
                configuration = configuration,
                stickyText = stickyText,
                couponCode = couponCode,
                expanded = expanded,
                contentHeight = heightPartUnder.value,
                translationOffset = widthPartAbove.value
            )
        }
    }
}

/**
 * Draws the open panel beside the tab: an explanation line, the coupon code in a dashed box with a
 * copy button, a validity note and a close icon.
 */
@Composable
fun DiscountCodeStickyContent(
    configuration: Configuration,
    stickyText: String,
    couponCode: String,
    expanded: MutableState<Boolean>,
    contentHeight: Dp,
    translationOffset: Dp,
) {
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .widthIn(
                max = (configuration.screenWidthDp / 4f * 2.25f).dp
            )
            .height(contentHeight)
            .graphicsLayer {
                transformOrigin = TransformOrigin(0f, 0f)
                // Lifts the panel by the same width-minus-height offset the tab uses, plus 1.6dp,
                // so the panel's top lines up with the expanded tab; its height is the tab's
                // visible height passed in as contentHeight.
                translationY =
                    -(translationOffset.toPx() + 1.6.dp.toPx())
            }
            .background(color = pinkfa5372),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = 10.dp,
                        vertical = 15.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(
                        id = R.string.in_your_special_basket,
                        stickyText
                    ),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontFamily = Type.workSansRegular
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Holds a string resource id, not text, so the button label can switch from the
                // copy prompt to the copied confirmation; it returns to the copy prompt each time
                // the panel is reopened, because the panel leaves composition when it closes.
                var copied = remember {
                    mutableStateOf(R.string.copy_code)
                }
                Row(
                    modifier = Modifier.noRippleClick {
                        // Copies the coupon code to the system clipboard, shows a long toast and
                        // then changes the button label; repeated taps repeat the copy and the
                        // toast.
                        clipboardManager.setText(AnnotatedString(couponCode))
                        Toast.makeText(
                            context,
                            context.getString(R.string.coupon_code_to_clipboard),
                            Toast.LENGTH_LONG
                        ).show()
                        copied.value = R.string.copied
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Box(
                        modifier = Modifier
                            .drawBehind {
                                // These sizes are raw pixels, not dp, so the stroke and dashes
                                // look thinner on denser screens.
                                val strokeWidth = 2f
                                val dashLength = 7f
                                val gapLength = 7f
                                // Drawn behind the padded Box, so the dashed outline follows the
                                // full padded size of the code text.
                                drawRoundRect(
                                    color = Color.White,
                                    cornerRadius = CornerRadius(5f),
                                    style = Stroke(
                                        width = strokeWidth,
                                        pathEffect = PathEffect.dashPathEffect(
                                            floatArrayOf(dashLength, gapLength),
                                            2f
                                        )
                                    )
                                )
                            }
                            .padding(10.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = couponCode,
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 12.sp,
                                fontFamily = Type.workSansRegular
                            )
                        )
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                    Box(
                        modifier = Modifier
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(5.dp)
                            )
                            .padding(10.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Reads the resource id held in copied, so changing that state recomposes
                        // only this label's text.
                        Text(
                            text = stringResource(
                                copied.value
                            ),
                            style = TextStyle(
                                color = pinkfa5372,
                                fontSize = 12.sp,
                                fontFamily = Type.workSansRegular
                            )
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(
                        R.string.valid_today_and_can_be_used_once
                    ),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 9.sp,
                        fontFamily = Type.workSansRegular
                    )
                )
            }
            // Placed in the Box after the Column, so it is drawn on top of the panel's content in
            // the top-end corner.
            Icon(
                painter = painterResource(id = R.drawable.icons_close_remove_1),
                contentDescription = null,
                modifier = Modifier
                    .noRippleClick {
                        // Clearing the shared flag removes the panel through the expanded check in
                        // DiscountCodeSticky and lowers the tab back to its collapsed position.
                        expanded.value = false
                    }
                    .padding(10.dp)
                    .size(20.dp)
                    .align(Alignment.TopEnd),
                tint = Color.White
            )
        }
    }
}
