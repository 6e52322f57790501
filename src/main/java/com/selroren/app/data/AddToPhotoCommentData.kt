/*
 * Holds a path and a flag marking whether it refers to a photo.
 */
package com.selroren.app.data

data class AddToPhotoCommentData(
    val path: String,
    val isPhoto: Boolean
)
