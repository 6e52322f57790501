/*
 * Defines two fixed lazy-list item lambdas as top-level values, so one instance of each is reused
 * wherever a list adds them.
 */
package com.selroren.app.ui.home.shop_to_look

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selroren.core.ui.custom.view.loadingView.LoadingDialog

// List item showing an inline loading indicator
internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp),
        contentAlignment = Alignment.Center
    ) {
        // Passing true keeps the indicator shown while this item is composed, so showing or hiding
        // the loader depends on whether the list includes this item.
        LoadingDialog(showing = true)
    }
}

/**
 * Adds 96dp of empty height, so when it is placed last the list can scroll its final real item up
 * past the bottom edge.
 */
internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(96.dp))
}
