/*
 * Shows at most one product badge in the top-start corner of the enclosing Box. Null and disabled
 * entries are dropped and the rest are ordered by orderNumber. An image badge and a text badge are
 * then picked from that list, and the caller's transition state animates their appearance.
 */
package com.selroren.core.ui.custom.view.product.badge

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selroren.core.data.model.ProductDetailsResponse

@Composable
fun BoxScope.BadgeView(
    badgeList: List<ProductDetailsResponse.ProductBadge?>?,
    shouldAddMinimumHeight: Boolean = false,
    animationState: MutableTransitionState<Boolean> = MutableTransitionState(true)
) {
    // A null list or null entries give an empty list, and an enabled value of null counts as
    // disabled.
    val activeBadges = badgeList
        ?.filterNotNull()
        ?.filter { it.enabled == true }
        ?.sortedBy { it.orderNumber }
        .orEmpty()

    val imageBadge = activeBadges.firstOrNull { !it.icon?.url.isNullOrBlank() }
    // The two picks are independent, so the image badge and the text badge may be different
    // entries.
    val textBadge = activeBadges.firstOrNull { !it.name.isNullOrBlank() }

    Column(
        modifier = Modifier
            .align(Alignment.TopStart)
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The default state starts already visible, so there is no enter animation unless the
        // caller passes its own state. When the flag is set and there is no image badge, the Row
        // gets an exact 66.dp height, even if it ends up empty.
        AnimatedVisibility(
            visibleState = animationState,
            content = {
                Row(
                    modifier = Modifier
                        .then(
                            if (shouldAddMinimumHeight && imageBadge == null) Modifier.height(66.dp)
                            else Modifier
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // An image badge takes precedence; the text badge is shown only when no image badge exists
                    when {
                        imageBadge != null -> BadgeImageView(
                            url = imageBadge.icon?.url,
                            modifier = Modifier
                        )

                        // If neither pick exists, the Row draws nothing.
                        textBadge != null -> BadgeTextView(
                            text = textBadge.name,
                            backgroundColorHex = textBadge.textBackgroundColorHex,
                            textColorHex = textBadge.textColorHex,
                            modifier = Modifier
                        )
                    }
                }
            }
        )
    }
}
