/*
 * Immutable list of collection entries for display, each with nullable id, image, name and product
 * count.
 */
package com.selroren.core.data.ui_model.collections

data class AllCollectionUIData(
    val collections: List<Collection> = emptyList()
) {
    data class Collection(
        val id: String? = null,
        val image: String? = null,
        val name: String? = null,
        val productCount: Int? = null
    )
}
