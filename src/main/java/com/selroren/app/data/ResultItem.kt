/*
 * Pairs an optional query with a nullable list whose entries may themselves be null.
 */
package com.selroren.app.data

import kk.b_2

data class ResultItem(
    @b_2("categoryList")
    val categoryList: List<CategoryListItem?>? = null,
    @b_2("query")
    val query: String? = null,
)
