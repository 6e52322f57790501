package com.selroren.app.ui.product.listing.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Both grid item lambdas are initialized once and shared, so every read of the footer or the 50 dp
 * spacer returns the same instance.
 */
internal object ComposableSingletonsProductListingScreenKt {
    // Grid item showing the loading indicator while the next page is fetched.
    internal val paginationFooterItem: @Composable LazyGridItemScope.() -> Unit =
        { PaginationLoadingFooter() }

    // Grid item that only adds empty space.
    internal val spacerItem: @Composable LazyGridItemScope.() -> Unit =
        { Spacer(modifier = Modifier.height(50.dp)) }
}
