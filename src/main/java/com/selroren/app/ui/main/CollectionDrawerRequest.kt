package com.selroren.app.ui.main

/**
 * Visible only in this file; imageUrl defaults to null, so callers may pass productId alone.
 */
private data class CollectionDrawerRequest(
    val productId: String,
    val imageUrl: String? = null,
)
