package com.selroren.app.ui.main

/**
 * Visible in this module; equality compares both fields, and imageUrl may be null.
 */
internal data class AddedToCollectionDialogState(
    val collectionId: String,
    val imageUrl: String?,
)
