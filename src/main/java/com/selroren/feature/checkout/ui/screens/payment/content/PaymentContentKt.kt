/*
 * Draws the 24 dp downward arrow icon tinted with the product price color. It can be called only
 * inside AnimatedVisibility content because of its receiver.
 */
package com.selroren.feature.checkout.ui.screens.payment.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.productPriceColor

/**
 * The body never uses the AnimatedVisibilityScope receiver; it only limits where the icon can be
 * placed.
 */
@Composable
fun AnimatedVisibilityScope.invokeDownArrowIcon() {
    Icon(
        ImageVector.vectorResource(R.drawable.ic_downwards),
        contentDescription = "",
        modifier = Modifier.size(24.dp),
        tint = productPriceColor,
    )
}
