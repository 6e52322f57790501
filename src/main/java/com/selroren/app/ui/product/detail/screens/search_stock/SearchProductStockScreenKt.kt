package com.selroren.app.ui.product.detail.screens.search_stock

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

// Content shown inside the animated visibility block when no stores are available.
@Composable
fun AnimatedVisibilityScope.invokeEmptyUI() {
    EmptyUI()
}
