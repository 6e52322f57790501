package com.selroren.app.ui.product.detail.screens.static_guide

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selroren.core.ui.theme.transparentGrayBackgroundColor

// Divider item separating sections of the size guide list.
val sizeGuideItemLambda: LazyListScope.() -> Unit = {
    item {
        // Spacers of 20dp on each side of the 10dp divider make each item 50dp tall.
        Spacer(modifier = Modifier.height(20.dp))
        HorizontalDivider(
            thickness = 10.dp,
            color = transparentGrayBackgroundColor
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}
