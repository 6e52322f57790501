/*
 * Wraps a single size string for a top clothing size result.
 */
package com.selroren.core.data.ui_model

data class TopClothingResultSize (
    val resultSize: String,
)
