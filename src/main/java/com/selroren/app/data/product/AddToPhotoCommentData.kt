/*
 * Pairs a file path with a flag saying whether it is a photo.
 */
package com.selroren.app.data.product

data class AddToPhotoCommentData(val path: String, val isPhoto: Boolean)
