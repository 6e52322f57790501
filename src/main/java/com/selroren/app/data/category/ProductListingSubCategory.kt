/*
 * Sub-category entry whose selectable and code stay mutable, defaulting to false and null.
 */
package com.selroren.app.data.category

data class ProductListingSubCategory(
        val title: String?,
        val url: String?,
        val image: String?,
        var selectable: Boolean = false,
        var code: String? = null
)
