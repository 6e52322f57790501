/*
 * Pairs a waist and a hip result size.
 */
package com.selroren.core.data.ui_model

data class BottomClothingResultSize(
    val waistResultSize: String,
    val hipResultSize: String
) {
    /**
     * Equal sizes such as "M" and "M" collapse to one entry; otherwise the waist size comes first.
     */
    fun distinctResultSizes(): List<String> = listOf(waistResultSize, hipResultSize).distinct()
}
