/*
 * Holds the title and image URL for one circular category item.
 */
package com.selroren.app.data.ui

data class CircleCategoryComponentUIModel(
    val title: String,
    val imageUrl: String
)
