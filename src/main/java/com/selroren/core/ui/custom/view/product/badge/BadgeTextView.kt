/*
 * Renders a one-line text badge on a flat rounded card. Background and text colors come from
 * optional hex strings, with theme and white defaults when a string is null, blank or unparseable.
 * The compact flag shrinks both the card's width share and the text's maximum width.
 */
package com.selroren.core.ui.custom.view.product.badge

import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.badgeBackgroundColor_Opt30

@Composable
fun BadgeTextView(
    text: String?,
    backgroundColorHex: String? = null,
    textColorHex: String? = null,
    compact: Boolean = false,
    modifier: Modifier
) {
    // A parsed custom color gets alpha 0.7, overriding any alpha in the hex string, while the
    // fallback theme color gets 0.1.
    val color = parseHexColorOrNull(backgroundColorHex)?.copy(alpha = CUSTOM_BADGE_BACKGROUND_ALPHA)
        ?: badgeBackgroundColor_Opt30.copy(alpha = 0.1f)
    val textColor = parseHexColorOrNull(textColorHex) ?: Color.White
    Card(
        modifier = modifier.fillMaxWidth(fraction = if (compact) 0.25f else 0.34f),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = color
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
    ) {
        // With null text the card still shows its background but holds nothing.
        text?.let {
            // The endless marquee, with no pause between loops, scrolls only text wider than the
            // 70 or 80 dp cap.
            Text(
                modifier = Modifier.padding(horizontal = 3.dp, vertical = 5.dp)
                    .widthIn(max = if (compact) 70.dp else 80.dp)
                    .basicMarquee(
                        iterations = Int.MAX_VALUE,
                        repeatDelayMillis = 0,
                        spacing = MarqueeSpacing(30.dp),
                        velocity = 40.dp
                    )
                    .align(Alignment.CenterHorizontally),
                text = it,
                color = textColor,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular,
                lineHeight = 13.sp,
                maxLines = 1
            )
        }
    }
}

private const val CUSTOM_BADGE_BACKGROUND_ALPHA = 0.7f

private fun parseHexColorOrNull(colorHex: String?): Color? {
    if (colorHex.isNullOrBlank()) return null
    // parseColor throws IllegalArgumentException for an unrecognised format, which is caught and
    // mapped to null so the caller uses its default.
    return try {
        Color(android.graphics.Color.parseColor(colorHex.trim()))
    } catch (e: IllegalArgumentException) {
        null
    }
}
