/*
 * Holds composable lambdas for lazy list and grid items. The two list items are 6 dp wide Spacers,
 * and the grid item delegates to addSpacer.
 */
package com.selroren.feature.cart.ui.shared_carts

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selroren.app.ui.home.addSpacer

internal val sharedCartsListSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.width(6.dp))
}

/**
 * Passes a fixed number and an empty Modifier straight to addSpacer, so all sizing is decided
 * there.
 */
internal val sharedCartsGridSpacerItem: @Composable LazyGridItemScope.() -> Unit = {
    addSpacer(500, Modifier)
}

internal val sharedCartsTrailingSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.width(6.dp))
}
