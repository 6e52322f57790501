/*
 * Carries one category search result for display; every text field may be null, and the matched
 * index list defaults to empty.
 */
package com.selroren.core.data.ui.search

data class SearchCategoryResultUIModel (
    val id: String? = null,
    val imageUrl: String? = null,
    val title: String? = null,
    val firstBreadCrumb: String? = null,
    val searchString: String? = null,
    val matchedTitleCharIndexes: List<Int> = emptyList()
)
