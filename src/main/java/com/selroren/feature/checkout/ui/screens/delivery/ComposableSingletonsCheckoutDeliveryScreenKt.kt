/*
 * Two composable content blocks, callable only with an AnimatedVisibilityScope receiver: a
 * centered loading indicator and the pick-by-store unavailable content.
 */
package com.selroren.feature.checkout.ui.screens.delivery

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selroren.core.ui.custom.view.loadingView.LoadingView
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.PickByStoreNotAvailableContent

@Composable
fun AnimatedVisibilityScope.loadingViewContent() {
    // Full width with centered alignment keeps the indicator horizontally centered in the row.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) { LoadingView(true) }
}

@Composable
fun AnimatedVisibilityScope.pickByStoreUnavailableContent() {
    PickByStoreNotAvailableContent()
}
