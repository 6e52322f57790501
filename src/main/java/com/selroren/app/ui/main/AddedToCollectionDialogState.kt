package com.selroren.app.ui.main

/**
 * Visible only in this file; equality compares both fields, and imageUrl may be null.
 */
private data class AddedToCollectionDialogState(
    val collectionId: String,
    val imageUrl: String?,
)
