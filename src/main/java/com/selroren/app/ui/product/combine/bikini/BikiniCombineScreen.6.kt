package com.selroren.app.ui.product.combine.bikini

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.utils.noRippleClick

/**
 * Two rows of previous/next arrows. A disabled button is also dimmed to half alpha, so its state
 * shows no matter what the icon looks like. The column takes 65% of the parent's height and the
 * first row takes 35% of that.
 */
@Composable
private fun BikiniProductNavigationControls(
    model: BikiniCombineViewModel,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit,
    onTopPreviousClick: () -> Unit,
    onTopNextClick: () -> Unit,
    previousEnabled: Boolean,
    nextEnabled: Boolean,
    topPreviousEnabled: Boolean,
    topNextEnabled: Boolean,
) {
    // Main container that holds both navigation rows
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.65f)
    ) {
        // FIRST ROW OF NAVIGATION ARROWS
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.35f)
                .padding(horizontal = 30.dp)
        ) {
            // Previous navigation button (left side)
            IconButton(
                onClick = onPreviousClick,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .alpha(if (previousEnabled) 1.0f else 0.5f),
                enabled = previousEnabled
            ) {
                // Both buttons in this row draw renderNextBottomIcon. The right-hand one is
                // rotated 180 degrees so that the same drawable points the other way.
                renderNextBottomIcon()
            }

            // Next navigation button (right side)
            IconButton(
                onClick = onNextClick,
                modifier = Modifier
                    .rotate(180f) // Flip arrow using 180-degree rotation
                    .align(Alignment.BottomEnd)
                    .alpha(if (nextEnabled) 1.0f else 0.5f),
                enabled = nextEnabled
            ) {
                // The rotation turns the whole IconButton, including its touch area. That area is
                // symmetric, so the tap region does not move.
                renderNextBottomIcon()
            }
        }

        // Spacer between the two navigation rows
        Spacer(
            modifier = Modifier.fillMaxHeight(0.4f)
        )

        // SECOND ROW OF NAVIGATION ARROWS
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp)
        ) {
            // Previous navigation button (left side)
            IconButton(
                onClick = onTopPreviousClick,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .alpha(if (topPreviousEnabled) 1.0f else 0.5f),
                enabled = topPreviousEnabled
            ) {
                // This row has no height of its own. Its buttons are top-aligned, so they sit
                // directly under the spacer, which takes 40% of the height left after the first
                // row.
                renderPreviousTopIcon()
            }

            // Next navigation button (right side)
            IconButton(
                onClick = onTopNextClick,
                modifier = Modifier
                    .rotate(180f) // Flip arrow using 180-degree rotation
                    .align(Alignment.TopEnd)
                    .alpha(if (topNextEnabled) 1.0f else 0.5f),
                enabled = topNextEnabled
            ) {
                // This is the same drawable as the left button, flipped the same way as in the
                // first row.
                renderPreviousTopIcon()
            }
        }
    }
}

// ═══════════════════════════════════════════════════════════════
// BIKINI SCREEN HEADER - User controls and navigation interface
// ═══════════════════════════════════════════════════════════════

@Composable
private fun BikiniScreenHeader(
    onBackClick: () -> Unit,
    onFilterClick: () -> Unit,
) {
    // The check against "tr" ignores case. Any other locale gets the _en background.
    val lang = LocaleHelper.getLocale()
    val image = when (lang.equals("tr", ignoreCase = true)) {
        true -> {
            R.drawable.bikini_combine_top_bg
        }

        else -> {
            R.drawable.bikini_combine_top_bg_en
        }
    }

    // The image is drawn first, so the back and filter controls overlay it and receive taps. The
    // filter's padding sits inside noRippleClick, so its wide padded area is part of what it
    // wraps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp) // Header spacing
    ) {
        // Header background image with full width scaling
        Image(
            painter = painterResource(image),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = when (LocaleHelper.getLocale().equals("tr", ignoreCase = true)) {
                        // This repeats the locale check from above. The non-Turkish image is inset
                        // 90dp on each side, so both checks must stay in step or image and padding
                        // will not match.
                        true -> 0.dp
                        else -> 90.dp
                    },
                    vertical = 0.dp,
                ),
            contentScale = ContentScale.FillWidth // Scale image to fill the width
        )

        // BACK BUTTON - Left-aligned navigation control
        Box(
            modifier = Modifier
                .align(alignment = Alignment.TopStart) // Position in top-left corner
                .noRippleClick(onClick = { onBackClick() })
                .size(96.dp)
        ) {
            // With 16dp start/top and 40dp end/bottom padding, the icon draws in a 19dp square (75
            // − 16 − 40) at the top-left. The tap target is the 96dp box.
            Image(
                painter = painterResource(R.drawable.icons_back_arrow),
                contentDescription = "Back button",
                modifier = Modifier
                    .size(75.dp)
                    .padding(
                        start = 16.dp, // Left margin
                        top = 16.dp,   // Top margin
                        end = 40.dp,  // Right margin
                        bottom = 40.dp // Bottom margin
                    ),
            )
        }

        // FILTER BUTTON - Right-aligned control with icon
        Column(
            modifier = Modifier
                .align(alignment = Alignment.TopEnd) // Position in top-right corner
                .noRippleClick(onClick = { onFilterClick() })
                .padding(
                    start = 100.dp,  // Left spacing
                    top = 16.dp,     // Top spacing
                    end = 16.dp,     // Right edge spacing
                    bottom = 50.dp   // Bottom spacing
                ),
            horizontalAlignment = Alignment.CenterHorizontally, // Center icon and text
        ) {
            // Filter icon with pink tint
            Icon(
                painter = painterResource(R.drawable.ic_preferences),
                contentDescription = "Filter",
                modifier = Modifier.size(24.dp),
                tint = pinkfa5372 // Pink color
            )
            // Filter label text
            Text(
                text = stringResource(R.string.filter),
                color = pinkfa5372, // Pink color
                textAlign = TextAlign.Center, // Center alignment
                style = TextStyle(
                    fontSize = 11.sp, // Small text size
                    fontFamily = Type.WorkSansRegular,
                )
            )
        }
    }
}
