/*
 * Banner record whose four fields all default to null, so callers may pass any subset by name.
 */
package com.selroren.feature.init.data

data class SubBanners(
    val categoryId: String? = null,
    val imageUrl: String? = null,
    val title: String? = null,
    val categoryNumericCode: String? = null,
)
