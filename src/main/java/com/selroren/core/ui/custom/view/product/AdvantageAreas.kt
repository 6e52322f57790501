/*
 * Renders a product's advantage areas as tinted rows, grouped into a delivery-and-returns section,
 * a payment section and an untitled section, with a divider after each. AdvantageAreas filters the
 * list by area type and visibility and hands each kept item to AdvantageAreaRow. The row picks its
 * colors and icon from the item's color code and may show a ticking countdown. On tap it either
 * opens an HTML popover or passes the item's url to onNavUrlClick. The popover is placed using the
 * info icon's window bounds, which the row records on each layout; until they exist, the popover
 * sits at the window origin.
 */
package com.selroren.core.ui.custom.view.product

import android.widget.TextView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import androidx.core.text.HtmlCompat
import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.divider.CustomHorizontalDivider
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.noRippleClick
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

/**
 * Sections always appear in the same order whatever the list order: delivery and returns, then
 * payment, then items typed NONE. Within a section, items keep their list order. Items whose type
 * is none of these three, or whose visible flag is false or null, are never shown.
 */
@Composable
fun AdvantageAreas(
    advantageAreaList: List<ProductDetailsResponse.AdvantageArea>,
    onNavUrlClick: (String) -> Unit = {}
) {
    // Comparing with true makes a null visible flag count as hidden.
    val deliveryAndReturns = advantageAreaList.filter {
        it.areaType == ProductDetailsResponse.AdvantageArea.AreaType.DELIVERY_AND_RETURNS && it.visible == true
    }
    val payments = advantageAreaList.filter {
        it.areaType == ProductDetailsResponse.AdvantageArea.AreaType.PAYMENT && it.visible == true
    }

    val rest = advantageAreaList.filter {
        it.areaType == ProductDetailsResponse.AdvantageArea.AreaType.NONE && it.visible == true
    }
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The leading spacer and divider are drawn even when every section is empty, so an empty
        // list still yields an 8 dp gap and one divider.
        Spacer(modifier = Modifier.height(8.dp))
        CustomHorizontalDivider()
        if (deliveryAndReturns.isNotEmpty()) {
            AdvantageAreaTitle(title = R.string.delivery_and_return)
            deliveryAndReturns.forEach { advantageArea ->
                AdvantageAreaRow(advantageArea = advantageArea, onNavUrlClick = onNavUrlClick)
            }
            Spacer(modifier = Modifier.height(8.dp))
            CustomHorizontalDivider()
        }
        if (payments.isNotEmpty()) {
            AdvantageAreaTitle(title = R.string.help_screen_payment)
            payments.forEach { advantageArea ->
                AdvantageAreaRow(advantageArea = advantageArea, onNavUrlClick = onNavUrlClick)
            }
            Spacer(modifier = Modifier.height(8.dp))
            CustomHorizontalDivider()
        }
        // This section has no title; a 17 dp spacer takes its place.
        if (rest.isNotEmpty()) {
            Spacer(modifier = Modifier.height(17.dp))
            rest.forEach { advantageArea ->
                AdvantageAreaRow(advantageArea = advantageArea, onNavUrlClick = onNavUrlClick)
            }
            Spacer(modifier = Modifier.height(8.dp))
            CustomHorizontalDivider()
        }
    }
}

@Composable
private fun AdvantageAreaTitle(title: Int) {
    Text(
        text = stringResource(title),
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 13.dp),
        style = CustomTextStyle.regularNavyBlueMedium
    )
}

/**
 * Draws one advantage area: a status icon, the content text, an optional countdown, and a trailing
 * info icon when there is a popover or a non-blank url.
 */
@Composable
private fun AdvantageAreaRow(
    advantageArea: ProductDetailsResponse.AdvantageArea,
    onNavUrlClick: (String) -> Unit
) {
    val popoverText = advantageArea.popoverContent
    val hasPopover = !popoverText.isNullOrBlank()
    val url = advantageArea.url
    val isClickEnabled = hasPopover || !url.isNullOrBlank()

    // Both states are keyed by uid, so when a different item lands in this slot its popover starts
    // closed and the old icon bounds are discarded.
    var isPopoverVisible by remember(advantageArea.uid) { mutableStateOf(false) }
    var popoverTargetRect by remember(advantageArea.uid) { mutableStateOf<IntRect?>(null) }

    // A popover takes precedence over the url: when an item has both, a tap only opens the
    // popover.
    val onClick = {
        if (hasPopover) {
            isPopoverVisible = true
        } else if (url != null) {
            onNavUrlClick(url)
        }
    }

    // PINK and RED share one background. Any other code, including null, gets the fallback.
    val color = when (advantageArea.colorCode) {
        ProductDetailsResponse.AdvantageArea.ColorCode.YELLOW -> Color(0xFFFFF2CC)
        ProductDetailsResponse.AdvantageArea.ColorCode.PINK,
        ProductDetailsResponse.AdvantageArea.ColorCode.RED -> Color(0xFFFAF0F4)
        ProductDetailsResponse.AdvantageArea.ColorCode.GREEN -> Color(0xFFEAF8F4)
        else -> Color(0xFFF6F6F9)
    }

    // YELLOW has no case here, so it falls into the else branch and uses navy text on its own
    // background.
    val textColor = when (advantageArea.colorCode) {
        ProductDetailsResponse.AdvantageArea.ColorCode.PINK,
        ProductDetailsResponse.AdvantageArea.ColorCode.RED -> pinkfa5372

        ProductDetailsResponse.AdvantageArea.ColorCode.GREEN -> Color(0xFF05AA71)
        else -> textColorNavyBlue
    }
    // The outer padding comes before the background and the click, so the 16 dp margin is neither
    // tinted nor tappable. The inner padding comes after them, so the text inset is both.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 3.dp)
            .background(color, RoundedCornerShape(5.dp))
            .then(if (isClickEnabled) Modifier.noRippleClick { onClick() } else Modifier)
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // YELLOW items get the info icon; every other color code gets the check icon.
        Icon(
            painter = painterResource(
                if (advantageArea.colorCode == ProductDetailsResponse.AdvantageArea.ColorCode.YELLOW)
                    R.drawable.ic_info_circle else R.drawable.ic_check
            ),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .align(Alignment.CenterVertically),
            tint = textColor
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = advantageArea.content ?: "",
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 7.5.dp),
            style = CustomTextStyle.regularNavyBlueSmall.copy(color = textColor)
        )
        // The countdown only appears for a positive countdownMinute. The null check lets the later
        // toLong call use the smart-cast value.
        if (advantageArea.countdownMinute != null && advantageArea.countdownMinute > 0) {
            // The timer restarts from the full duration whenever countdownMinute changes. It also
            // restarts when this row leaves and re-enters composition, because the remaining time
            // is not saved anywhere else.
            val remainingCountdownSeconds by rememberRemainingSeconds(advantageArea.countdownMinute.toLong())
            // The countdown text is removed once it reaches zero.
            if (remainingCountdownSeconds > 0) {
                Text(
                    text = formatDuration(remainingCountdownSeconds),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = CustomTextStyle.regularNavyBlueSmall.copy(color = pinkfa5372)
                )
            }
        }
        // This is the same condition as isClickEnabled. The trailing icon handles taps itself as
        // well as sitting inside the clickable row.
        if (hasPopover || !url.isNullOrBlank()) {
            Spacer(modifier = Modifier.width(6.dp))
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterVertically)
                    .onGloballyPositioned { coordinates ->
                        val rect = coordinates.boundsInWindow()
                        // The bounds are stored in window pixels, rounded to whole pixels, because
                        // InfoPopover positions itself against them rather than against its popup
                        // anchor.
                        popoverTargetRect = IntRect(
                            left = rect.left.roundToInt(),
                            top = rect.top.roundToInt(),
                            right = rect.right.roundToInt(),
                            bottom = rect.bottom.roundToInt()
                        )
                    }
                    .noRippleClick { onClick() },
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_info_circle),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    tint = pinkfa5372
                )
            }

            // The popover is shown only after a tap with popover text. An item that has only a url
            // never sets isPopoverVisible.
            if (isPopoverVisible) {
                InfoPopover(
                    text = popoverText ?: "",
                    iconBoundsPx = popoverTargetRect,
                    onDismiss = { isPopoverVisible = false }
                )
            }
        }
    }
}

/**
 * Shows the popover text as HTML in a dark rounded bubble with a close button, positioned next to
 * the recorded icon bounds.
 */
@Composable
private fun InfoPopover(
    text: String,
    iconBoundsPx: IntRect?,
    onDismiss: () -> Unit
) {
    val density = LocalDensity.current
    // The provider is rebuilt whenever the icon bounds or the density change, so a moved icon
    // gives a new position.
    val popupPositionProvider = remember(iconBoundsPx, density) {
        // Places the popover above the icon, or below it when there is no room, kept inside the window.
        object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset {
                // anchorBounds is ignored; position comes only from the recorded icon bounds.
                val bounds = iconBoundsPx ?: return IntOffset.Zero
                val gap = with(density) { 8.dp.roundToPx() }
                // The popover's right edge lines up with the icon's right edge. For example, an
                // icon right of 1000 and a popup width of 600 give x = 400.
                val preferredX = bounds.right - popupContentSize.width
                val preferredY = bounds.top - popupContentSize.height - gap

                // Example: icon top 100, popup height 200, gap 24 px (8 dp at density 3).
                // preferredY is then -124, so the popover flips below the icon, to icon bottom
                // plus 24.
                val adjustedY = if (preferredY < 0) {
                    bounds.bottom + gap
                } else {
                    preferredY
                }

                // The upper bound is floored at 0 because coerceIn throws when min exceeds max,
                // which happens when the popup is wider than the window. With a 1080 px window and
                // a 600 px popup, x is kept within 0..480.
                val clampedX = preferredX.coerceIn(
                    0,
                    (windowSize.width - popupContentSize.width).coerceAtLeast(0)
                )
                val clampedY = adjustedY.coerceIn(
                    0,
                    (windowSize.height - popupContentSize.height).coerceAtLeast(0)
                )

                return IntOffset(clampedX, clampedY)
            }
        }
    }

    // A focusable popup receives back presses and outside taps, and both go to onDismissRequest.
    Popup(
        popupPositionProvider = popupPositionProvider,
        onDismissRequest = onDismiss,
        properties = PopupProperties(
            focusable = true
        )
    ) {
        // visible is always true, so the enter fade and scale run when the popup first appears.
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(animationSpec = tween(180)) + scaleIn(
                animationSpec = tween(220),
                initialScale = 0.85f
            ),
            exit = fadeOut(animationSpec = tween(140)) + scaleOut(
                animationSpec = tween(160),
                targetScale = 0.85f
            )
        ) {
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .background(textColorNavyBlue, RoundedCornerShape(10.dp))
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A TextView is used so that the styled spans from HtmlCompat render. The factory
                // builds the view once, and update re-parses the text on each recomposition.
                AndroidView(
                    factory = { context ->
                        TextView(context).apply {
                            setTextColor(android.graphics.Color.WHITE)
                            textSize = 12f
                            includeFontPadding = false
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 10.dp),
                    update = { textView ->
                        textView.text = HtmlCompat.fromHtml(normalizePopoverHtml(text), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                )
                // The 24 dp box makes the tap target larger than the 20 dp close icon.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .noRippleClick { onDismiss() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.icons_close_remove_1),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }
}

// Puts a blank line between adjacent spans.
private fun normalizePopoverHtml(html: String): String {
    // Only these two exact separators are changed. For example, "<span>A</span> <span>B</span>"
    // becomes "<span>A</span><br/><br/><span>B</span>", while spans separated by a newline are
    // left as they are.
    return html
        .replace("</span><span>", "</span><br/><br/><span>")
        .replace("</span> <span>", "</span><br/><br/><span>")
}

/**
 * Returns a count of remaining seconds that drops by one about every second, starting from
 * totalMinutes times 60.
 */
@Composable
private fun rememberRemainingSeconds(totalMinutes: Long): State<Long> {
    // The initial value matches the full duration, so the first frame already shows the whole
    // time. totalMinutes as a key restarts the producer when it changes.
    return produceState(initialValue = totalMinutes * 60, totalMinutes) {
        var remaining = totalMinutes * 60
        value = remaining
        while (remaining > 0) {
            // The loop counts delay ticks rather than reading a clock. It stops at 0, and its
            // coroutine is cancelled when the caller leaves composition.
            delay(1_000)
            remaining -= 1
            value = remaining
        }
    }
}

/**
 * Splits seconds into the parts with the g, s, dk and sn suffixes. For example, 3725 gives 0, 1, 2
 * and 5, which yields "1s 2dk 5sn", and 90061 yields "1g 1s 1dk 1sn".
 */
private fun formatDuration(totalSeconds: Long): String {
    // Zero or negative input returns a fixed string, so the result is never empty.
    if (totalSeconds <= 0) return "0sn"
    val days = totalSeconds / 86400
    val hours = totalSeconds % 86400 / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60

    val parts = mutableListOf<String>()
    if (days > 0) parts.add("${days}g")
    // Leading zero units are dropped, but once a larger unit is present every smaller one follows.
    // For example, 3605 gives "1s 0dk 5sn".
    if (hours > 0 || days > 0) parts.add("${hours}s")
    if (minutes > 0 || hours > 0 || days > 0) parts.add("${minutes}dk")
    parts.add("${seconds}sn")

    return parts.joinToString(" ")
}
