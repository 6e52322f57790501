package com.selroren.app.ui.main

/**
 * Visible in this module; imageUrl defaults to null, so callers may pass productId alone.
 */
internal data class CollectionDrawerRequest(
    val productId: String,
    val imageUrl: String? = null,
)
