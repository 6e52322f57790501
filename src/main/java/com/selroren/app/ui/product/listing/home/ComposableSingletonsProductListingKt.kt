package com.selroren.app.ui.product.listing.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Each lambda is created once here, so every navigation graph build reuses the same instances
 * rather than allocating new ones.
 */
internal object ComposableSingletonsProductListingKt {
    // Navigation destination content that renders nothing.
    internal val firstEmptyDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { }

    // Navigation destination content that renders nothing.
    internal val secondEmptyDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { }
}
