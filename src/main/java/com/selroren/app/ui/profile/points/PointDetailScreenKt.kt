package com.selroren.app.ui.profile.points

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selroren.core.ui.theme.productPriceBgColor

/**
 * Shared list separator: 12dp of space above a divider drawn in the product price background
 * colour.
 */
@Composable
private fun LazyItemScope.separatorItem() {
    Spacer(modifier = Modifier.height(12.dp))
    HorizontalDivider(
        color = productPriceBgColor,
    )
}
