/*
 * Plain immutable pair of a caption and an image URL string.
 */
package com.selroren.core.data.ui

data class CircleCategoryComponentUIModel(
    val title: String,
    val imageUrl: String,
)
